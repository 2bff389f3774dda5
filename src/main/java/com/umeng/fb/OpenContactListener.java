/*
 * Opens the contact screen from the conversation screen and plays the forward animation.
 */
package com.umeng.fb;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * 会话页面打开联系方式图标点击监听器，完成跳转到联系方式编辑页面的动作并调用动画效果应用类ContactOpenTransition完成动画切换。
 * 
 */
class OpenContactListener implements View.OnClickListener {
	final ConversationActivity activity;

	OpenContactListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, ContactActivity.class);
		this.activity.startActivity(intent);
		// overridePendingTransition must follow startActivity to affect this transition; it is
		// skipped on API level 4 and below, where the call is unavailable.
		if (Build.VERSION.SDK_INT > 4)
			new ContactOpenTransition(this).applyTransition(this.activity);
	}
}
