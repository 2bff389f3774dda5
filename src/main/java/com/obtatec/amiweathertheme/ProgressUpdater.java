/*
 * A Runnable posted by ThemeDownloadListener.onProgress. It hands the download id and percent to
 * ThemeListAdapter.updateProgress on the UI thread.
 */
package com.obtatec.amiweathertheme;

class ProgressUpdater implements Runnable {
  final ThemeDownloadListener listener;
  final String name;
  final int progress;

  ProgressUpdater(ThemeDownloadListener listener, String name, int progress) {
    super();
    this.listener = listener;
    this.name = name;
    this.progress = progress;
  }

  @Override
  public void run() {
    listener.activity.adapter.updateProgress(name, progress);
  }
}
