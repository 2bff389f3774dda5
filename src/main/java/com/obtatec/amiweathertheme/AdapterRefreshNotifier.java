/*
 * A Runnable posted when a download is paused. Like AdapterRefresher, it only redraws every row of
 * the theme list.
 */
package com.obtatec.amiweathertheme;

class AdapterRefreshNotifier implements Runnable {
  final ThemeDownloadListener listener;

  AdapterRefreshNotifier(ThemeDownloadListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.adapter.notifyDataSetChanged();
  }
}
