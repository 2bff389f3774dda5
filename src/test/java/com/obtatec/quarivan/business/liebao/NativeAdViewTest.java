package com.obtatec.quarivan.business.liebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.cmcm.adsdk.nativead.AdLoadListener;
import com.cmcm.adsdk.nativead.BaiduAdLoader;
import com.cmcm.adsdk.nativead.GdtAdLoader;
import com.cmcm.adsdk.nativead.PicksAdLoader;
import com.obtatec.quarivan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    @Test
    public void eachAdNetworksLoaderReportsThatNoAdCame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> failures = new ArrayList<>();
        AdLoadListener listener = new AdLoadListener() {
            public void onAdsLoaded(List ads) {
                failures.add("loaded");
            }

            public void onAdFailed(String error) {
                failures.add(error);
            }

            public void onAdClicked(com.cmcm.baseapi.ads.AdData adData) {
            }

            public void onAdShown(com.cmcm.baseapi.ads.AdData adData) {
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "1101152570");
        params.put("placementid", "1001");
        params.put("load_size", 3);
        new BaiduAdLoader().load(activity, listener, params);
        new GdtAdLoader().load(activity, listener, params);
        new PicksAdLoader().load(activity, listener, params);
        assertEquals(3, failures.size());
        assertFalse(failures.contains("loaded"));
        assertEquals("501", failures.get(1));
    }

    @Test
    public void picksLoaderWithoutALoadSizeStillReportsThatNoAdCame() {
        final List<String> failures = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("placementid", "1001");
        new PicksAdLoader().load(Robolectric.buildActivity(Activity.class).setup().get(), new AdLoadListener() {
            public void onAdsLoaded(List ads) {
            }

            public void onAdFailed(String error) {
                failures.add(error);
            }

            public void onAdClicked(com.cmcm.baseapi.ads.AdData adData) {
            }

            public void onAdShown(com.cmcm.baseapi.ads.AdData adData) {
            }
        }, params);
        assertEquals(1, failures.size());
    }
}
