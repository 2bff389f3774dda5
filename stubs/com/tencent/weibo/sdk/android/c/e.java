/*
 * Stand-in for Tencent Weibo's access token (an SDK no registry serves).
 */
package com.tencent.weibo.sdk.android.c;

public class e {
    public final String accessToken;

    public e(String accessToken) {
        this.accessToken = accessToken;
    }
}
