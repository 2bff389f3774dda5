/*
 * Receives progress values fanned out by ProgressDispatcher to each registered listener.
 */
package com.download.application;

public interface ProgressListener {

    /**
     * 进度更新
     */
    public void onProgress(int progress);
}
