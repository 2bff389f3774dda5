package com.obtatec.quarivan.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher-icon helper the start initialises: it follows the icon package's install and
 * removal, and opens the splash through the launcher alias's shadow action (widgets, push and
 * notifications call it).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherIconTest {

    @Test
    public void theIconPackageIsFollowedAndTheSplashOpensThroughTheAlias() {
        Application app = RuntimeEnvironment.getApplication();
        LauncherIconManager manager = LauncherIconManager.getInstance();
        // The start's set-up, on this test's application (the app's singletons keep the first
        // test's one).
        manager.init(app);
        assertFalse(manager.isIconApkExist());

        Uri icon = Uri.parse("package:" + app.getPackageName() + ".icon");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, icon));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(manager.isIconApkExist());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, icon));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(manager.isIconApkExist());

        manager.launchSplash();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".SplashActivity_Shadow", started.getAction());
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertEquals("com.obvitec.weather.SplashActivity", target.activityInfo.targetActivity);
    }
}
