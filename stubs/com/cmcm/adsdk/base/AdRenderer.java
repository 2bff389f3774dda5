/*
 * Stand-in for the cmcm ad SDK's view renderer (an SDK no registry serves): it tells its listener of the
 * impression when started on a view that is shown.
 */
package com.cmcm.adsdk.base;

import android.content.Context;
import android.view.View;

public class AdRenderer {
    private final View view;
    private final AdInteractionListener listener;
    private boolean started;

    public AdRenderer(Context context, View view, AdInteractionListener listener, boolean isVideo) {
        this.view = view;
        this.listener = listener;
    }

    public void start() {
        if (!started && view.isShown()) {
            started = true;
            listener.onImpression();
        }
    }

    public void stop() {
        started = false;
    }
}
