package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.ShareEntity;

import java.util.List;

/**
 * Socialize Sdk集成的对回调结果处理的接口类。在分享的过程中，sdk走的是异步线程，如果要对分享的结果做一些处理的话，集成这个接口之后，
 * 实现其中的方法就可以对分享的结果进行处理。
 */
public interface ShareDataListener {

	/**
	 * 当分享开始的时候调用，在这个方法中可以弹出一个等待条或其他。
	 */
	public void onStart();

	/**
	 * 分享完成之后的回调
	 * 
	 * @param status
	 *            分享的结果状态码
	 * @param dataList
	 *            回调的数据列表
	 */
	public void onComplete(int status, List dataList, ShareEntity entity);

}
