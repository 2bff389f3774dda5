/*
 * Runs once when the app process starts. It publishes the application as the shared context in
 * AppGlobals, opens the lock storage, starts StarLockService and turns off the system keyguard,
 * then logs the files directory. AppGlobals.appContext is set as the first step, before the
 * storage and the service are touched.
 */
package com.obtatec.amiweatherlock.framework;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.obtatec.amiweatherlock.StarLockService;
import com.obtatec.amiweatherlock.storage.LockStorage;

public class LockApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // ////////////////////////初始化////////////////////////////
        AppGlobals.appContext = this;
        LockStorage database = new LockStorage();
        database.open();

        // /////////////////////////打开服务////////////////////////
        Intent intent = new Intent(this, StarLockService.class);
        startService(intent);
       
        disableKeyguard();
        LockLog.log(" dir " + AppGlobals.appContext.getFilesDir());
    }

    @SuppressWarnings({ "deprecation" })
    private void disableKeyguard() {
        KeyguardManager mKeyguardManager = (KeyguardManager) this
                .getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock mKeyguardLock = mKeyguardManager
                .newKeyguardLock("QuariVanLock");
        // This uses the deprecated KeyguardLock API, which is why the warning is suppressed. The
        // lock object is a local, so no reference to it is kept after this method returns.
        mKeyguardLock.disableKeyguard();
    }

}
