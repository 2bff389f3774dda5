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
    final AlertParams params_a;
    final AmigoAlertController.RecycleListView listView_a;

    CheckedArrayAdapter(AlertParams paramParams, Context paramContext, int paramInt1, int paramInt2, CharSequence[] paramArrayOfCharSequence, AmigoAlertController.RecycleListView paramRecycleListView) {
        super(paramContext, paramInt1, paramInt2, paramArrayOfCharSequence);
        this.params_a = paramParams;
        this.listView_a = paramRecycleListView;
    }

    public View getView(int paramInt, View convertView, ViewGroup parent) {
        View view = super.getView(paramInt, convertView, parent);
        // It only ever sets rows checked, never unchecked; for checkedItems {false, true}, row 1
        // is checked when drawn and row 0 keeps the list's own state.
        if ((params_a.checkedItems != null) && params_a.checkedItems[paramInt])
            this.listView_a.setItemChecked(paramInt, true);
        return view;
    }
}
