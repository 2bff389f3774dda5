/*
 * The engine's clock: the system's wall-clock time.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;

import com.obtatec.cloud.gpe.core.common.FileSystem;

public class DownloadHelper implements FileSystem {

    public DownloadHelper(Context context) {
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
