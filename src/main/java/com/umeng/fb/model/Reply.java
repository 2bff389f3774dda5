package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * 反馈会话中的一条消息：内容与创建时间。
 */
public class Reply {
	final String content;
	final Date createdAt;

	Reply(String content, Date createdAt) {
		this.content = content;
		this.createdAt = createdAt;
	}

	public String getContent() {
		return content;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("content", content);
		json.put("created_at", createdAt.getTime());
		json.put("type", this instanceof UserReply ? "user_reply" : "dev_reply");
		return json;
	}

	static Reply fromJson(JSONObject json) {
		String content = json.optString("content");
		Date createdAt = new Date(json.optLong("created_at"));
		if ("user_reply".equals(json.optString("type"))) {
			return new UserReply(content, createdAt);
		}
		return new Reply(content, createdAt);
	}
}
