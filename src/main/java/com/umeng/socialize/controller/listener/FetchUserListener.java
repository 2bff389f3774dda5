package com.umeng.socialize.controller.listener;

/**
 * 取得某个用户信息的回调。
 */
public interface FetchUserListener extends com.umeng.socialize.bean.ShareMediaObject {
	public void onStart();

	public void onComplete(int status, com.umeng.socialize.bean.SnsAccount account);
}
