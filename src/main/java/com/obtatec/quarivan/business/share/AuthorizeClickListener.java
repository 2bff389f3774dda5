/*
 * Dialog button listener for Authorize. When com.tencent.weibo.sdk.android.a.b.a_2.a(authorize)
 * returns true, its web view loads authorize.path. Otherwise it posts message 100 to
 * authorize.handle, which AuthorizeHandler turns into showDialog(4).
 */
package com.obtatec.quarivan.business.share;

import android.content.DialogInterface;
import android.os.Message;

class AuthorizeClickListener implements DialogInterface.OnClickListener {
    final Authorize authorize;

    AuthorizeClickListener(Authorize authorize) {
        this.authorize = authorize;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (com.tencent.weibo.sdk.android.a.b.a_2.a(authorize))
            authorize.webView.loadUrl(authorize.path);
        else {
            Message message = Message.obtain();
            message.what = 100;
            authorize.handle.sendMessage(message);
        }
    }
}
