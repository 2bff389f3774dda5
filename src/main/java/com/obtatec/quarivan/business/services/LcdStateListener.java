package com.obtatec.quarivan.business.services;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.obtatec.framework.component.AppComponents;

/**
 * Follows the default display's state between screen on and screen off and tells the unlock
 * detector when the display is fully on.
 */
final class LcdStateListener implements DisplayManager.DisplayListener {
    private static LcdStateListener sInstance;
    private UnlockDetector mDetector;
    private boolean mListening;

    static synchronized LcdStateListener getInstance() {
        if (sInstance == null) {
            sInstance = new LcdStateListener();
        }
        return sInstance;
    }

    void setDetector(UnlockDetector detector) {
        mDetector = detector;
    }

    private DisplayManager getDisplayManager() {
        return (DisplayManager) AppComponents.appContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    void startListening() {
        DisplayManager manager = getDisplayManager();
        if (!mListening) {
            manager.registerDisplayListener(this, null);
            mListening = true;
        }
        onDisplayChanged(Display.DEFAULT_DISPLAY);
    }

    void stopListening() {
        if (mListening) {
            getDisplayManager().unregisterDisplayListener(this);
            mListening = false;
        }
        if (mDetector != null) {
            mDetector.onScreenStateChanged(false);
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        Display display = getDisplayManager().getDisplay(displayId);
        if (displayId == Display.DEFAULT_DISPLAY && display != null && mDetector != null) {
            mDetector.onScreenStateChanged(display.getState() == Display.STATE_ON);
        }
    }
}
