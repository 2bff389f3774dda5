/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.widget.an (the phone maker's library,
 * served by no registry): the search view's query listener under its short names, a for a
 * submitted query and b for changed text.
 */
package lorrotia.widget;

public interface an {

    boolean a(String query);

    boolean b(String newText);
}
