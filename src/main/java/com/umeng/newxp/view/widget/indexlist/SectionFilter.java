/*
 * Runs searches for SectionAdapter through Android's Filter. performFiltering builds a new list,
 * and publishResults swaps it into the adapter's displayItems and notifies the list. An empty or
 * null query restores the pinned items plus the regular items. Any other query keeps only regular
 * items whose text contains it, so pinned items drop out.
 */
package com.umeng.newxp.view.widget.indexlist;

import android.widget.Filter;

import java.util.ArrayList;

final class SectionFilter extends Filter {
    final SectionAdapter adapter;
    private boolean prefixOnly;

    public SectionFilter(SectionAdapter adapter) {
        this.adapter = adapter;
        prefixOnly = true;
    }

    public void setPrefixOnly(boolean prefixOnly) {
        this.prefixOnly = prefixOnly;
    }

    protected android.widget.Filter.FilterResults performFiltering(
            CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList filterList;
        String query;
        if (constraint == null || constraint.length() == 0) {
            filterList = new ArrayList(adapter.pinnedItems);
            filterList.addAll(adapter.items);
        } else {
            filterList = new ArrayList();
            // Lowercased here, and matchesQuery lowercases both sides again.
            query = constraint.toString().toLowerCase();

            for (int i = 0, e = adapter.items.size(); i < e; i++) {
                IndexItem item = (IndexItem) adapter.items.get(i);
                if (!adapter.matchesQuery(item, query))
                    continue;
                filterList.add(item);
            }
        }

        filterResults.values = filterList;
        filterResults.count = filterList.size();
        return filterResults;
    }

    protected void publishResults(CharSequence constraint,
            FilterResults results) {

        adapter.displayItems = (ArrayList) results.values;
        // An empty result marks the data invalidated instead of changed.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
