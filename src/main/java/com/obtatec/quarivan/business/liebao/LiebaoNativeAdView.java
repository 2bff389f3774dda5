/*
 * Shows a native ad in a layout inflated from XML. onFinishInflate finds the container, sets up
 * the close image, inflates the ad layout and hides the view. startLoading then registers a
 * NativeAdListener on the loader shared through NativeAdManager and starts a load. Two flags
 * decide when setAdVisibility shows the view: adLoaded, set by that listener, and wantsVisible,
 * set by show. Showing the view also switches the matching footer in ObviTecWeatherActivity and
 * fills adView from the loaded ad. When isWifi is false, h opens a confirmation dialog and returns
 * false.
 */
package com.obtatec.quarivan.business.liebao;

import lorrotia.app.q;
import lorrotia.app.r;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.adsdk.c.l;
import com.cmcm.baseapi.a.a_2;
import com.cmcm.baseapi.a.b;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.views.FooterListView;
import com.obtatec.framework.network.NetworkCenter;

public final class LiebaoNativeAdView extends LinearLayout implements b {
	private static final String TAG = "LiebaoNativeAdView";

	private Context mContext;
	private ImageView adImage;
	private RelativeLayout adContainer;
	private View adView;
	private a_2 currentAd;
	private String footerKey;
	private l adLoader;
	/**
	 * Starts at -1, which equals none of the View visibility constants, so the first
	 * setAdVisibility call always counts as a change.
	 */
	private int visibilityState = -1;

	/**
	 * Package-private so that NativeAdListener can set it once a load succeeds.
	 */
	boolean adLoaded = false;
	/**
	 * Set by show, so that a load which finishes later can make the view visible at once.
	 */
	boolean wantsVisible = false;

	public LiebaoNativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	private void loadAd() {
		// Every LiebaoNativeAdView gets the same loader object from the NativeAdManager singleton.
		adLoader = NativeAdManager.getInstance().getAdLoader();
		adLoader.a(new NativeAdListener(this));
	}

	private void renderAd() {
		a_2 currAd = adLoader.sg();
		// With no ad, the state becomes GONE. That hides the footer but does not call renderAd
		// again.
		if (currAd == null) {
			setAdVisibility(View.GONE);
			return;
		}
		ImageView imageView;
		String imageUrl = currAd.rW();
		// The main image needs only a non-null URL. The icon needs a non-empty URL, and its view
		// is made visible before loading.
		if (imageUrl != null) {
			imageView = (ImageView) adView.findViewById(R.id.ad_image);
			ImageLoader.loadImageInto(imageView, imageUrl);
		}
		String iconUrl = currAd.rV();
		if (!TextUtils.isEmpty(iconUrl)) {
			imageView = (ImageView) adView.findViewById(R.id.ad_icon);
			imageView.setVisibility(View.VISIBLE);
			ImageLoader.loadImageInto(imageView, iconUrl);
		}
		TextView textView = (TextView) adView.findViewById(R.id.ad_title);
		String adTitle = currAd.getAdTitle();
		textView.setText(adTitle);
		Button button = (Button) adView.findViewById(R.id.ad_call_to_action);
		String actionText = currAd.rY();
		button.setText(actionText);
		textView = (TextView) adView.findViewById(R.id.ad_body);
		textView.setText(currAd.sb());
		// The container's old contents are replaced by adView. If there is no container, adView is
		// filled but never attached.
		if (adContainer != null) {
			adContainer.removeAllViews();
			adContainer.addView(adView);
		}
		// The previous ad gets rG before it is replaced. The new ad is then bound to adView and
		// handed this view through a.
		if (currentAd != null) {
			currentAd.rG();
		}
		currentAd = currAd;
		currentAd.bv(adView);
		currentAd.a(this);
	}

	private void showAdConfirmDialog(final a_2 ad) {
		TextView textView = new TextView(mContext);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// The left padding comes from a dimension resource in pixels, while the other three sides
		// are raw pixel values.
		textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.sliding_menu_layout_text_3dp), 5, 20, 5);
		textView.setText(R.string.no_wifi_download_notice);

		final r builder = new r(mContext);
		// Confirm goes to an AdDialogClickListener for the given ad. Cancel is given no listener.
		builder.a(R.string.no_wifi_download_confirm, new AdDialogClickListener(this, ad)).b(R.string.no_wifi_download_cancel, null)
				.f(textView).t(R.string.ad_no_wifi_title);
		final q dialog = builder.ep();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void show() {
		wantsVisible = true;
		// Until a load finishes the view stays GONE. NativeAdListener shows it later because
		// wantsVisible is now set.
		if (adLoaded) {
			setAdVisibility(View.VISIBLE);
		} else {
			setAdVisibility(View.GONE);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		adContainer = (RelativeLayout) findViewById(R.id.ad_container);
		// adImage holds the small close button view and is given the close drawable.
		adImage = (ImageView) findViewById(R.id.ad_small_close_btn);
		adImage.setImageResource(R.drawable.weather_banner_ad_close);
		// Inflated without a parent. Only renderAd attaches it to the container.
		adView = View.inflate(mContext, R.layout.ad_layout, null);
		if (adContainer != null) {
			adContainer.removeAllViews();
		}
		// Starts hidden. Only setAdVisibility makes it visible.
		setVisibility(View.GONE);
	}

	public void destroyAd() {
		if (currentAd != null) {
			currentAd.rG();
		}
	}

	public void startLoading() {
		loadAd();
		// adLoader is whatever the manager returned, so a null loader simply skips the start call.
		if (adLoader != null) {
			adLoader.sr();
		}
	}

	public void setFooterKey(String footerKey) {
		this.footerKey = footerKey;
	}

	public void setAdVisibility(int visibility) {
		// The view's own visibility is applied on every call, even when the stored state does not
		// change.
		setVisibility(visibility);

		// The footer update and rendering run only when the state changes, and only for a
		// ObviTecWeatherActivity context with a footer under footerKey. Repeated VISIBLE calls do
		// not re-render.
		if (visibilityState != visibility) {
			visibilityState = visibility;
			if (mContext != null && mContext instanceof ObviTecWeatherActivity) {
				FooterListView footerView = ((ObviTecWeatherActivity) mContext).findFooterView(footerKey);
				if (footerView != null) {
					footerView.setFooterVisible(visibility);
					if (visibility == View.VISIBLE) {
						renderAd();
					}
				}
			}
		}
	}

	// Returns false when the click is held back for the confirmation dialog.
	@Override
	public boolean h(a_2 ad) {
		// On Wi-Fi, true is returned with no dialog. Otherwise the dialog decides, through
		// AdDialogClickListener, whether the ad is acted on.
		boolean showAd = !NetworkCenter.getInstance().isWifi();
		boolean callToAction = true;
		if (showAd) {
			showAdConfirmDialog(ad);
			callToAction = false;
		}
		return callToAction;
	}
}
