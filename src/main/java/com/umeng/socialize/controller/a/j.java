/*
 * Wraps an SSO authorization listener, forwarding success, cancel and start events unchanged, and
 * on a failure asks the controller to authorize once more before reporting the error.
 */
package com.umeng.socialize.controller.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

/**
 * sso授权的回调接口，失败时重试一次
 *
 */
class j implements com.umeng.socialize.controller.b.j {
    final b ckT;
    private final com.umeng.socialize.controller.b.j ckW;
    private final Activity ckK;
    /*是否请求过一遍*/
    private boolean b_3;

    j(b controller, com.umeng.socialize.controller.b.j listener, Activity activity) {
        this.ckT = controller;
        this.ckW = listener;
        this.ckK = activity;
        this.b_3 = false;
    }

    @Override
    public void a(Bundle value, SHARE_MEDIA platform) {
        ckW.a(value, platform);
    }

    @Override
    public void n(SHARE_MEDIA platform) {
        ckW.n(platform);
    }

    @Override
    public void a(SocializeException e, SHARE_MEDIA platform) {
        Log.e("com.umeng.socialize", "do auth by sso failed." + e.toString());
        Log.e(ckT.e, "", e);
        // The flag flips on every failure, so where WD() is false the first failure retries and
        // the second is reported; a third failure on this same wrapper would retry again.
        b_3 = !b_3;

        // 第一次失败时重新授权一次，再次失败则回调错误
        if (b_3 && !platform.WD()) {
            // Passing this wrapper back in sends the retry's failure through this method again.
            ckT.c(ckK, platform, this);
        } else {
            ckW.a(e, platform);
        }

    }

    @Override
    public void m(SHARE_MEDIA platform) {
        ckW.m(platform);
    }
}
