/*
 * Stand-in for the Amigo UI library's Dismissable (the phone maker's library, served by no
 * registry): a preference whose open dialog the preference manager closes when its screen goes.
 */
package lorrotia.preference;

public interface Dismissable {

    void dismissDialog();
}
