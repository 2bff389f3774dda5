/*
 * Stand-in for the Umeng social SDK's Tencent Weibo sign-in handler: see SsoHandler; sign-in refuses.
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWBSsoHandler extends SsoHandler {

    public TencentWBSsoHandler() {
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.TENCENT;
    }
}
