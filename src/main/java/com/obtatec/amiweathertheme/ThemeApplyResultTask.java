/*
 * Runs after a theme apply attempt. It refreshes the list and calls forwardToService(false). It
 * also refreshes the activity background. A failed attempt shows a toast, choosing the
 * network-error text when isNetworkError is set and the generic theme error text otherwise.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.framework.device.ToastUtils;

class ThemeApplyResultTask implements Runnable {
	
	final ThemeActivityCallback owner;
	final boolean succeeded, isNetworkError;

	ThemeApplyResultTask(ThemeActivityCallback owner, boolean succeed,
			boolean isNetworkError) {
		this.owner = owner;
		this.succeeded = succeed;
		this.isNetworkError = isNetworkError;
	}

	@Override
	public void run() {
		// The refreshes run on every result, not only on success. Only the toast depends on
		// succeeded.
		owner.activity.adapter.notifyDataSetChanged();
		AppRuntime.getInstance().forwardToService(false);
		owner.activity.refreshBackground();
		if (!succeeded) {
			if (isNetworkError) {
				ToastUtils.showShort(R.string.theme_network_error, owner.activity);
			} else {
				ToastUtils.showShort(R.string.theme_error, owner.activity);					
			}
		}
	}
}
