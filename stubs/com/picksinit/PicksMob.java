/*
 * Stand-in for the Picks ad SDK's entry point (an SDK no registry serves): it holds the
 * application's context; an ad request brings no ad.
 */
package com.picksinit;

import android.app.ActivityThread;
import android.content.Context;

public class PicksMob {
    private static final PicksMob instance = new PicksMob();

    public static PicksMob getInstance() {
        return instance;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }
}
