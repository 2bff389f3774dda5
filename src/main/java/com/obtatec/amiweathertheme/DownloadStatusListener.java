package com.obtatec.amiweathertheme;

import com.obtatec.amiweathertheme.download.ThemeCallback;
import com.obtatec.framework.util.ToastHelper;

/**
 * After an apply, work is posted through the activity's handler; a failed extraction has restored
 * a theme, which the toast tells. While another apply runs, the dialog is dismissed and the toast
 * shown directly, without the handler.
 */
class DownloadStatusListener implements ThemeCallback {
    
    final ThemeActivity activity;
    
    DownloadStatusListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThemeApplied(boolean installed, boolean isCurrent, int count) {
        // isCurrent is passed as skipNotice, so no success toast is shown when it is true.
        activity.mHandler.post(new PostDownloadRunnable(this, isCurrent, !installed));
    }

    @Override
    public void onThemeBusy() {
        activity.dismissProgressDialog();
        ToastHelper.show(R.string.theme_apply_msg, activity);
    }
};
