/*
 * Takes an integer status code from the controller's a(c, cla) as the task's work and reports it,
 * with the controller's ckG, to the listener, which gets onStart before the work begins.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.aw;
import com.umeng.socialize.common.h;
import com.umeng.socialize.controller.b.i;

/**
 * 上传平台Appkey的任务
 * 
 * 
 */
class m extends h<Integer> {
    final b ckT;
    private final i ckU;
    private final Context c;
    private final aw cla;

    m(b controller,
                     i listener, Context context,
                     aw shareInfo) {
        this.ckT = controller;
        this.ckU = listener;
        this.c = context;
        this.cla = shareInfo;
    }

    @Override
    protected Integer XV() {
        return Yi();
    }

    protected Integer Yi() {
        return ckT.a(c, cla);
    }

    protected void a(Integer statCode) {
        super.onPostExecute(statCode);

        // Any code other than 200 is first handed to o.a with the context, but the listener is
        // called for every code, 200 or not.
        if (200 != statCode.intValue()) {
            com.umeng.socialize.utils.o.a(c, null, statCode);
        }
        ckU.a(statCode, ckT.ckG);

    }

    @Override
    protected void onPostExecute(Integer t) {
        a(t);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ckU.onStart();
    }

}
