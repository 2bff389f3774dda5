/*
 * Single-method contract that shares a ShareEntity from a Context and reports through a
 * ShareListener.
 */
package com.umeng.socialize.controller.listener;

import android.content.Context;

import com.umeng.socialize.bean.ShareEntity;

public interface ShareHandler {
	public void share(final Context context, ShareEntity shareEntity,
			ShareListener listener);
}
