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
    final AlertParams params_mc;
    final AmigoAlertController.RecycleListView listView_mc;
    final AmigoAlertController controller;

    MultiChoiceItemClickListener(AlertParams paramParams, AmigoAlertController.RecycleListView paramRecycleListView, AmigoAlertController paramAlertController) {
        params_mc = paramParams;
        listView_mc = paramRecycleListView;
        controller = paramAlertController;
    }

    public void onItemClick(android.widget.AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // checkedItems is indexed by row position, so it must be at least as long as the list.
        if (params_mc.checkedItems != null) {
            params_mc.checkedItems[paramInt] = this.listView_mc.isItemChecked(paramInt);
        }
        params_mc.onMultiChoiceClickListener.onClick(this.controller.dialogInterface, paramInt, this.listView_mc.isItemChecked(paramInt));
    }
}
