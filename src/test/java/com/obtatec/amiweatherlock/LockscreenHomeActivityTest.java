package com.obtatec.amiweatherlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obtatec.amiweatherlock.framework.WallpaperState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock's home screen: while the lock shows, the home key lands on nothing new; otherwise it
 * hands over to the scene launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class LockscreenHomeActivityTest {

    @After
    public void lockHidden() {
        WallpaperState.isUpdating = false;
    }

    @Test
    public void homeGoesToTheLauncherUnlessTheLockShows() {
        LockscreenHomeActivity home = Robolectric.buildActivity(LockscreenHomeActivity.class).setup().get();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.way.launcher.SceneLauncherActivity", started.getComponent().getClassName());

        WallpaperState.isUpdating = true;
        LockscreenHomeActivity whileLocked = Robolectric.buildActivity(LockscreenHomeActivity.class).setup().get();
        assertTrue(whileLocked.isFinishing());
        assertNull(shadowOf(whileLocked).getNextStartedActivity());
    }
}
