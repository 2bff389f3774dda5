/*
 * Runnable that asks the owner's activity to redraw its city display, optionally followed by a
 * long toast that the location update finished.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class CityRedrawTask implements Runnable {
	final VideoPlaybackListener owner;
	final boolean showToast;
	CityRedrawTask(VideoPlaybackListener owner, boolean showToast) {
		this.owner = owner;
		this.showToast = showToast;
	}
	
	@Override
    public void run() {
        owner.activity.onCityRedraw();
        // The toast is skipped when the creator passed false.
        if (showToast) {
            ToastUtils.showLong(R.string.location_update_done_notice, owner.activity);
        }
    }
}
