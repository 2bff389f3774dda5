package com.obtatec.quarivan.business.views;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards message 1 to rotateIcon on the looper of the thread that created the handler.
 */
class ButtonIconHandler extends Handler {

    final RotateMenuIcon mOwner;

    ButtonIconHandler(RotateMenuIcon owner) {
        super();
        mOwner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            mOwner.rotateIcon();
            break;
        }
    }
}
