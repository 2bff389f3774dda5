/*
 * Stand-in for Tencent QQ's auth (an SDK no registry serves): no sign-in is made.
 */
package com.tencent.connect.b;

import android.content.Context;

public class s {

    public static s a(String appId, Context context) {
        return new s();
    }

    public s a() {
        return this;
    }
}
