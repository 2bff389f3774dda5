/*
 * Debounces window hide and show events into the owner's handler: any pending message 1 is removed
 * and a new one carrying the flag in arg1 is posted 200 ms later, so only the last event of a
 * quick burst reaches HideHandler.
 */
package com.obtatec.quarivan.business.background;

import android.os.Message;

import com.obtatec.framework.log.Logger;

class WindowHideDispatcher implements WindowHideListener {
    final VideoBackgroundController owner;

    WindowHideDispatcher(VideoBackgroundController controller) {
        this.owner = controller;
    }

    @Override
    public void onWindowHide(final boolean isHide) {
        if (owner.handler != null) {
            Logger.verbose(HallStatusWatcher.TAG, "removeMessages");
            // For example, hide at 0 ms then show at 100 ms: the hide is removed and only the show
            // runs, at 300 ms.
            owner.handler.removeMessages(1);
            Message msg = owner.handler.obtainMessage(1);
            msg.arg1 = isHide ? 1 : 0;
            owner.handler.sendMessageDelayed(msg, 200);
        } else {
            Logger.verbose(HallStatusWatcher.TAG, "mHanlder is null");
        }
    }
}
