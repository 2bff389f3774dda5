package com.umeng.socialize.controller.listener;

/**
 * 从服务器取得社会化组件配置的回调。
 */
public interface ConfigListener extends com.umeng.socialize.bean.ShareMediaObject {
	public void onStart();

	public void onComplete(int status, com.umeng.socialize.bean.SocializeConfig config);
}
