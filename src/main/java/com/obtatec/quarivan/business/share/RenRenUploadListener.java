/*
 * The one-argument a shows a success toast, then calls onComplete on the impl's send listener. The
 * two-string a shows a failure toast and calls requestException. The response and error details
 * are not passed on; only fixed text is logged.
 */
package com.obtatec.quarivan.business.share;

import android.widget.Toast;

import com.obtatec.framework.log.Logger;

// Listener for the result of the upload request.
class RenRenUploadListener implements com.garreno.rennsdk.k {


    final RenRenSharedImpl impl;

    RenRenUploadListener(RenRenSharedImpl impl) {
        this.impl = impl;
    }

    @Override
    public void a(com.garreno.rennsdk.h result) {
        Logger.verbose("RenRenSharedImpl", " upload onSuccess ");
        Toast.makeText(impl.mContext, "分享成功", Toast.LENGTH_SHORT).show();
        if (impl.mSendRequestListener != null) {
            impl.mSendRequestListener.onComplete(null);
        }
    }

    @Override
    public void a(String errorCode, String errorMessage) {
        Logger.verbose("RenRenSharedImpl", " upload onFailed ");
        Toast.makeText(impl.mContext, "分享失败", Toast.LENGTH_SHORT).show();
        if (impl.mSendRequestListener != null) {
            impl.mSendRequestListener.requestException();
        }
    }
}
