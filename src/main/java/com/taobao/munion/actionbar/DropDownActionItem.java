package com.taobao.munion.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.umeng.newxp.view.common.actionbar.BaseActionItem;

import java.util.List;

/**
 * 标题栏上的下拉项：点击时在它下面列出各个墙（items）。
 */
public class DropDownActionItem extends BaseActionItem {
	private final Activity activity;
	private final List items;

	public DropDownActionItem(Activity activity, View view, List items) {
		super(view, true);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void performAction(View view) {
		if (items == null || items.isEmpty()) {
			return;
		}
		ListPopupWindow popup = new ListPopupWindow(activity);
		popup.setAnchorView(view);
		popup.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, items));
		popup.show();
	}
}
