/*
 * Posted from ThemeDownloadListener.onFailure. It shows the chosen failure message and redraws the
 * list so the failed row shows its current status again.
 */
package com.obtatec.amiweathertheme;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final int messageResId;

    final ThemeDownloadListener listener;

    ShowToastRunnable(ThemeDownloadListener listener, int messageResId) {
        this.listener = listener;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity, listener.activity.getResources().getString(messageResId),
                Toast.LENGTH_SHORT).show();
        listener.activity.adapter.notifyDataSetChanged();
    }
};
