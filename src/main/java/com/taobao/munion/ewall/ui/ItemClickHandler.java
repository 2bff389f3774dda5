/*
 * Row-click listener that asks ListAdapter2 to open the clicked recommendation's link with its
 * title.
 */
package com.taobao.munion.ewall.ui;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.munion.model.RecommendItem;

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final ListAdapter2 owner;

    ItemClickHandler(ListAdapter2 listAdapter2) {
        this.owner = listAdapter2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The row is looked up through the adapter by position, so the cast fails if that adapter
        // holds anything other than RecommendItem objects.
        RecommendItem item = (RecommendItem) adapterView.getAdapter().getItem(i);
        if (item != null) {
            ListAdapter2.openItem(this.owner, item.getLinkUrl(), item.getTitle());
        }
    }
}
