/*
 * Stand-in for Tencent QQ's open API (an SDK no registry serves): a QZone share is not sent; the listener
 * hears an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class b {

    public static b a(String appId, Context context) {
        return new b();
    }

    public void l(Activity activity, Bundle params, g listener) {
        listener.a(new k(-1, "share not sent"));
    }
}
