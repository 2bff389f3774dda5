/*
 * Turns system broadcasts for connectivity, screen on and off, time or time-zone change and user
 * unlock into calls on one registered WeatherEventListener. The listener is held through a weak
 * reference, so each branch reads it again and skips the call once it has been collected or was
 * never set. Screen-off and user-present also change the user-present flag in AppDataHolder, which
 * the lock-screen checks read.
 */
package com.obtatec.quarivan.business.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.WeatherAppState;

import java.lang.ref.WeakReference;

public class WeatherBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "WeatherBroadcastReceiver";

    private final Object mLock = new Object();
    /**
     * A raw WeakReference, so each read is cast back to WeatherEventListener; null until
     * setListener runs.
     */
    private WeakReference mListenerRef;

    public WeatherBroadcastReceiver(WeatherAppState weatherAppState) {
    }

    /**
     * Replaces any earlier listener, so only the latest one gets events.
     */
    public void setListener(WeatherEventListener listener) {
        synchronized (mLock) {
            mListenerRef = new WeakReference(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (mListenerRef != null) {
                WeatherEventListener listener = (WeatherEventListener) mListenerRef.get();
                if (listener != null) {
                    listener.onConnectivityChanged();
                }
            }
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // Cleared on screen off so a restricted keyguard counts as locked again after the
            // screen lights; only ACTION_USER_PRESENT below sets it back to true.
            AppDataHolder.getInstance().setUserPresent(false);
            if (mListenerRef != null) {
                WeatherEventListener listener = (WeatherEventListener) mListenerRef.get();
                if (listener != null) {
                    listener.onScreenOff();
                }
            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            if (mListenerRef != null) {
                WeatherEventListener listener = (WeatherEventListener) mListenerRef.get();
                if (listener != null) {
                    listener.onScreenOn();
                }
            }
        } else if (action.equals(Intent.ACTION_TIME_CHANGED)
                || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            if (mListenerRef != null) {
                WeatherEventListener listener = (WeatherEventListener) mListenerRef.get();
                if (listener != null) {
                    // A time or zone change passes true as refreshLocation.
                    listener.refreshWeather(true);
                }
            }

        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            AppDataHolder.getInstance().setUserPresent(true);

        }

    }

}
