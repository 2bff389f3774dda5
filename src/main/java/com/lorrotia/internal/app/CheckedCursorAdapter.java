/*
 * Binds a cursor to multi-choice rows: each row shows the label column's text, and its check state
 * in the list comes from the checked column. Column indices are resolved once in the constructor.
 * newView inflates the controller's multi-choice row layout, and bindView fills that row and sets
 * the check on the shared RecycleListView.
 */
package com.lorrotia.internal.app;

import lorrotia.widget.ResourceHelper;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

/**
 * 当你指定的项目也是存在当最初绘制列表，循环控制带。
 */
class CheckedCursorAdapter extends CursorAdapter {
    private final int checkedColumnIndex;
    private final int labelColumnIndex;
    final AlertParams params_cca;
    final AmigoAlertController.RecycleListView listView_cca;
    final AmigoAlertController controller;

    CheckedCursorAdapter(AlertParams paramParams, Context paramContext, Cursor paramCursor, boolean paramBoolean, AmigoAlertController.RecycleListView paramRecycleListView, AmigoAlertController paramAlertController) {
        super(paramContext, paramCursor, paramBoolean);
        this.params_cca = paramParams;
        this.listView_cca = paramRecycleListView;
        this.controller = paramAlertController;
        // getColumnIndexOrThrow throws IllegalArgumentException if either column is missing, so a
        // bad labelColumn or checkedColumn fails at construction rather than while drawing.
        Cursor localCursor = getCursor();
        this.labelColumnIndex = localCursor.getColumnIndexOrThrow(paramParams.labelColumn);
        this.checkedColumnIndex = localCursor.getColumnIndexOrThrow(paramParams.checkedColumn);
    }

    public void bindView(View paramView, Context paramContext, Cursor paramCursor) {
        ((CheckedTextView) paramView.findViewById(ResourceHelper.getIdByName(mContext, "amigo_text1"))).setText(paramCursor.getString(labelColumnIndex));
        // Only a stored value of exactly 1 checks the row; 0, 2 or any other integer leaves it
        // unchecked.
        listView_cca.setItemChecked(paramCursor.getPosition(), 1 == paramCursor.getInt(checkedColumnIndex));
    }

    public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup) {
        return params_cca.inflater.inflate(controller.multiChoiceItemLayout, paramViewGroup, false);
    }
}
