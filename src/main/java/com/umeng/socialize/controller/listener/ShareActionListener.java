package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.ShareMediaObject;

/**
 * Socialize Sdk集成的对回调结果处理的接口类。在分享的过程中，sdk走的是异步线程，如果要对分享的结果做一些处理的话，集成这个接口之后，
 * 实现其中的方法就可以对分享的结果进行处理。
 */
public interface ShareActionListener extends ShareMediaObject {

	/**
	 * 当分享开始的时候调用，在这个方法中可以弹出一个等待条或其他。
	 */
	public void onStart();

	/**
	 * 设置分享完成之后的回调
	 * 
	 * @param media
	 *            分享的平台，在回调的时候需要将平台传入
	 * @param status
	 *            分享的结果状态码
	 * @param entity
	 *            回调的其他信息
	 */
	public void onComplete(SHARE_MEDIA media, int status,
			ShareEntity entity);

}
