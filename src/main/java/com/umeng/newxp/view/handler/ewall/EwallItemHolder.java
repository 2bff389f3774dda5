/*
 * Binds one promoter to a row inflated from the banner-app item layout. createView must run first,
 * since it stores the context and finds the child views that bind fills. bind picks the action
 * label and the FitType sent to bindListener from install state, landing type and URL scheme. It
 * then wires the button and the whole row to separate click listeners.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.logging.AppHelper;
import com.umeng.common.logging.UfpLogger;
import com.umeng.common.ufp.net.IconLoader;
import com.umeng.common.ufp.util.FormatUtils;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.controller.RequestParams;
import com.umeng.newxp.controller.XpListenersCenter.FitType;
import com.umeng.newxp.res.DrawableIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.handler.ItemViewHolder;

public class EwallItemHolder extends ItemViewHolder {

	private TextView priceView;
	private TextView titleView;
	private TextView adWordsView, sizeView;
	private ImageView iconView,newTipView;
	private Button actionButton;

	PromoterBindListener bindListener;
	/**
	 * Set by createView; bind and both click listeners read it.
	 */
	Context context;

	protected EwallItemHolder() {
	}

	@Override
	public void bind(Promoter p, Object... objects) {
		// Only objects[1] (the row position, an Integer) and objects[2] (the RequestParams) are
		// read, so callers must pass at least three arguments.
		int pos = (Integer) objects[1];
		RequestParams params = (RequestParams) objects[2];

		iconView.setImageDrawable(context.getResources().getDrawable(
				DrawableIds.defaultIconId(context)));
		if (iconView != null) {
			if (AdConstants.fullIconLoad) {
				IconLoader.load(context, iconView, p.icon, false,
						null, null, true);
			} else {
				IconLoader.load(context, iconView, p.icon, false);
			}
		}
		// Label rule: installed apps get the open string; otherwise landing types 2, 3 and 4 get
		// the browse string and every other type the download string.
		if (priceView != null) {
			if (AppHelper.isInstalled(p.app_package_name, context)) {
				priceView.setText(StringIds.openId(context));
			} else {
				if (p.landing_type == 3 || p.landing_type == 2 || p.landing_type == 4) {
					priceView.setText(StringIds.browseId(context));
				} else {
					priceView.setText(StringIds.downloadId(context));
				}
			}
			// For an app not installed, a non-empty price replaces the label just set; e.g.
			// landing_type 1 with price "1.99" shows 1.99 instead of the download string.
			if (!AppHelper.isInstalled(p.app_package_name, context)
					&& p.price != null && !"".equals(p.price)) {
				priceView.setText(p.price);
			}
		}

		if (titleView != null) {
			titleView.setText(p.title);
		}
		if (adWordsView != null) {
			adWordsView.setText(p.ad_words);
		}
		if (AdConstants.showSize) {
			if (sizeView != null)
				sizeView.setText(FormatUtils.formatSize(context, p.size));
		} else {
			if (sizeView != null)
				sizeView.setVisibility(View.GONE);
		}
		if (actionButton != null) {
			adWordsView.setText(p.ad_words);
		}

		PrimaryActionListener l = new PrimaryActionListener(this, p, pos, params);
		if (actionButton != null) {
			if (AppHelper.isInstalled(p.app_package_name, context)) {
				actionButton.setText(StringIds.openId(context));
				if (bindListener != null)
					bindListener.bindView(getView(), p, FitType.OPEN);
			} else {
				if (p.landing_type == 3 || p.landing_type == 2 ||p.landing_type == 4 ) {
					int drawableBrowser = StringIds.browseId(context);
					// For landing types 2, 3 and 4, a scheme equal to Promoter.Scheme.TEL's string
					// (ignoring case) clears the button text and reports PHONE; any other scheme,
					// or none, reports BROWSE.
					String scheme = Uri.parse(p.url).getScheme();
					if (scheme != null && scheme.equalsIgnoreCase(Promoter.Scheme.TEL.toString())) {
						actionButton.setText("");
						StringIds.callId(context);
						if (bindListener != null)
							bindListener.bindView(getView(), p, FitType.PHONE);
					} else {
						actionButton.setText(drawableBrowser);
						if (bindListener != null)
							bindListener.bindView(getView(), p, FitType.BROWSE);
					}
				} else {
					actionButton.setText(StringIds.downloadId(context));
					if (bindListener != null)
						bindListener.bindView(getView(), p, FitType.DOWNLOAD);
				}
			}
			
			// new_tip of 1 reports NEW on top of the FitType above, so bindListener can get two
			// calls for one row; the tip icon is only updated when the row has an action button.
			if (p.new_tip == 1) {
				if (bindListener != null)
					bindListener.bindView(getView(), p, FitType.NEW);
				if(newTipView!=null){
					newTipView.setVisibility(View.VISIBLE);
				}
			}else{
				if(newTipView!=null){
					newTipView.setVisibility(View.GONE);
				}
			}
			actionButton.setOnClickListener(l);
		}
		// The whole row gets the secondary listener, which passes false where the button's
		// listener passes true to PromoterClickHandler.handle.
		SecondaryActionListener l1;
		l1 = new SecondaryActionListener(this, p, pos, params);
		getView().setOnClickListener(l1);
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		View convertView = View.inflate(context,
				EwallResourceIds.getHlBannerAppItemLayout(context), null);
		setView(convertView);
		// Any of these lookups may yield null if the layout lacks the id, which is why bind checks
		// each view before use.
		iconView = (ImageView) getView().findViewById(ViewIds.iconId(context));
		priceView = (TextView) getView().findViewById(ViewIds.priceId(context));
		titleView = (TextView) getView().findViewById(ViewIds.titleId(context));
		adWordsView = (TextView) getView().findViewById(ViewIds.descriptionId(context));
		sizeView = (TextView) getView().findViewById(ViewIds.sizeId(context));
		actionButton = (Button) getView().findViewById(ViewIds.actionId(context));
		// Any exception from the new-tip lookup leaves newTipView null, and bind then skips the
		// tip icon.
		try {
			newTipView = (ImageView) getView().findViewById(ViewIds.newTipId(context));
		} catch (Exception e) {
			newTipView = null;
		}
		if(UfpLogger.LOG) UfpLogger.debug(AdConstants.LOG_TAG, "New tip Imageview is " + (newTipView ==null?"null":"not null"));
		getView().setTag(this);
		return getView();
	}
}
