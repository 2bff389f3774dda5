/*
 * Inflates one banner-style app row and fills it from a Promoter. createView stores the Context,
 * inflates the layout and caches its child views. bindView then sets the icon, the title, the
 * words and the size. It picks the status and button labels from whether the app is installed and
 * from landing_type, and reports the chosen FitType to actionListener. Finally it attaches
 * click listeners. createView must run before bindView, because bindView depends on the cached
 * views and on the context.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.ufp.AppUtils;
import com.umeng.common.logging.UfpLogger;
import com.umeng.common.ufp.net.ImageFetcher;
import com.umeng.common.ufp.util.SizeFormatter;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.ActionListener;
import com.umeng.newxp.controller.XpListenersCenter.FitType;
import com.umeng.newxp.common.AdRequest;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.res.DrawableIds;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.handler.PromoterViewHandler;

public class EwallItemHandler extends PromoterViewHandler {
	private TextView statusText;
	private TextView sizeText;
	private TextView wordsText;
	private TextView titleText;
	private ImageView iconView;
	private Button actionButton;
	private ImageView newTipView;
	/**
	 * Optional observer. Every notification in bindView checks it for null first, so leaving it
	 * unset only skips the FitType reports.
	 */
	ActionListener actionListener;
	Context context;

	protected EwallItemHandler() {
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		setView(View.inflate(context, EwallResourceIds.hlBannerAppItemLayoutId(context), null));
		iconView = (ImageView) getView().findViewById(ViewIds.iconId(context));
		statusText = (TextView) getView().findViewById(ViewIds.statusId(context));
		titleText = (TextView) getView().findViewById(ViewIds.titleId(context));
		wordsText = (TextView) getView().findViewById(ViewIds.descriptionId(context));
		sizeText = (TextView) getView().findViewById(ViewIds.sizeId(context));
		actionButton = (Button) getView().findViewById(ViewIds.actionId(context));
		// the layout may lack the new tip view
		try {
			newTipView = (ImageView) getView().findViewById(ViewIds.newTipId(context));
		} catch (Exception e) {
			newTipView = null;
		}
		if (Logger.enabled) {
			UfpLogger.debug(AdConstants.PACKAGE_NAME,
					"New tip Imageview is " + (newTipView == null ? "null"
							: "not null"));
		}

		// Tagging the root with this handler lets code that holds only the view get back to the
		// handler and its cached child views.
		getView().setTag(this);
		return getView();
	}

	@Override
	public void bindView(final Promoter promoter, Object... params) {
		// params[1] must be an Integer ad index and params[2] an AdRequest. Any other type throws
		// ClassCastException, and params[0] is not read here.
		int adIndex = (Integer) params[1];
		AdRequest adRequest = (AdRequest) params[2];

		iconView.setImageDrawable(context.getResources().getDrawable(
				DrawableIds.defaultIconId(context)));
		if (iconView != null) {
			// ENABLE_SORT selects the seven-argument load overload instead of the four-argument
			// one.
			if(AdConstants.ENABLE_SORT){
				ImageFetcher.load(context, iconView, promoter.icon, false, null, null, true);
			}else{
				ImageFetcher.load(context, iconView, promoter.icon, false);
			}
		}
		if (statusText != null) {
			// Label order: an installed app gets open, landing_type 2, 3 or 4 gets browse, and
			// anything else gets download. For example, an uninstalled app with landing_type 1 is
			// first labelled download.
			if (AppUtils.isAppInstalled(promoter.app_package_name, context)) {
				statusText.setText(StringIds.openId(context));
			} else if (promoter.landing_type == 3 || promoter.landing_type == 2
					|| promoter.landing_type == 4) {
				statusText.setText(StringIds.browseId(context));
			} else {
				statusText.setText(StringIds.downloadId(context));
			}
			// For uninstalled apps a non-empty price then replaces the label, so the example above
			// shows its price instead.
			if (!AppUtils.isAppInstalled(promoter.app_package_name, context)
					&& promoter.price != null && !"".equals(promoter.price)) {
				statusText.setText(promoter.price);
			}
		}
		if (titleText != null) {
			titleText.setText(promoter.title);
		}

		if (wordsText != null) {
			wordsText.setText(promoter.ad_words);
		}

		if (AdConstants.ENABLE_CLICK) {
			if (sizeText != null) {
				sizeText.setText(SizeFormatter.format(context, promoter.size));
			}
		} else {
			if (sizeText != null) {
				sizeText.setVisibility(View.GONE);
			}
		}

		if (actionButton != null) {
			wordsText.setText(promoter.ad_words);
		}

		int id = -2;
		PromoterActionClickListener l = new PromoterActionClickListener(this, promoter,
				adIndex, adRequest);
		if (actionButton != null) {
			// The button follows the same installed and landing_type order as the status text, and
			// each branch also reports its FitType.
			if (AppUtils.isAppInstalled(promoter.app_package_name, context)) {
				id = StringIds.openId(context);
				actionButton.setText(id);
				if (actionListener != null) {
					// 已安装
					actionListener.onAction(getView(), promoter,
							FitType.OPEN);
				}
			} else if (promoter.landing_type == 3
					|| promoter.landing_type == 2
					|| promoter.landing_type == 4) {
				id = StringIds.browseId(context);
				// When the url scheme matches TEL (case ignored), the row is treated as a call:
				// the button text is cleared and PHONE is reported instead of BROWSE.
				String scheme = Uri.parse(promoter.url).getScheme();
				// 打电话
				if (scheme != null
						&& scheme.equalsIgnoreCase(Promoter.UrlScheme.TEL.toString())) {
					actionButton.setText("");
					id = StringIds.callId(context);
					if (actionListener != null) {
						actionListener.onAction(getView(), promoter,
								FitType.PHONE);
					}
				} else {
					// 浏览
					actionButton.setText(id);
					if (actionListener != null) {
						actionListener.onAction(getView(), promoter,
								FitType.BROWSE);
					}
				}
			} else {
				// 下载
				id = StringIds.downloadId(context);
				actionButton.setText(id);
				if (actionListener != null) {
					actionListener.onAction(getView(), promoter,
							FitType.DOWNLOAD);
				}
			}
			// A new_tip of 1 sends a second notification, NEW, and shows the tip image. Any other
			// value hides it, which resets a view that is bound again.
			if (promoter.new_tip == 1) {
				if (actionListener != null) {
					actionListener.onAction(getView(), promoter,
							FitType.NEW);
				}
				if (newTipView != null) {
					newTipView.setVisibility(View.VISIBLE);
				}
			} else {
				if (newTipView != null) {
					newTipView.setVisibility(View.GONE);
				}
			}
			actionButton.setOnClickListener(l);
		}
		// The whole row gets its own listener, which is set even when the action button is absent.
		getView().setOnClickListener(new PromoterClickListener(this, promoter, adIndex,
				adRequest));
	}
}
