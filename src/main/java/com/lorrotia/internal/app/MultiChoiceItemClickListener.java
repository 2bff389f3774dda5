/*
 * Keeps a multi-choice dialog's checked state in step with its list. On each row click it reads
 * the row's check state from the list view and writes it into the params' checkedItems array when
 * one exists. It then reports the same state to the multi-choice callback.
 */
package com.lorrotia.internal.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * 多选列表项的监听器，更新指定的选择集合
 */
class MultiChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final AlertParams params;
    final AmigoAlertController.RecycleListView listView;
    final AmigoAlertController controller;

    MultiChoiceItemClickListener(AlertParams params, AmigoAlertController.RecycleListView listView, AmigoAlertController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // checkedItems is indexed by row position, so it must be at least as long as the list.
        if (params.checkedItems != null) {
            params.checkedItems[position] = this.listView.isItemChecked(position);
        }
        params.onMultiChoiceClickListener.onClick(this.controller.dialogInterface, position, this.listView.isItemChecked(position));
    }
}
