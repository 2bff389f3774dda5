/*
 * Stand-in for Tencent QQ's share (an SDK no registry serves): a share is not sent; the listener hears an
 * error.
 */
package com.tencent.connect.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.b.s;
import com.tencent.tauth.g;
import com.tencent.tauth.k;

public class j {

    public j(Context context, s auth) {
    }

    public void a(Activity activity, Bundle params, g listener) {
        listener.a(new k(-1, "share not sent"));
    }
}
