/*
 * Relays theme-apply outcomes to a ThemeActivity. A failure hides the loading indicator and shows
 * a short toast. An apply result is posted to the activity's handler.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.amiweathertheme.manager.ThemeStateListener;
import com.obtatec.framework.device.ToastUtils;

class ThemeActivityCallback implements ThemeStateListener {

	final ThemeActivity activity;

	ThemeActivityCallback(ThemeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailed() {
		activity.hideLoading();
		ToastUtils.showShort(R.string.theme_apply_failed, activity);
	}

	@Override
	public void onApplyResult(boolean succeed, boolean isNetworkError, int ignored) {
		activity.handler.post(new ThemeApplyResultTask(this, succeed, isNetworkError));
		activity.hideLoading();
	}

}
