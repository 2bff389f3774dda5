package com.umeng.fb;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;
import com.umeng.fb.res.DrawableIds;
import com.umeng.fb.res.StringIds;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈的入口：打开会话页面，读写用户联系方式，管理本地保存的会话，同步时通知开发者的新回复。
 */
public class FeedbackAgent implements FeedbackStore {
	static final String DEFAULT_CONVERSATION_ID = "default";
	private static final String PREFS = "umeng_feedback_user_info";
	private static final String KEY_USER_INFO = "user_info";
	private static final String KEY_LAST_UPDATE_AT = "last_update_at";
	private static final int NOTIFICATION_ID = 0;
	final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void startFeedbackActivity() {
		Intent intent = new Intent(context, ConversationActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void sync() {
		getDefaultConversation().sync(new NotifyReplyListener(this));
	}

	@Override
	public UserInfo getUserInfo() {
		String saved = prefs().getString(KEY_USER_INFO, null);
		if (saved == null) {
			return null;
		}
		try {
			return UserInfo.fromJson(saved);
		} catch (JSONException e) {
			return null;
		}
	}

	public void setUserInfo(UserInfo userInfo) {
		try {
			prefs().edit().putString(KEY_USER_INFO, userInfo.toJson())
					.putLong(KEY_LAST_UPDATE_AT, System.currentTimeMillis()).commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public long getUserInfoLastUpdateAt() {
		return prefs().getLong(KEY_LAST_UPDATE_AT, 0);
	}

	@Override
	public List getConversations() {
		List conversations = new ArrayList();
		conversations.add(getDefaultConversation());
		return conversations;
	}

	@Override
	public Conversation getConversation(String id) {
		return new Conversation(context, id);
	}

	@Override
	public Conversation getDefaultConversation() {
		return getConversation(DEFAULT_CONVERSATION_ID);
	}

	void showNotification(String message) {
		Intent intent = new Intent(context, ConversationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		String ticker = context.getString(StringIds.tickerText(context));
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(DrawableIds.notificationIcon(context))
				.setTicker(ticker)
				.setContentTitle(ticker)
				.setContentText(message)
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFICATION_ID, notification);
	}
}
