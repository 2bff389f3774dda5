/*
 * Dialog button listener that finishes the Authorize activity it holds, whichever button index is
 * passed.
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;

class AuthorizeFinishListener implements DialogInterface.OnClickListener {
    final Authorize authorize;

    AuthorizeFinishListener(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        authorize.finish();
    }
}
