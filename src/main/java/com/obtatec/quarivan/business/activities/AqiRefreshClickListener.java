/*
 * A click shares a screenshot through the activity, unless memory is low. In that case it shows
 * the screen_shot_short toast and stops.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.framework.storage.MemoryMonitor;
import com.obtatec.framework.device.ToastUtils;

class AqiRefreshClickListener implements View.OnClickListener {

    final AQIInfoActivity activity;

    AqiRefreshClickListener(AQIInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MemoryMonitor.getInstance().isLowMemory()) {
            ToastUtils.showShort(R.string.screen_shot_short, activity);
            return;
        }
        activity.shareAqi();
    }
}
