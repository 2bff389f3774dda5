/*
 * Requests native ads from Baidu for one placement and turns each non-null response into a
 * BaiduAd. The list, or the error code's text, goes to the AdLoadListener given to load.
 */
package com.cmcm.adsdk.nativead;

import android.content.Context;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.cmcm.adsdk.base.AdViewBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BaiduAdLoader extends FeedAdBase implements BaiduNative.BaiduNativeNetworkListener {
	Map params;
	AdLoadListener listener;
	Context context;

	public final void load(Context context, AdLoadListener listener, Map params) {
        this.context = context;
        this.listener = listener;
        this.params = params;
	    String placementId = (String) this.params.get("placementid");
	    // placementid and load_size are read without checks; a missing load_size throws
	    // NullPointerException when it is unboxed to int.
	    int loadSize = (Integer) this.params.get("load_size");
	    BaiduNative baidu = new BaiduNative(this.context, placementId, this);
        baidu.makeRequest(new RequestParameters.Builder().keywords("游戏,职场").setAdsType(3).setAdCount(loadSize).build());
    }

    @Override
    public final void onNativeFail(NativeErrorCode errorCode) {
        if (this.listener != null) {
            this.listener.onAdFailed(errorCode.toString());
        }
    }

    @Override
    public final void onNativeLoad(List responses) {
        // A null or empty list produces no callback at all; null entries are skipped, so a list
        // holding only nulls yields onAdsLoaded with an empty list.
        if ((responses != null) && (!responses.isEmpty())) {
            ArrayList<AdViewBase> ads = new ArrayList<>();
            for (NativeResponse nativeResponse : (List<NativeResponse>) responses) {
                if (nativeResponse != null) {
                    ads.add(new BaiduAd(this, nativeResponse));
                }
            }
            if (this.listener != null) {
                this.listener.onAdsLoaded(ads);
            }
        }
    }
}
