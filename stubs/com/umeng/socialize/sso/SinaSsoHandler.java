/*
 * Stand-in for the Umeng social SDK's Sina Weibo sign-in handler: see SsoHandler; sign-in refuses.
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends SsoHandler {

    public SinaSsoHandler() {
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SINA;
    }
}
