package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.ShareResult;

/**
 * 同时分享到多个平台（或评论同步分享）的结果回调。
 */
public interface MultiShareListener extends com.umeng.socialize.bean.ShareMediaObject {
	public void onStart();

	public void onComplete(ShareResult result, int status, ShareEntity entity);
}
