/*
 * Activity whose window is set up to show over the keyguard and ask the system to dismiss it. The
 * window setup runs once in onCreate. Each resume hands this activity to a DismissLockRunnable on
 * a new background thread. isSystemLock reads the KeyguardManager state, logs it and reports
 * whether the keyguard is currently locked.
 */
package com.obtatec.amiweatherlock;

import lorrotia.app.AmigoActivity;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.amiweatherlock.framework.WallpaperState;

/**
 * 
 * Activity that dismisses the system keyguard.
 * 
 */
public class DismissSystemLock extends AmigoActivity {
    /**
     * Logs the locked, restricted-input and secure states in that order, then returns only the
     * locked state.
     */
    private boolean isSystemLock() {
        Log.d("kglock", "~~~~~~~~~~isSystemLock~~~");
        KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardManager.newKeyguardLock(this.getPackageName());
        Log.d("kglock", keyguardManager.isKeyguardLocked() + "," + keyguardManager.inKeyguardRestrictedInputMode()
                + "," + keyguardManager.isKeyguardSecure());
        return keyguardManager.isKeyguardLocked();
    }
    
    private void setFlagSystemKeyguard() {
        // requestWindowFeature only takes effect before any content is added, so this method must
        // run in onCreate ahead of any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        // Dismiss-keyguard and show-when-locked together let the window appear over the lock
        // screen and ask the system to drop it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // The extra window flag is only requested when the navi keyguard is not supported; a
        // SecurityException is logged and the activity continues without it.
        if (!WallpaperState.getInstance().isNaviKeyguardSupported()) {
            try {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // Full screen follows the vendor-build switch, so the status bar stays visible when it
        // is off.
        if (BuildFlags.isEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Log.d("kglock", "~~~~~~~~~~setFlagSystemKeyguard~~~");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so the window flags are in place before the window is
        // shown.
        setFlagSystemKeyguard();
    }
    
    @Override
    protected void onDestroy() {
        Log.d("kglock", "~~~~~~~~~~onDestroy~~~");
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Every onResume starts a fresh thread, so returning to the activity repeats the dismiss
        // work.
        new Thread(new DismissLockRunnable(this)).start();
    }
}
