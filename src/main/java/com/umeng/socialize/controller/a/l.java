/*
 * Wraps another listener so that a successful result is first applied to the returned info, for
 * the platform named in the share info, and then forwarded.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.at;
import com.umeng.socialize.bean.aw;
import com.umeng.socialize.controller.b.i;

class l implements i {
    final b ckT;
    private final i ckU;
    private final aw ckZ;
    private final Context d;


    l(b controller,
                        i listener, aw shareInfo, Context context) {
        this.ckT = controller;
        this.ckU = listener;
        this.ckZ = shareInfo;
        this.d = context;
    }

    @Override
    public void a(int status, at sinfo) {
        // Only status 200 with share info present touches sinfo; any other status passes through
        // unchanged, and a null wrapped listener is skipped.
        if (status == 200) {
            if (ckZ != null) {
                SHARE_MEDIA mSharePlatform = SHARE_MEDIA.jD(ckZ.cfU);
                sinfo.a(d, mSharePlatform,
                        13);
            }
        }

        if (ckU != null) {
            ckU.a(status, sinfo);
        }
    }

    @Override
    public void onStart() {
        if (ckU != null) {
            ckU.onStart();
        }
    }

}
