/*
 * Keeps a sync item's checked flag and the owner's selected positions in step with one row's
 * checkbox; each listener is bound to a single item and row position.
 */
package com.taobao.munion.ewall.ui;

import android.widget.CompoundButton;

import com.taobao.munion.model.SyncItem;

/**
 * 处理选择框变化
 * 
 */
class SelectionListener implements CompoundButton.OnCheckedChangeListener {

    final SelectionHolder selectionHolder;
    final SyncItem item;
    final int position;

    SelectionListener(SelectionHolder selectionHolder, SyncItem item,
            int position) {
        this.selectionHolder = selectionHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item's flag follows the box on both check and uncheck.
        item.setChecked(isChecked);
        if (isChecked) {
            selectionHolder.owner.selectedPositions.add(position);
        } else {
            selectionHolder.owner.selectedPositions.remove(position);
        }
    }
}
