package com.obtatec.amiweathertheme;

import com.obtatec.amiweathertheme.download.ThemeApplyListener;
import com.obtatec.framework.util.ToastHelper;

/**
 * On success, work is posted through the activity's handler. On failure, the dialog is dismissed
 * and the toast shown directly, without the handler.
 */
class DownloadStatusListener implements ThemeApplyListener {
    
    final ThemeActivity activity;
    
    DownloadStatusListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApplySuccess(boolean isDefaultVideo, boolean isCurrent, int count) {
        // isCurrent is passed as skipNotice, so no success toast is shown when it is true.
        activity.mHandler.post(new PostDownloadRunnable(this, isCurrent, isDefaultVideo));
    }

    @Override
    public void onApplyFailed() {
        activity.dismissProgressDialog();
        ToastHelper.show(R.string.theme_apply_msg, activity);
    }
};
