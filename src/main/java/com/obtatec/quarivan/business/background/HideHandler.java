/*
 * Acts on the delayed message code 1 posted by WindowHideDispatcher, whose arg1 carries the hide
 * flag (1 hides, anything else shows). Hiding calls clear on the owner only when it has no focus
 * and playback is marked resumed; showing restarts playback from stateDefinition only when the
 * owner has focus, is not blocked and is not already resumed.
 */
package com.obtatec.quarivan.business.background;

import android.os.Handler;
import android.os.Message;

import com.obtatec.framework.log.Logger;

class HideHandler extends Handler {
    final VideoBackgroundController owner;

    HideHandler(VideoBackgroundController controller) {
        this.owner = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            final boolean hide = msg.arg1 == 1 ? true : false;
            Logger.verbose(HallStatusWatcher.TAG, "handleMessage isHide : " + hide
                    + ",mControlResumed : " + owner.controlResumed + ",mHasFocus "
                    + owner.hasFocus);
            if (hide) {
                if (!owner.hasFocus && owner.controlResumed) {
                    owner.clear();
                }
            } else {
                if (owner.hasFocus && !owner.isControlBlocked() && !owner.controlResumed) {
                    owner.hasResumed = true;
                    owner.refreshPlayback(owner.stateDefinition);
                    owner.controlResumed = true;
                }
            }
        }
    }
}
