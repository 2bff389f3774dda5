/*
 * Stand-in for the Amigo UI library's ItemClickForwarder (the phone maker's library, served by no
 * registry): hands a click on the list of an AmigoListActivity to its onListItemClick.
 */
package lorrotia.app;

import android.view.View;
import android.widget.AdapterView;

import lorrotia.widget.AmigoListView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {

    final AmigoListActivity activity;

    ItemClickForwarder(AmigoListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.onListItemClick((AmigoListView) parent, v, position, id);
    }
}
