/*
 * Handles the contact screen's back button by calling closeActivity, which keeps finishing and the
 * back animation in one place.
 */
package com.umeng.fb;

import android.view.View;

/**
 * 联系方式页面返回图标点击监听器，通过动画关闭当前activity。
 * 
 */
class ContactBackListener implements View.OnClickListener {
	final ContactActivity activity;

	ContactBackListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeActivity();
	}
}
