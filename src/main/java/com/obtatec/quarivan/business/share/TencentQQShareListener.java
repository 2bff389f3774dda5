/*
 * Ends the sharing Activity once the QQ share SDK calls back on this com.tencent.tauth.g listener.
 * Every callback logs and then calls activity.finish(). Only the one taking a com.tencent.tauth.k
 * also shows the tip_shared_fail toast before closing.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.util.Log;

import com.obtatec.quarivan.R;
import com.obtatec.framework.device.ToastUtils;

class TencentQQShareListener implements com.tencent.tauth.g {

    final TencentQQSharedImpl impl;
    final Activity activity;

    TencentQQShareListener(final TencentQQSharedImpl _impl, final Activity _activity) {
        impl = _impl;
        activity = _activity;
    }

    @Override
    public void a() {
        Log.d("TencentQQSharedImpl", " QQImpl shareto onCancel ");
        activity.finish();
    }

    @Override
    public void a(com.tencent.tauth.k e) {
        Log.d("TencentQQSharedImpl", " QQImpl shareto onError " + e.b);
        ToastUtils.showShort(R.string.tip_shared_fail, activity);
        activity.finish();
    }

    @Override
    public void a(Object result) {
        Log.d("TencentQQSharedImpl", " QQImpl shareto onComplete ");
        activity.finish();
    }

}
