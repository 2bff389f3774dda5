/*
 * Shows the params' items as multi-choice rows. As each row is drawn, it checks that row in the
 * list view when the matching checkedItems entry is true.
 */
package com.lorrotia.internal.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * 当你指定的项目也是存在当最初绘制列表，配合循环。
 */
class CheckedArrayAdapter extends ArrayAdapter<CharSequence> {
    final AlertParams params;
    final AmigoAlertController.RecycleListView listView;

    CheckedArrayAdapter(AlertParams params, Context context, int resource, int textViewResourceId, CharSequence[] items, AmigoAlertController.RecycleListView listView) {
        super(context, resource, textViewResourceId, items);
        this.params = params;
        this.listView = listView;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // It only ever sets rows checked, never unchecked; for checkedItems {false, true}, row 1
        // is checked when drawn and row 0 keeps the list's own state.
        if ((params.checkedItems != null) && params.checkedItems[position])
            this.listView.setItemChecked(position, true);
        return view;
    }
}
