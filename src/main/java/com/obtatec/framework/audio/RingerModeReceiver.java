package com.obtatec.framework.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RingerModeReceiver extends BroadcastReceiver {
    final AudioManagerHelper helper;

    RingerModeReceiver(final AudioManagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The mode is re-read from the service rather than from the intent extra; listeners run
        // only on a real change.
        int newMode = helper.mAudioManager.getRingerMode();
        if (newMode != helper.ringerMode) {
            int oldMode = helper.ringerMode;
            // The field is updated before listeners run, so a listener that calls isXxxMode sees
            // the new mode.
            helper.ringerMode = newMode;
            synchronized (AudioManagerHelper.listenerLock) {
                List listeners = helper.listeners;
                Iterator iter = new ArrayList(listeners).iterator();
                // Listeners are called while holding listenerLock, so a listener that adds or
                // removes listeners on another thread blocks; iteration runs over a copy, so one
                // that does so on this thread does not disturb it.
                while (iter.hasNext()) {
                    AudioModeListener listener = (AudioModeListener)iter.next();
                    listener.onAudioModeChanged(helper.toAudioMode(oldMode), helper.toAudioMode(newMode));
                }
            }
        }
    }

}
