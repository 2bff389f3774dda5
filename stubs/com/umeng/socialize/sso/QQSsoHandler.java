/*
 * Stand-in for the Umeng social SDK's QQ sign-in handler: see SsoHandler; sign-in refuses.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQSsoHandler extends SsoHandler {

    public QQSsoHandler(Activity activity, String appId, String appKey) {
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QQ;
    }
}
