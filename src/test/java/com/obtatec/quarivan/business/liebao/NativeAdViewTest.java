package com.obtatec.quarivan.business.liebao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.obtatec.quarivan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The native ad slot under the main screen's list: the ad network's stand-in brings no ad, so
 * the slot stays hidden after loading and after it is asked to show.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    @Test
    public void withNoAdBroughtTheSlotStaysHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiebaoNativeAdView slot = (LiebaoNativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.cool_wind_native_ad_content_view, null);

        slot.startLoading();
        shadowOf(Looper.getMainLooper()).idle();
        slot.show();

        assertEquals(View.GONE, slot.getVisibility());
        slot.destroyAd();
    }
}
