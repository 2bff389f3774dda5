package com.umeng.fb;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.List;

/**
 * 此接口定义了同步及获取反馈数据的接口函数。
 *
 */
public interface FeedbackStore {
	/**
	 * 同步所有数据。
	 */
	public abstract void sync();

	/**
	 * 获取用户联系方式，返回UserInfo对象
	 * 
	 * @return {@link UserInfo}
	 */
	public abstract UserInfo getUserInfo();

	/**
	 * 获取整个会话列表，返回List<Conversation>对象
	 * 
	 * @return {@link Conversation}
	 */
	public abstract List getConversations();

	/**
	 * 获取某个会话，需要指定会话ID，返回Conversation
	 * 
	 * @param id
	 * @return {@link Conversation}
	 */
	public abstract Conversation getConversation(String id);
	
	/**
	 * 获取默认会话
	 * @return {@link Conversation}
	 */
	public abstract Conversation getDefaultConversation();
}
