/*
 * Reports the outcome of saving the cover image. On success it logs a stats event and shows the
 * coverpage_path text followed by the saved path; on failure it shows the coverpage_failed text.
 * SplashSaveScreenshotRunnable posts it to the app handler and supplies both values.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.constants.ChannelStatKeys;
import com.obtatec.quarivan.constants.Logger;
import com.obtatec.framework.util.ToastHelper;

class SplashSaveResultRunnable implements Runnable {

    final SplashSaveScreenshotRunnable owner;

    final boolean success;

    final String savedPath;

    SplashSaveResultRunnable(final SplashSaveScreenshotRunnable owner, final boolean success,
            final String savedPath) {
        this.owner = owner;
        this.success = success;
        this.savedPath = savedPath;
    }

    @Override
    public void run() {
        if (success) {
            Logger.onEventSimple(owner.owner, ChannelStatKeys.downloadCoverpageKey);
            // The path is appended right after the resource text, and no separator is added here.
            ToastHelper.showText(owner.owner.getApplicationContext(), owner.owner.getResources()
                    .getString(R.string.coverpage_path) + savedPath);
        } else {
            ToastHelper.showText(owner.owner.getApplicationContext(), owner.owner.getResources()
                    .getString(R.string.coverpage_failed));
        }
    }

}
