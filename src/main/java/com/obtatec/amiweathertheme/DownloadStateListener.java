/*
 * Receives ThemeManager callbacks about applying a theme. Updates are posted through mHandler as a
 * DownloadFinishedTask, and the percent is ignored.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.amiweathertheme.download.DownloadProgressListener;
import com.obtatec.framework.support.ToastUtils;

class DownloadStateListener implements DownloadProgressListener {
  final ThemeActivity activity;
  
  DownloadStateListener(ThemeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onDownloadUpdate(boolean downLoadFinished, boolean finishSuccess,
      int percent) {
    activity.mHandler.post(new DownloadFinishedTask(this, finishSuccess,
        downLoadFinished));
  }

  @Override
  public void onDownloadFinished() {
    // Unlike onDownloadUpdate, this calls the activity directly instead of posting through
    // mHandler. It closes the progress dialog opened when a theme was applied.
    activity.dismissProgressDialog();
    ToastUtils
        .showShortRes(R.string.theme_setting, activity);
  }
}
