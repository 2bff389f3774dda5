/*
 * Passes each progress value to every listener in DownloadManager's static list, in the order they
 * were added, on the calling thread. It holds its DownloadManager but reads the list statically.
 */
package com.download.application;

import java.util.Iterator;

class ProgressDispatcher implements ProgressNotifier{

    final DownloadManager owner;

    ProgressDispatcher(DownloadManager mgr){
        owner = mgr;
    }

    @Override
    public void onProgress(int progress) {
        Iterator<ProgressListener> iterator = DownloadManager.listeners.iterator();
        while (iterator.hasNext()) {
            ProgressListener paramProgressListener = iterator.next();
            paramProgressListener.onProgress(progress);
        }
    }
}
