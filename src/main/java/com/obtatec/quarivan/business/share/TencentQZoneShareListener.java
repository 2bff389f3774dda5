/*
 * Follows the same pattern for QZone sharing: every callback on this com.tencent.tauth.g listener
 * logs and finishes the hosting screen, with no toast on any path. context must be an Activity,
 * because each callback casts it and throws ClassCastException otherwise.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

class TencentQZoneShareListener implements com.tencent.tauth.g {

    final TencentQQSharedImpl impl;
    final Context context;

    TencentQZoneShareListener(final TencentQQSharedImpl _impl, final Context _context) {
        impl = _impl;
        context = _context;
    }

    @Override
    public void a() {
        Log.d("TencentQQSharedImpl", " QQZoneImpl shareto onCancel ");
        ((Activity) context).finish();
    }

    @Override
    public void a(com.tencent.tauth.k e) {
        Log.d("TencentQQSharedImpl", " QQZoneImpl shareto onError " + e.b);
        ((Activity) context).finish();
    }

    @Override
    public void a(Object result) {
        Log.d("TencentQQSharedImpl", " QQZoneImpl shareto onComplete ");
        ((Activity) context).finish();
    }

}
