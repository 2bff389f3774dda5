/*
 * Runs one network request built from the context and the controller's ckG, then reports the
 * response status to a listener together with the params map given at construction.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.common.h;
import com.umeng.socialize.net.u;
import com.umeng.socialize.net.v;
import com.umeng.socialize.net.base.a_2;

import java.util.Map;

/**
 * 后台发送请求，完成后回调
 */
class k extends h<v> {

    final b ckT;
    private final Context b;
    private final com.umeng.socialize.controller.b.k ckY;
    private final Map d;

    k(b controller,
                         Context context, com.umeng.socialize.controller.b.k listener, Map params) {
        this.ckT = controller;
        this.b = context;
        this.ckY = listener;
        this.d = params;
    }


    @Override
    protected v XV() {
        return Yj();
    }


    /**
     * 请求网络
     */
    protected v Yj() {
        // When ckG is not yet marked initialized, q is run on it with the context before the
        // request is sent.
        if (!ckT.ckG.mInitialized) {
            new q(ckT.ckG)
                    .a(b);
        }
        return (v) new a_2().a(
                new u(b, ckT.ckG));
    }

    protected void a(v result) {
        super.onPostExecute(result);

        // 回调：没有响应时回调 -102，否则回调响应自己的状态
        ckY.onStart();
        ckY.a(result == null ? -102 : result.cmA, d);

    }

    @Override
    protected void onPostExecute(v result) {
        a(result);
    };
}
