/*
 * Shared base for lockscreen strategies: it answers whether the launcher or the system lockscreen
 * is on top and lets a caller wait until the lockscreen is gone. The lockscreen test matches
 * DataService.isLocked: the keyguard restricts input and the network-available flag is false.
 */
package com.obtatec.quarivan.business.services;

import android.app.KeyguardManager;
import android.content.Context;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.business.fullscreen.FullscreenAnimationManager;
import com.obtatec.framework.component.AppContextHolder;

abstract class LockStateBase implements LockscreenStrategy {
    /** True while waiting for the system lockscreen to be dismissed */
    private volatile boolean waitingForUnlock;
    
    private KeyguardManager keyguardManager;
    
    LockStateBase() {
        // Reads AppContextHolder.appContext at construction, so that context must be set before
        // any subclass is created.
        keyguardManager = (KeyguardManager) AppContextHolder.appContext
                .getSystemService(Context.KEYGUARD_SERVICE);
    }
    
    protected KeyguardManager getKeyguardManager() {
        return keyguardManager;
    }
    
    @Override
    public boolean isLauncherOnTop() {
        return FullscreenAnimationManager.getInstance().isLauncherOnTop();
    }
    
    @Override
    public boolean isSystemLockscreenOnTop() {
        return keyguardManager.inKeyguardRestrictedInputMode() 
                && !AppRuntime.getInstance().isNetworkAvailable();
    }
    
    @Override
    public void handleSystemLockscreen() {
        // Blocks the calling thread, checking every 10 ms, until the lockscreen is gone or
        // clearTopApp on another thread clears the volatile flag. An interrupt is printed and the
        // loop continues.
        waitingForUnlock = true;
        while (waitingForUnlock && isSystemLockscreenOnTop()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        waitingForUnlock = false;
    }
    
    @Override
    public void clearTopApp() {
        waitingForUnlock = false;
    }

    @Override
    public String getTopProcessName() {
        return FullscreenAnimationManager.getInstance().getTopProcessName();
    }
}
