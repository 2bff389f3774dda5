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
    final AlertParams params;
    final AmigoAlertController.RecycleListView listView;
    final AmigoAlertController controller;

    CheckedCursorAdapter(AlertParams params, Context context, Cursor cursor, boolean autoRequery, AmigoAlertController.RecycleListView listView, AmigoAlertController controller) {
        super(context, cursor, autoRequery);
        this.params = params;
        this.listView = listView;
        this.controller = controller;
        // getColumnIndexOrThrow throws IllegalArgumentException if either column is missing, so a
        // bad labelColumn or checkedColumn fails at construction rather than while drawing.
        Cursor adapterCursor = getCursor();
        this.labelColumnIndex = adapterCursor.getColumnIndexOrThrow(params.labelColumn);
        this.checkedColumnIndex = adapterCursor.getColumnIndexOrThrow(params.checkedColumn);
    }

    public void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(ResourceHelper.getIdByName(mContext, "amigo_text1"))).setText(cursor.getString(labelColumnIndex));
        // Only a stored value of exactly 1 checks the row; 0, 2 or any other integer leaves it
        // unchecked.
        listView.setItemChecked(cursor.getPosition(), 1 == cursor.getInt(checkedColumnIndex));
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return params.inflater.inflate(controller.multiChoiceItemLayout, parent, false);
    }
}
