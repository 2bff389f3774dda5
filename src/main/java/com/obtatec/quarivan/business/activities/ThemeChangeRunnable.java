/*
 * Refreshes the weather activity after a theme change. It reloads the block manager for the
 * current city, redraws the blocks and shows the network toast. If requested, it then shows a
 * skin-success toast.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class ThemeChangeRunnable implements Runnable {
	final ThemeChangeListener listener;
	final boolean withTips;

	ThemeChangeRunnable(ThemeChangeListener listener, boolean withTips) {
		this.listener = listener;
		this.withTips = withTips;
	}

	@Override
	public void run() {
		// The activity is reached through the listener's activity field, and the current city is
		// read at run time rather than at construction.
		String currentCity = listener.activity.mCurrentCity.getCurrentCity();
		listener.activity.mBlockManager.updateCity(currentCity);

		listener.activity.updateBlocks();

		listener.activity.showNetworkToast();
		if (withTips) {
			ToastUtils.showShort(R.string.set_skin_success, listener.activity);
		}
	}
}
