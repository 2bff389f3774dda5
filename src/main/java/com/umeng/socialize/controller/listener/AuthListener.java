/*
 * Callbacks for an authorization flow on one platform: start, then success with a Bundle of
 * values, an error carrying a SocializeException, or a cancel; each receives the platform.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareMediaObject;
import com.umeng.socialize.exception.SocializeException;

/**
 * @description
 *  授权流程监听器
 * 
 */ 
public interface AuthListener extends ShareMediaObject{
	public void onAuthSuccess(Bundle value , SHARE_MEDIA media);

	public void onAuthError(SocializeException e , SHARE_MEDIA media);

	public void onAuthCancel(SHARE_MEDIA media);
	
	public void onAuthStart(SHARE_MEDIA media) ;
}
