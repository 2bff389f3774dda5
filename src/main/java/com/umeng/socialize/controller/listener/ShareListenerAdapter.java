/*
 * Base class with empty default callbacks, so subclasses override only the events they need.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享监听适配器.
 */
public abstract class ShareListenerAdapter {
	public void onPlatformChanged(SHARE_MEDIA media, boolean enabled) {
	}

	public void onCancel() {
	};

	public void onError(int errCode) {
	}

}
