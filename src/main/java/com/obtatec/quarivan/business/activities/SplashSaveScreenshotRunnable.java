/*
 * Copies the splash cover image file into the cache directory under a time-based name, then posts
 * the result to the app-wide handler for SplashSaveResultRunnable to report. Nothing is posted
 * when the cover has no path, so no toast appears in that case.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.util.FileUtils;

class SplashSaveScreenshotRunnable implements Runnable {

    final SplashParentActivity owner;

    SplashSaveScreenshotRunnable(final SplashParentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String srcFilePath = owner.coverData.getPath();
        if (srcFilePath != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(SplashParentActivity.cacheDirPath);
            // The name is cacheDirPath plus the current millisecond time plus ".png", so saves
            // in different milliseconds get separate files.
            builder.append(System.currentTimeMillis());
            builder.append(".png");
            String destFilePath = builder.toString();
            // The copy result and the destination path go to the handler together, and the path is
            // passed even when the copy failed.
            final boolean success = FileUtils.copyFile(srcFilePath, destFilePath);
            AppDataHolder.getInstance().getHandler()
                    .post(new SplashSaveResultRunnable(this, success, destFilePath));
        }
    }

}
