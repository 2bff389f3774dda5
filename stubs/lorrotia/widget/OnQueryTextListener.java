/*
 * Stand-in for the Amigo UI library's OnQueryTextListener (the phone maker's library, served by
 * no registry): the name under which the app implements the search view's SearchTextListener.
 */
package lorrotia.widget;

public interface OnQueryTextListener extends SearchTextListener {
}
