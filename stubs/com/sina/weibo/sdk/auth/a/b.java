/*
 * Stand-in for Sina Weibo's single sign-on handler (an SDK no registry serves): sign-in refuses; the listener hears
 * an exception.
 */
package com.sina.weibo.sdk.auth.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class b {

    public b(Activity activity, WeiboAuth auth) {
    }

    public void a(WeiboAuthListener listener, String packageName) {
        listener.onWeiboException(new WeiboException("sign-in refused"));
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
