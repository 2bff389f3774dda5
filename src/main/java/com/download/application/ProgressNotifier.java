/*
 * Takes one progress value; ProgressDispatcher implements it for the listener list.
 */
package com.download.application;

public interface ProgressNotifier {
    public void onProgress(int paramInt);
}
