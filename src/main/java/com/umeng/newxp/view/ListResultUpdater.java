/*
 * Load callback that makes the PromoterView entrance visible and clickable only when local is 1
 * and the list is non-empty. Otherwise it hides the entrance and disables clicks, and in every
 * case it refreshes the entrance title from the config.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.newxp.c.LoadCallback;
import com.umeng.newxp.service.EntranceListener;

import java.util.List;

class ListResultUpdater implements LoadCallback {
    final PromoterView host;
    final EntranceListener callback;

    ListResultUpdater(PromoterView host, EntranceListener callback) {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Example: local 1 with three items shows the entrance and fires onShow; local 1 with a null
     * or empty list hides it.
     */
    public void onLoaded(int local, List arg1) {
        if (local == 1 && arg1 != null && arg1.size() > 0) {
            host.entranceView.setVisibility(View.VISIBLE);
            host.entranceView.setClickable(true);
            if (callback != null) {
                callback.onShow();
            }
        } else {
            host.entranceView.setVisibility(View.INVISIBLE);
            host.entranceView.setClickable(false);
        }

        if (host.titleView != null) {
            host.titleView.setText(host.config.entranceText);
        }

    }

}
