/*
 * Turns new replies into one notification through the agent. A single reply is shown with its
 * content in a format string, and several replies are shown only by their count. Both format
 * strings come from the agent's context resources, and a null or empty list shows nothing.
 */
package com.umeng.fb;

import com.umeng.fb.model.ReplyListener;
import com.umeng.fb.model.UserReply;
import com.umeng.fb.res.StringIds;

import java.util.List;
import java.util.Locale;

/**
 * 此类实现ReplyListener，他是收到新回复时进行通知的监听类。
 * 
 */
class NotifyReplyListener implements ReplyListener {
	final FeedbackAgent agent;

	NotifyReplyListener(FeedbackAgent agent) {
		this.agent = agent;
	}

	@Override
	public void onRepliesUpdated(List list) {
		return;
	}

	@Override
	public void onNewReplies(List replies) {
		String finalNotifyMessage;
		if (replies == null || replies.size() < 1) {
			return;
		} else if (replies.size() == 1) {
			String singleNotifyFormat = this.agent.context.getResources().getString(StringIds.singleReplyFormat(this.agent.context));
			// The single reply is cast to UserReply to read its content.
			finalNotifyMessage = String.format(Locale.US, singleNotifyFormat, ((UserReply) replies.get(0)).getContent());
		} else {
			String multipleNotifyFormatMessage = this.agent.context.getResources().getString(StringIds.multipleRepliesFormat(this.agent.context));
			finalNotifyMessage = String.format(Locale.US, multipleNotifyFormatMessage, replies.size());
		}
		try {
			// Errors from showing the notification are printed and not thrown back to the caller.
			this.agent.showNotification(finalNotifyMessage);
		} catch (Exception exp) {
            exp.printStackTrace();
		}
	}
}
