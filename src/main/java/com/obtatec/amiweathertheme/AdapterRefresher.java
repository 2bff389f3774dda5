/*
 * A Runnable posted when a download finishes. It redraws every theme row, so the icons follow the
 * new download state.
 */
package com.obtatec.amiweathertheme;

class AdapterRefresher implements Runnable {
  final ThemeDownloadListener listener;

  AdapterRefresher(ThemeDownloadListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.adapter.notifyDataSetChanged();
  }
}
