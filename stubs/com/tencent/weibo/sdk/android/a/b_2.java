/*
 * Stand-in for Tencent Weibo's API (an SDK no registry serves): a post is not sent; the callback is told
 * so.
 */
package com.tencent.weibo.sdk.android.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.weibo.sdk.android.b.g;
import com.tencent.weibo.sdk.android.c.e;

public class b_2 {

    public b_2(e token) {
    }

    public void a(Context context, String content, String format, double longitude, double latitude,
            Bitmap picture, int syncFlag, int compatibleFlag, g callback, Class resultClass, int resultType) {
        callback.onResult("not sent");
    }
}
