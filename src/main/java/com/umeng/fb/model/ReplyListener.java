package com.umeng.fb.model;

import java.util.List;

/**
 * 会话回复变化的回调：本地回复列表更新，或同步得到新的回复。
 */
public interface ReplyListener {
	void onRepliesUpdated(List list);

	void onNewReplies(List list);
}
