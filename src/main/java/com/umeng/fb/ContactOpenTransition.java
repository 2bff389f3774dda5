/*
 * Applies the forward enter and exit animations to the given activity, resolving the animation ids
 * through the listener's conversation activity. It is used right after startActivity, so the
 * animations drive the opening transition.
 */
package com.umeng.fb;

import android.app.Activity;

import com.umeng.fb.res.AnimIds;

/**
 * 会话页面打开联系方式页面时应用切换动画的类，由contactButton的点击监听器使用。
 * 
 */
class ContactOpenTransition {
	final OpenContactListener openListener;

	ContactOpenTransition(OpenContactListener openListener) {
		this.openListener = openListener;
	}

	public void applyTransition(Activity activity) {
		activity.overridePendingTransition(
				AnimIds.forwardEnterAnim(openListener.activity),
				AnimIds.forwardExitAnim(openListener.activity));
	}
}
