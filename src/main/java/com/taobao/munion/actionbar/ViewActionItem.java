package com.taobao.munion.actionbar;

import android.view.View;

import com.umeng.newxp.view.common.actionbar.BaseActionItem;

/**
 * 标题栏上显示一个现成视图的项；点击时只交给标题栏的点击监听。
 */
public class ViewActionItem extends BaseActionItem {
	public ViewActionItem(View view, boolean enabled) {
		super(view, enabled);
	}

	@Override
	public void performAction(View view) {
	}
}
