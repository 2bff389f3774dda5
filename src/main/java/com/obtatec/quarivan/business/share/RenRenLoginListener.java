/*
 * Login callback for RenRenSharedImpl. a() shows a success toast and reports completion to the
 * impl's auth listener, and b() reports cancellation. Both skip the listener when none is
 * registered.
 */
package com.obtatec.quarivan.business.share;

import android.widget.Toast;

import com.obtatec.framework.log.Logger;

class RenRenLoginListener implements com.garreno.rennsdk.l {

    final RenRenSharedImpl impl;

    RenRenLoginListener(RenRenSharedImpl impl) {
        this.impl = impl;
    }

    @Override
    public void a() {
        Toast.makeText(impl.mContext, "登录成功", Toast.LENGTH_SHORT).show();
        Logger.verbose("RenRenSharedImpl", " onLoginSuccess ");

        if (impl.mAuthListener != null) {
            impl.mAuthListener.onComplete(null);
        }
    }

    @Override
    public void b() {
        Logger.verbose("RenRenSharedImpl", " onLoginCanceled ");
        if (impl.mAuthListener != null) {
            impl.mAuthListener.onCancel();
        }
    }
}
