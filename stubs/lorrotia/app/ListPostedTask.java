/*
 * Stand-in for the Amigo UI library's ListPostedTask (the phone maker's library, served by no
 * registry): posted once the content of an AmigoListActivity changes, it lets the list take the
 * focus.
 */
package lorrotia.app;

class ListPostedTask implements Runnable {

    final AmigoListActivity activity;

    ListPostedTask(AmigoListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.listView.focusableViewAvailable(activity.listView);
    }
}
