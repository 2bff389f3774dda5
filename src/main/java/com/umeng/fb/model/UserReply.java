package com.umeng.fb.model;

import java.util.Date;

/**
 * 用户发出的一条反馈消息。
 */
public class UserReply extends Reply {

	public UserReply(String content, Date createdAt) {
		super(content, createdAt);
	}
}
