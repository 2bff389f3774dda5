/*
 * Loads native ads for one app id and placement and wraps each non-null result in a GdtAd. The
 * list, or the error code as a string, goes to the AdLoadListener given to load.
 */
package com.cmcm.adsdk.nativead;

import android.content.Context;

import com.qq.e.ads.c.a_2;
import com.qq.e.ads.c.e;
import com.qq.e.ads.c.f;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广点通原生广告拉取类
 */
public final class GdtAdLoader extends FeedAdBase implements e {
    Map params;
    AdLoadListener listener;
    Context context;

    public final void load(Context context, AdLoadListener listener, Map params) {
        this.context = context;
        this.listener = listener;
        this.params = params;
        String appId = (String) this.params.get("appid");
        String placementId = (String) this.params.get("placementid");
        // appid, placementid and load_size are read without checks; a missing load_size throws
        // NullPointerException when it is unboxed.
        int loadSize = (Integer) this.params.get("load_size");
        a_2 gdtNativeLoader = new a_2(this.context, appId, placementId, this);
        gdtNativeLoader.b(DownAPPConfirmPolicy.NOConfirm);
        gdtNativeLoader.gX(loadSize);
    }

    @Override
    public final void a(f gdtNativeAdData) {

    }

    @Override
    public final void l(List responses) {
        // A null or empty list triggers no callback; null entries are skipped, so an all-null list
        // gives an empty onAdsLoaded.
        if ((responses != null) && (!responses.isEmpty())) {
            ArrayList<GdtAd> ads = new ArrayList<>();
            for (f nativeResponse : (List<f>) responses) {
                if (nativeResponse != null) {
                    ads.add(new GdtAd(this, nativeResponse));
                }
            }
            if (this.listener != null) {
                this.listener.onAdsLoaded(ads);
            }
        }
    }

    @Override
    public final void dS(int errorCode) {
        if (this.listener != null) {
            // The numeric code is passed on as its decimal text, for example 12 becomes "12".
            this.listener.onAdFailed(String.valueOf(errorCode));
        }
    }
}
