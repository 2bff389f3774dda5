package com.umeng.socialize.controller.listener;

/**
 * 取得当前用户的用户中心的回调。
 */
public interface UserCenterListener extends com.umeng.socialize.bean.ShareMediaObject {
	public void onStart();

	public void onComplete(int status, com.umeng.socialize.bean.UserCenter userCenter);
}
