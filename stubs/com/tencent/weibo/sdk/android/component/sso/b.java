/*
 * Stand-in for Tencent Weibo's sign-in helper (an SDK no registry serves): sign-in refuses; the registered
 * listener hears that it failed.
 */
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

public class b {
    private static a_2 listener;

    public static void a(Context context, long appId, String appSecret, a_2 authListener) {
        listener = authListener;
    }

    public static boolean a(Context context, String userName) {
        if (listener != null) {
            listener.a(-1, "sign-in refused");
        }
        return false;
    }

    public static void a(Context context) {
        listener = null;
    }
}
