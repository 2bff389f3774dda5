/*
 * Receives one share's outcome and shows a toast that begins with the app name selected when the
 * listener was created.
 */
package com.obtatec.quarivan.business.share.umeng;

import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.listener.ShareListener;

class ShareResultListener implements ShareListener {
    final ShareDialog dialog;
    final String appName;

    ShareResultListener(ShareDialog shareDialog) {
        dialog = shareDialog;
        appName = dialog.selectedAppName;
    }

    @Override
    public void onStart() {
    }

    /**
     * For example, QQ returning 500 gives the app name followed by share_failure. Code 200 appends
     * share_success, code 40000 shows nothing, and SMS is dropped before any check.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, ShareEntity entity) {
        if (platform == SHARE_MEDIA.SMS) {
            return;
        }

        String msg = appName;
        if (stCode == 200) {
            msg = msg + dialog.mContext.getResources().getString(R.string.share_success);
        } else if (stCode == 40000) {
            // No toast for this status code
            return;
        } else {
            msg = msg + dialog.mContext.getResources().getString(R.string.share_failure);
        }
        Toast.makeText(dialog.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
