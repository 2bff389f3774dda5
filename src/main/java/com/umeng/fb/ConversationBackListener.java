/*
 * Closes the conversation screen with a plain finish, without the custom animation the contact
 * screen uses.
 */
package com.umeng.fb;

import android.view.View;

/**
 * 会话页面返回图标点击监听器，关闭当前activity。
 * 
 */
class ConversationBackListener implements View.OnClickListener {
	final ConversationActivity activity;

	ConversationBackListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
