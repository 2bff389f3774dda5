/*
 * Handles responses to Sina Weibo API requests made for SinaWeiboImpl. The owner's
 * mSendRequestListener is always notified first. The raw response text then picks a toast by its
 * opening characters: a body starting with a statuses key, one starting with created_at, or
 * anything else shown verbatim. Errors are logged and passed on as requestException with no toast.
 */
package com.obtatec.quarivan.business.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.obtatec.framework.log.Logger;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class SinaRequestListener implements RequestListener {

    final SinaWeiboImpl owner;

    SinaRequestListener(final SinaWeiboImpl wb) {
        owner = wb;
    }

    @Override
    public void onComplete(String response) {
        Logger.verbose("SinaWeiboImpl", "SinaWeiboShared RequestListener complete ");
        if (owner.mSendRequestListener != null) {
            owner.mSendRequestListener.onComplete(response);
        }
        // A null or empty response shows no toast, although the listener above has already
        // received it.
        if (!TextUtils.isEmpty(response)) {
            if (response.startsWith("{\"statuses\"")) {
                Logger.verbose("SinaWeiboImpl", "SinaWeiboShared RequestListener st ");
                // The count toast needs both a non-null result and f_3 above zero. Otherwise this
                // branch shows nothing, even though the response began with the statuses key.
                com.sina.weibo.sdk.openapi.b.m statuses = com.sina.weibo.sdk.openapi.b.m.a(response);
                if (statuses != null && statuses.f_3 > 0) {
                    Toast.makeText(owner.mContext, "获取微博信息流成功, 条数: " + statuses.a.size(), Toast.LENGTH_LONG).show();
                }
            } else {
                if (response.startsWith("{\"created_at\"")) {
                    Logger.verbose("SinaWeiboImpl", "SinaWeiboShared RequestListener cr ");
                    Toast.makeText(owner.mContext, "发送成功", Toast.LENGTH_LONG).show();
                } else {
                    Logger.verbose("SinaWeiboImpl", "SinaWeiboShared RequestListener nothing ");
                    // Any other non-empty body, such as an error JSON, is shown to the user
                    // exactly as received.
                    Toast.makeText(owner.mContext, response, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Logger.verbose("SinaWeiboImpl", "SinaWeiboShared RequestListener onWeiboException " + e.getMessage());
        if (owner.mSendRequestListener != null) {
            owner.mSendRequestListener.requestException();
        }
    }

}
