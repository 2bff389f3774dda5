/*
 * Sends a request built from the context, the controller's ckG and the chosen platforms, then
 * hands the listener the response's status and platform map.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.h;
import com.umeng.socialize.net.base.a_2;

import java.util.Map;

/**
 * 按平台发送请求，完成后回调状态码和结果
 */
class n extends h<com.umeng.socialize.net.d> {
    final b ckT;
    private final com.umeng.socialize.controller.b.k ckS;
    private final Context c;
    private final SHARE_MEDIA[] clb;

    n(b controller,
                              com.umeng.socialize.controller.b.k listener, Context context, SHARE_MEDIA[] platforms) {
        this.ckT = controller;
        this.ckS = listener;
        this.c = context;
        this.clb = platforms;
    }

    @Override
    protected com.umeng.socialize.net.d XV() {
        return Yk();
    }

    protected com.umeng.socialize.net.d Yk() {
        // Each call builds a new a_2 and a new c request from the platform array kept at
        // construction.
        return (com.umeng.socialize.net.d) new a_2().a(
                new com.umeng.socialize.net.c(c, ckT.ckG, clb));
    }


    protected void a(com.umeng.socialize.net.d response) {
        // Starting from no map and status -102 lets a missing response still reach the listener: a
        // null response gives a(-102, null).
        Map platforms = null;
        // 没有响应时回调 -102
        int status = -102;
        if (response != null) {
            platforms = response.a;
            status = response.cmA;
        }
        // The listener is optional here and in onPreExecute; with none, the result is dropped.
        if (ckS != null) {
            ckS.a(status, platforms);
        }
    }


    @Override
    protected void onPostExecute(com.umeng.socialize.net.d response) {
        a(response);
    }

    @Override
    protected void onPreExecute() {
        if (ckS != null) {
            ckS.onStart();
        }
    }
}
