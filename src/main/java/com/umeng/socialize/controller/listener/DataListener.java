/*
 * Callback pair for an operation that ends with a status code and a ShareEntity, extending
 * ShareMediaObject.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.ShareMediaObject;

/**
 * 数据回调监听器. 返回Entity
 * 
 * 
 */
public interface DataListener extends ShareMediaObject{

	public void onComplete(int status, ShareEntity response) ;
	
	public void onStart();

}
