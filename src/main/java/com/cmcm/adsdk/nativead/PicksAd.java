/*
 * Wraps one Picks Ad as a FeedAdViewBase. registerView attaches listeners and starts an
 * AdRenderer, passing this object as its interaction listener, and unregisterView stops that
 * renderer. Clicks on download apps go to the base class's download handling and all others go to
 * handleClick. handleClick sends the click to PicksMob with a finish listener and notifies the
 * loader's AdLoadListener.
 */
package com.cmcm.adsdk.nativead;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alterel.ui.app.market.Ad;
import com.cmcm.adsdk.base.AdInteractionListener;
import com.cmcm.adsdk.base.AdRenderer;
import com.cmcm.adsdk.base.FeedAdViewBase;
import com.cmcm.adsdk.common.AdUtils;
import com.cmcm.adsdk.utils.log.Logger;
import com.picksinit.PicksMob;

final class PicksAd extends FeedAdViewBase implements View.OnClickListener, View.OnTouchListener, AdInteractionListener {
	private View adView;
    private AdRenderer renderer;
    final PicksAdLoader loader;
	private Ad ad;

    public PicksAd(PicksAdLoader loader, Ad ad) {
        super();
	    this.loader = loader;
        this.ad = ad;
	    boolean b = false;
        // Extra pictures are copied only for show types 70003 and 70002.
        if (ad.getAppShowType() == 70003 || ad.getAppShowType() == 70002) {
            Logger.log("CMCMADSDK", "70003|70002 pic size=" + ad.getExtPics().size());
            setExtPics(ad.getExtPics());
        }
	    setPlacementId(loader.placementId);
	    this.setTitle(ad.getTitle());
	    setImageUrl(ad.getBackground());
	    setIconUrl(ad.getPicUrl());
	    setButtonText(ad.getButtonTxt());
	    setDescription(ad.getDesc());
	    setRating(ad.getRating());
	    setDownloadCount(ad.getDownloadNum());
	    // The ad is a download app only when the mt type is 8, and has priority only when
	    // getPriority() returns exactly 1.
	    setDownloadApp(ad.getMtType() == 8);
	    setPriority(this.ad.getPriority() == 1 ? true : b);
	}

    @Override
    public final void registerView(View view) {
        if (view != null) {
            this.adView = view;
	        this.registerListeners(view, this, this);
	        // The renderer's flag is true only for resource type 56.
	        boolean b = ad.getResType() == 56;
            this.renderer = new AdRenderer(this.loader.context, view, this, b);
	        this.renderer.start();
        }
    }

    @Override
    public final String getAdTypeName() {
        return "cm";
    }

    @Override
    public final void unregisterView() {
	    this.unregisterListeners(this.adView);
        if (this.adView != null) {
            this.adView = null;
        }
        // Without a prior registerView the renderer is null and the stop is skipped.
        if (this.renderer != null) {
            this.renderer.stop();
        }
    }

    @Override
    public final Object getAdObject() {
        return ad;
    }

    @Override
    public final void handleClick() {
	    PicksMob.getInstance().onClickAdNoDialog(this.loader.context, this.loader.placementId, this.ad, new PicksClickFinishListener(this));
	    if (this.loader.listener != null) {
            this.loader.listener.onAdClicked(this);
        }
    }

    @Override
    public final void onClick(View v) {
        if (isDownloadApp()) {
	        handleDownloadClick(this.loader.context);
        } else {
	        this.handleClick();
        }
        // The click listener is told after either path, with whether the ad is a download app.
        if (clickListener != null) {
	        clickListener.onClickFinished(isDownloadApp());
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public final void onImpression() {
        // The render report is sent only when the render code is not -1 and the tag is non-empty;
        // the impression is reported either way.
        if (getRenderCode() != -1 && !TextUtils.isEmpty(getRenderTag())) {
	        PicksMob.getInstance().reportRender(ad, this.loader.placementId, getRenderTag(), getRenderCode());
        }
        this.reportImpression();
    }

    @Override
    public final boolean hasExpired() {
        // Any one of these marks the ad expired: its package is already installed, the ad is not
        // available, or it has already been shown.
        return AdUtils.isPackageInstalled(this.loader.context, ad.getPkg()) || !ad.isAvailAble() || ad.isShowed();
    }

}
