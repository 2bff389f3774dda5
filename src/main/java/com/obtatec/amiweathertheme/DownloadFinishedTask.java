/*
 * Runs on the UI thread after a theme update report. It redraws the list, clears the AppRuntime
 * service flag, reloads the activity background, and always closes the progress dialog at the end.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.framework.support.ToastUtils;

class DownloadFinishedTask implements Runnable {
  final DownloadStateListener listener;
  final boolean finishedFlag;
  final boolean successFlag;

  DownloadFinishedTask(DownloadStateListener listener, boolean finishedFlag,
      boolean successFlag) {
    super();
    this.listener = listener;
    this.finishedFlag = finishedFlag;
    this.successFlag = successFlag;
  }

  @Override
  public void run() {
    listener.activity.adapter.notifyDataSetChanged();
    AppRuntime.getInstance().setServiceFlag(false);
    listener.activity.refreshBackground();
    // A toast is shown only when finishedFlag is false, and successFlag then picks the message.
    // For example, finishedFlag false with successFlag true shows update_theme_success, while
    // finishedFlag true shows nothing.
    if (!finishedFlag) {
      if (successFlag) {
        ToastUtils.showShortRes(
            R.string.update_theme_success, listener.activity);
      } else {
        ToastUtils.showShortRes(
            R.string.update_theme_failed, listener.activity);
      }
    }
    listener.activity.dismissProgressDialog();
  }
}
