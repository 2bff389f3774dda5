/*
 * Stand-in for the cmcm ad SDK's splash ad request (an SDK no registry serves): the request brings
 * no ad. Its listener hears of the failure (cq) on the main thread, after the caller returns.
 */
package com.cmcm.adsdk.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d {
    private final c listener;

    public d(Context context, CMSplashAdView view, String positionId, c listener) {
        this.listener = listener;
    }

    public d eb(int value) {
        return this;
    }

    public d ec(int value) {
        return this;
    }

    public d u(long value) {
        return this;
    }

    public d av(boolean value) {
        return this;
    }

    public d ed(int value) {
        return this;
    }

    public void loadSplashAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.cq("no ad");
            }
        });
    }
}
