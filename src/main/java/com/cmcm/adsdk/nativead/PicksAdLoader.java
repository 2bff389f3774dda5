/*
 * Loads ads for one numeric placement through PicksMob and wraps every Ad result in a PicksAd. The
 * list, or the error info's text, goes to the AdLoadListener given to load.
 */
package com.cmcm.adsdk.nativead;

import android.content.Context;

import com.alterel.ui.app.market.Ad;
import com.picksinit.ErrorInfo;
import com.picksinit.ICallBack;
import com.picksinit.PicksMob;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PicksAdLoader extends FeedAdBase implements ICallBack {
	private int loadSize;
	String placementId;
	AdLoadListener listener;
	private Map params;
	Context context;
	
	public PicksAdLoader() {
		// Default batch size, kept when params hold no load_size.
		this.loadSize = 1;
	}
	
	public final void load(Context context, AdLoadListener listener, Map params) {
        this.context = context;
	    this.listener = listener;
        this.params = params;
        placementId = (String) this.params.get("placementid");
		Object size = this.params.get("load_size");
		if (size != null) {
			loadSize = (Integer) size;
		}
		// placementid must parse as an int, or Integer.valueOf throws NumberFormatException; for
		// example "1234" loads placement 1234 with size 1 when load_size is absent.
		PicksMob.getInstance().loadad(Integer.valueOf(placementId).intValue(), this, loadSize, 0);
    }

    @Override
    public final void onLoadSuccess(List results) {
        if (results != null && !results.isEmpty()) {
            ArrayList<PicksAd> ads = new ArrayList<>();
            for (Object result : results) {
                // Results that are not Ad are skipped; a null or empty result list gives no
                // callback.
                if (result instanceof Ad) {
                    ads.add(new PicksAd(this, (Ad) result));
                }
            }
            if (this.listener != null) {
                this.listener.onAdsLoaded(ads);
            }
        }
    }

    @Override
    public final void onLoadError(ErrorInfo errorInfo) {
        if (this.listener != null) {
            this.listener.onAdFailed(errorInfo.toString());
        }
    }

    @Override
    public final void onPreExecute() {

    }
}
