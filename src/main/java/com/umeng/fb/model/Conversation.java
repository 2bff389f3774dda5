package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.net.FeedbackClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一个反馈会话：回复按时间顺序保存在本地，发出的回复交给反馈服务，同步时取回开发者的新回复。
 */
public class Conversation {
	static final String PREFS = "umeng_feedback_conversations";
	private final Context context;
	private final String id;
	private final List replies = new ArrayList();
	private final List listeners = new ArrayList();

	public Conversation(Context context, String id) {
		this.context = context.getApplicationContext();
		this.id = id;
		String saved = prefs().getString(id, null);
		if (saved != null) {
			try {
				JSONArray array = new JSONArray(saved);
				for (int i = 0; i < array.length(); i++) {
					replies.add(Reply.fromJson(array.getJSONObject(i)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public String getId() {
		return id;
	}

	public List getReplies() {
		return replies;
	}

	public void addReplyListener(ReplyListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void sendReply(String content) {
		Reply reply = new UserReply(content, new Date());
		replies.add(reply);
		save();
		FeedbackClient.send(context, id, reply.getContent(), reply.getCreatedAt().getTime());
		for (Object listener : new ArrayList(listeners)) {
			((ReplyListener) listener).onRepliesUpdated(replies);
		}
	}

	public void sync(ReplyListener listener) {
		long since = replies.isEmpty() ? 0 : ((Reply) replies.get(replies.size() - 1)).getCreatedAt().getTime();
		List newReplies = new ArrayList();
		for (Object text : FeedbackClient.fetchReplies(context, id, since)) {
			newReplies.add(new Reply((String) text, new Date()));
		}
		replies.addAll(newReplies);
		if (!newReplies.isEmpty()) {
			save();
		}
		if (listener != null) {
			listener.onNewReplies(newReplies);
		}
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (Object reply : replies) {
				array.put(((Reply) reply).toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prefs().edit().putString(id, array.toString()).commit();
	}
}
