/*
 * Stand-in for the Umeng social SDK's Renren sign-in handler: see SsoHandler; sign-in refuses.
 */
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class RenrenSsoHandler extends SsoHandler {

    public RenrenSsoHandler(Context context, String appId, String apiKey, String secretKey) {
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.RENREN;
    }
}
