/*
 * Stand-in for the Amigo UI library's OnGroupExpandListener (the phone maker's library, served
 * by no registry): told when a group of an AmigoExpandableListView opens.
 */
package lorrotia.widget;

public interface OnGroupExpandListener {

    void onGroupExpand(int groupPosition);
}
