/*
 * Callback contract for lock lifecycle events, plus a channel for text messages.
 */
package com.obtatec.amiweatherlock.framework;

public interface LockEventListener {
    public void onStart();
    public void onMessage(String message);
    public void onResume();
    public void onPause();
    public void onStop();
}
