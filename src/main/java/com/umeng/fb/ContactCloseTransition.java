/*
 * Applies the back enter and exit animations, looked up through the contact screen, to the given
 * activity. It is called right after finish, so it drives the closing transition.
 */
package com.umeng.fb;

import android.app.Activity;

import com.umeng.fb.res.AnimIds;

/**
 * 联系方式页面关闭时应用切换动画的类，由ContactActivity的关闭方法调用。
 * 
 */
class ContactCloseTransition {
	final ContactActivity contactActivity;

	ContactCloseTransition(ContactActivity activity) {
		this.contactActivity = activity;
	}

	public void applyTransition(Activity activity) {
		activity.overridePendingTransition(
				AnimIds.backEnterAnim(contactActivity),
				AnimIds.backExitAnim(contactActivity));
	}
}
