package com.umeng.newxp.core;

import com.umeng.newxp.Promoter;

/**
 * 请求一条推广的结果：先给出推广（没有时为null），再通知结束。
 */
public interface RequestCallback {
	void onPromoter(Promoter promoter);

	void onComplete();
}
