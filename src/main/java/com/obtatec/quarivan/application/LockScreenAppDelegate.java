package com.obtatec.quarivan.application;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.framework.AppGlobals;
import com.obtatec.framework.component.BaseApplication;

/**
 * The lock-screen process's delegate: it gives the lock its context, starts the lock service and
 * turns off the system keyguard, the set-up the lock does as a standalone app. As a separate type
 * it fails RootApplication's DefaultAppDelegate check, so Frontia is never set up in the
 * lock-screen process.
 */
public final class LockScreenAppDelegate extends BaseAppDelegate {

    @Override
    public void onAppCreate(BaseApplication app) {
        AppGlobals.appContext = app;
        // By name, as the main process's delegate starts it, so the start does not load the lock.
        app.startService(new Intent().setClassName(app, "com.obtatec.amiweatherlock.StarLockService"));
        // The deprecated KeyguardLock, kept in no field: nothing here turns the keyguard back on.
        ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("QuariVanLock").disableKeyguard();
    }
}
