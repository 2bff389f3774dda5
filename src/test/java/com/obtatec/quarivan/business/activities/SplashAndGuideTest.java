package com.obtatec.quarivan.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.cmcm.adsdk.splashad.CMSplashAdView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.StoredWeather;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obvitec.weather.SplashActivity;
import com.obtatec.framework.component.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The splash asks for the runtime permissions, and once they are answered and its timer is over it
 * opens the first-run guide; a tap on the guide marks it seen and goes on to the city chooser
 * while no city is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SplashAndGuideTest {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StoredWeather.clearCities();
        // A fresh start: no screen of an earlier test is left on the app's activity stack.
        ActivityStack.getInstance().finishAllActivities();
    }

    @Test
    public void theSplashAsksForPermissionsThenOpensTheGuideOnTheFirstRun() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Intent asked = shadowOf(splash).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());

        shadowOf(app).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[] { 0, 0, 0, 0 });
        // Away from the screen while its timer runs out, it moves on when it comes back.
        controller.pause();
        Thread.sleep(4500);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        controller.resume();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppDataHolder.getInstance().isInitialized());
    }

    @Test
    public void withTheAdSwitchedOnTheSplashShowsItsAdViewAndMovesOnWhenNoAdComes() {
        AppDataHolder.getInstance().getSettings().setLiebaoAdStatus(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup adContainer = (ViewGroup) splash.findViewById(R.id.ad_container);
        assertTrue(adContainer.getChildAt(0) instanceof CMSplashAdView);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewGuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTapOnTheGuideMarksItSeenAndOpensTheChooserWithoutACity() {
        assertTrue(AppDataHolder.getInstance().getSettings().isShowGuideFinished());
        NewGuideActivity guide = Robolectric.setupActivity(NewGuideActivity.class);
        guide.findViewById(R.id.new_guide_pic).performClick();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(AppDataHolder.getInstance().getSettings().isShowGuideFinished());
    }
}
