/*
 * Stand-in for WeChat's API factory (an SDK no registry serves): it hands out an API that sends nothing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class e {

    public static b a(Context context, String appId) {
        return new b();
    }
}
