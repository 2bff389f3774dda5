package com.obtatec.quarivan.business.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.WindowManager;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.quarivan.StoredWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The full-screen weather scene: with the main city's forecast it picks the effect of the day's
 * weather and shows it in a window over the screen until stopped; with no forecast nothing shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FullscreenAnimationTest {

    /** The windows of the process's window manager, the one the overlay adds its view to. */
    private static List windows() {
        WindowManager manager = (WindowManager) AppComponents.appContext.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    @Test
    public void theMainCitysWeatherPlaysFullScreenUntilStopped() throws Exception {
        FullscreenAnimationManager manager = FullscreenAnimationManager.getInstance();
        StoredWeather.clearCities();
        StoredWeather.reloadForecasts();
        // The manager is the process's: an earlier scene may still be held, and no new one comes.
        AnimationController earlier = manager.getAnimation();
        manager.start();
        assertSame(earlier, manager.getAnimation());

        StoredWeather.storeMainCity(RuntimeEnvironment.getApplication(), "北京", "101010100");
        manager.start();

        WindowOverlay overlay = (WindowOverlay) manager.getAnimation();
        assertNotNull(ReflectionHelpers.getField(overlay.mView, "mEffect"));
        assertTrue(windows().contains(overlay.mView));

        manager.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.removed);
        assertFalse(windows().contains(overlay.mView));
    }

    @Test
    public void aRainCloudFallsAlongItsFifteenDegreeTilt() {
        RainFullScreenEffect scene = new RainFullScreenEffect(RuntimeEnvironment.getApplication(), 25);
        Cloud cloud = new Cloud(scene, new ColorDrawable(), 1, 12, false);
        Point at = ReflectionHelpers.getField(cloud, "mPosition");
        at.set(0, 0);
        cloud.update();
        // 12 px down at 15° is tan(15°)·12 = 3 px across.
        assertEquals(new Point(3, 12), at);
    }
}
