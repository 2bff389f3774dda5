/*
 * Callback set for loading a promoter: data, view, status code, error text and completion.
 */
package com.umeng.newxp.controller;

import android.view.View;

import com.umeng.newxp.Promoter;

public interface PromoterLoadListener {
	void onPromoter(Promoter pr);

	void onViewReady(View v);

	void onStatusCode(int code);

	void onError(String msg);

	void onFinish();
}
