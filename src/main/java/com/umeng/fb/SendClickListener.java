/*
 * Sends the trimmed input as a reply when it is not empty, then clears the box and hides the soft
 * keyboard. Input that is only whitespace does nothing.
 */
package com.umeng.fb;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.umeng.newxp.util.StringUtils;

/**
 * 会话页面消息发送按钮点击监听器，获取回复内容输入框的内容并进行非空验证后发送回复并注册回复更新回调。
 * 
 */
class SendClickListener implements View.OnClickListener {
	final ConversationActivity activity;

	SendClickListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String replyMessage = this.activity.inputEdit.getEditableText()
				.toString().trim();
		if (!StringUtils.isEmpty(replyMessage)) {
			this.activity.inputEdit.getEditableText().clear();
			this.activity.conversation.sendReply(replyMessage);
			// A new refresh listener is registered after each send, so the list redraws when the
			// replies update.
			this.activity.registerListener();
			InputMethodManager imm = (InputMethodManager) this.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(
                        this.activity.inputEdit.getWindowToken(), 0);
			}
		}
	}
}
