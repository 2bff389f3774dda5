/*
 * A Runnable posted on download failure. It shows the chosen message resource as a short toast,
 * then redraws the list so each row's icons are rebuilt from the current download state.
 */
package com.obtatec.amiweathertheme;

import android.widget.Toast;

class ErrorToaster implements Runnable {
  final ThemeDownloadListener listener;
  final int messageId;

  ErrorToaster(ThemeDownloadListener listener, int messageId) {
    super();
    this.listener = listener;
    this.messageId = messageId;
  }

  @Override
  public void run() {
    Toast.makeText(listener.activity,
        listener.activity.getResources().getString(messageId), Toast.LENGTH_SHORT).show();
    listener.activity.adapter.notifyDataSetChanged();
  }
}
