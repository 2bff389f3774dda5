/*
 * Full-screen activity that stays up only while WallpaperState.isUpdating is set. onCreate
 * registers it with WallpaperState and adds an UnlockCallback to HomeKeyWatcher, and onDestroy
 * removes that callback again. onResume adds window flags and finishes at once when no update is
 * running. A home-key press ends the activity through UnlockCallback, and postFinishTask queues a
 * StartActivityTask that reopens it 200 ms later if the update is still going.
 */
package com.obtatec.amiweatherlock.view;

import android.app.ActionBar;
import android.app.Activity;
import android.app.KeyguardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.framework.HomeKeyListener;
import com.obtatec.framework.HomeKeyWatcher;

public class DefaultActivity extends Activity {
    private HomeKeyListener unlockCallback;

    static void postFinishTask() {
        Handler handler = WallpaperState.getInstance().getHandler();
        // Nothing is posted when WallpaperState has no handler, so in that case the activity is
        // not reopened.
        if (handler != null) {
            handler.postDelayed(new StartActivityTask(), 0xc8);
        }
    }

    public void restoreUiAndFinish() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperState.getInstance().clearHandler();
        WallpaperState.getInstance().setActivity(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The instance is kept in a field because onDestroy must pass the same object to
        // removeListener.
        unlockCallback = new UnlockCallback(this);
        HomeKeyWatcher.getInstance().addListener(unlockCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HomeKeyWatcher.getInstance().removeListener(unlockCallback);
        WallpaperState.getInstance().clearActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
        int flags;
        if (keyguardManager.isKeyguardSecure()) {
            flags = 1080;
        } else {
            flags = 4195384;
        }
        getWindow().addFlags(flags);
        if (!WallpaperState.isUpdating) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            finish();
        }
    }
}
