/*
 * Stand-in for the Amigo UI library's SearchController (the phone maker's library, served by no
 * registry): lets a spinner's adapter fill a dialog's list, each row drawn as the adapter's drop
 * down view.
 */
package lorrotia.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

class SearchController implements ListAdapter, SpinnerAdapter {

    private final SpinnerAdapter adapter;

    SearchController(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public Object getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    public long getItemId(int position) {
        return adapter == null ? -1 : adapter.getItemId(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return adapter == null ? null : adapter.getDropDownView(position, convertView, parent);
    }

    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    public boolean areAllItemsEnabled() {
        return !(adapter instanceof ListAdapter) || ((ListAdapter) adapter).areAllItemsEnabled();
    }

    public boolean isEnabled(int position) {
        return !(adapter instanceof ListAdapter) || ((ListAdapter) adapter).isEnabled(position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }
}
