/*
 * The engine's clock: the system's wall-clock time.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;

import com.obtatec.cloud.gpe.core.common.Clock;

public class WallClock implements Clock {

    public WallClock(Context context) {
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
