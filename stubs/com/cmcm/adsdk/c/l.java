/*
 * Stand-in for the cmcm ad SDK's native ad loader (an SDK no registry serves): a load brings no ad; its listener
 * hears the failure.
 */
package com.cmcm.adsdk.c;

import android.content.Context;

import com.cmcm.baseapi.a.a_2;
import com.cmcm.baseapi.a.f;

public class l {
    private static final int NO_FILL = 10001;
    private f listener;

    public l(Context context, String placementId) {
    }

    public void a(f adListener) {
        listener = adListener;
    }

    public a_2 sg() {
        return null;
    }

    public void sr() {
        if (listener != null) {
            listener.ef(NO_FILL);
        }
    }
}
