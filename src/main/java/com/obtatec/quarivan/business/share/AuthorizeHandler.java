/*
 * Handler for Authorize that acts only on what 100 by calling showDialog(4), and ignores every
 * other message; AuthorizeClickListener sends that message.
 */
package com.obtatec.quarivan.business.share;

import android.os.Handler;
import android.os.Message;

class AuthorizeHandler extends Handler {

    final Authorize authorize;

    AuthorizeHandler(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                return;
            case 100:
                authorize.showDialog(4);
        }
    }
}
