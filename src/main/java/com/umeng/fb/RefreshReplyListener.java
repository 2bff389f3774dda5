/*
 * Redraws the conversation list by notifying the activity's adapter whenever replies update;
 * new-reply events do nothing.
 */
package com.umeng.fb;

import com.umeng.fb.model.ReplyListener;

import java.util.List;

/**
 * 此类实现ReplyListener，他是列表界面刷新回复的监听类，目前在ConversationActivity中使用。
 * 
 */
class RefreshReplyListener implements ReplyListener {
	final ConversationActivity activity;

	RefreshReplyListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRepliesUpdated(List list) {
		this.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onNewReplies(List list) {
	}
}
