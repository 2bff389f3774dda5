/*
 * Stand-in for Sina Weibo's sign-in settings (an SDK no registry serves).
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }
}
