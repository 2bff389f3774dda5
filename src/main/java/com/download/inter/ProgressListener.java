/*
 * Forwards completion to the app callback: when progress reaches 100 or more, it reports the
 * package name if a callback is set.
 */
package com.download.inter;

class ProgressListener implements com.download.logic.basic.DownloadCallback {
    final DownloadManager owner;

    ProgressListener(DownloadManager manager) {
        this.owner = manager;
    }

    @Override
    public void onStatusChanged(int id, int state, int progress, String pkgname) {
        if (progress >= 100) {
            if(this.owner.callback != null){
            this.owner.callback.onDownloadFinished(pkgname);
            }
        }
    }
}
