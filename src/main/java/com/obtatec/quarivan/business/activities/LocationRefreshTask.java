/*
 * Runnable that tells the owner's activity to refresh after a location change and optionally shows
 * a long "location update done" toast.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class LocationRefreshTask implements Runnable {
	final VideoStateListener owner;
	final boolean showToast;
	LocationRefreshTask(VideoStateListener owner, boolean showToast) {
		this.owner = owner;
		this.showToast = showToast;
	}
	
	@Override
    public void run() {
        owner.activity.onLocationRefresh();
        // The toast appears only when requested; the refresh call always runs first.
        if (showToast) {
        	ToastUtils.showLong(R.string.location_update_done_notice, owner.activity);
        }
    }
}
