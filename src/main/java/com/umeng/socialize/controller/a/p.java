/*
 * Turns the upload result into the controller's ckI callback: status 200 reports ckL for ckx, and
 * any other status becomes a SocializeException carrying that status.
 */
package com.umeng.socialize.controller.a;

import com.umeng.socialize.bean.at;
import com.umeng.socialize.controller.b.i;
import com.umeng.socialize.exception.SocializeException;

class p implements i {
    final c clc;


    p(c controller) {
        this.clc = controller;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void a(int status, at t) {
        // Nothing happens when ckI is null.
        if (clc.ckI != null) {
            if (status == 200) {
                clc.ckI.a(clc.ckL, clc.ckx);
            } else {
                clc.ckI.a(new SocializeException(status, "upload platform appkey failed."), clc.ckx);
            }
        }
    }
    
}
