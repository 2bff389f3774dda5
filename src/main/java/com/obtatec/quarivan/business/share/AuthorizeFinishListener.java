/*
 * Dialog button listener that finishes the Authorize activity it holds, whichever button index is
 * passed.
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;

class AuthorizeFinishListener implements DialogInterface.OnClickListener {
    final Authorize authorize;

    AuthorizeFinishListener(Authorize paramAuthorize) {
        authorize = paramAuthorize;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        authorize.finish();
    }
}
