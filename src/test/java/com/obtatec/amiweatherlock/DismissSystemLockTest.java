package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Process;
import android.view.WindowManager;

import com.obtatec.quarivan.application.RootApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;

/**
 * The keyguard dismissal screen: its window dismisses the system keyguard and shows over it, and
 * it closes once the keyguard is unlocked. The lock-screen process's start turns the keyguard off.
 */
@RunWith(RobolectricTestRunner.class)
public class DismissSystemLockTest {

    @Test
    public void windowDismissesTheKeyguardThenCloses() throws Exception {
        DismissSystemLock screen = Robolectric.buildActivity(DismissSystemLock.class).setup().get();
        int flags = screen.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lockProcessStartTurnsOffTheKeyguard() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.obtatec.quarivan.lockscreen", Process.myPid(), null)));
        RootApplication lockProcess = new RootApplication();
        shadowOf(lockProcess).callAttach(app.getBaseContext());
        lockProcess.onCreate();
        KeyguardManager.KeyguardLock keyguard = ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
        assertFalse(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(keyguard)).isEnabled());
    }
}
