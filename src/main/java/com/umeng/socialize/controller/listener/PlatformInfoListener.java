package com.umeng.socialize.controller.listener;

import java.util.Map;

/**
 * 取得用户在某平台上的资料的回调。
 */
public interface PlatformInfoListener extends com.umeng.socialize.bean.ShareMediaObject {
	public void onStart();

	public void onComplete(int status, Map info);
}
