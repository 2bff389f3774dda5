/*
 * On click, shows a low-memory toast when memory is low; otherwise it starts the weather block's
 * share action.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;
import com.obtatec.framework.storage.MemoryMonitor;

class NetworkCheckClickListener implements View.OnClickListener {
    final WeatherblockView owner;

    NetworkCheckClickListener(WeatherblockView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        // While memory is low, sharing does not start at all and the user sees only the toast.
        if (MemoryMonitor.getInstance().isLowMemory()) {
            ToastUtils.showShort(R.string.memory_low_tips, owner.context);
        } else {
            owner.share();
        }
    }
}
