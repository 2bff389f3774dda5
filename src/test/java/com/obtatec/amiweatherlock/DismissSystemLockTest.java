package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The keyguard dismissal screen: its window dismisses the system keyguard and shows over it, and
 * it closes once the keyguard is unlocked.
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
}
