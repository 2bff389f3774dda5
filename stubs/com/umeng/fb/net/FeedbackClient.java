/*
 * Stand-in for Umeng's remote feedback service (the SDK's upload and reply sync). No service is
 * reached: a reply is stored on the device only and is reported unsent, and a sync brings no
 * developer reply.
 */
package com.umeng.fb.net;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FeedbackClient {

	/** Returns whether the service took the reply: never, here. */
	public static boolean send(Context context, String conversationId, String content, long createdAt) {
		return false;
	}

	/** The developer's replies after {@code since}: none, here. */
	public static List fetchReplies(Context context, String conversationId, long since) {
		return Collections.EMPTY_LIST;
	}
}
