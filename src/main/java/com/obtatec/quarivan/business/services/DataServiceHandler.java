/*
 * Handler for DataService's screen messages: screen-on starts the fullscreen animation, and
 * screen-off stops it and drops the cached manager reference.
 */
package com.obtatec.quarivan.business.services;

import android.os.Handler;
import android.os.Message;

class DataServiceHandler extends Handler {
    final DataService mService;

    DataServiceHandler(DataService service) {
        mService = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 亮屏
            case DataService.MSG_SCREEN_ON:
                // getFullscreenManager refills mFullscreenManager if it was cleared, so the field
                // read on the next line is not null.
                if (mService.getFullscreenManager().isAnimating()) {
                    mService.mFullscreenManager.start();
                }
                break;
            // 灭屏
            case DataService.MSG_SCREEN_OFF: {
                // The null check covers a screen-off that arrives before any screen-on, or a
                // second screen-off in a row.
                if (mService.mFullscreenManager != null) {
                    mService.mFullscreenManager.stop();
                    mService.mFullscreenManager = null;
                }
                break;
            }
            default:
                break;
        }
    }
}
