/*
 * Stand-in for the GDT ad SDK's native ad loader (an SDK no registry serves): a load brings no ad; the listener
 * hears the failure.
 */
package com.qq.e.ads.c;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

public class a_2 {
    private static final int NO_AD = 501;
    private final e listener;

    public a_2(Context context, String appId, String placementId, e listener) {
        this.listener = listener;
    }

    public void b(DownAPPConfirmPolicy policy) {
    }

    public void gX(int count) {
        listener.dS(NO_AD);
    }
}
