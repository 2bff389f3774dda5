/*
 * Runs on SingleThreadExecutor and waits up to 2000 ms for the dialog's path future, then stores
 * the result in dialog.mPath.
 */
package com.obtatec.quarivan.business.share.umeng;

import com.obtatec.framework.log.Logger;

import java.util.concurrent.TimeUnit;

class PathLoadTask implements Runnable {
    final ShareDialog dialog;

    PathLoadTask(ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public void run() {
        try {
            dialog.mPath = (String) dialog.pathFuture.get(2000L, TimeUnit.MILLISECONDS);
            Logger.v("ShareDialog", "mPath = " + dialog.mPath);
        } catch (Exception e) {
            Logger.e("ShareDialog", "error", e);
        }
    }
}
