/*
 * Builds and fills one app-style detail row: icon, title, ad words, size, a price or action label
 * and an action button. createView inflates the layout and caches the child views, and it must run
 * first because bind reads the context it stores. bind then picks the labels from install state,
 * landing_type and url scheme, reports the chosen action to an optional PromoterListener, and
 * attaches PromoterDirectClickListener to the button and PromoterActionClickListener to the whole
 * row.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.ufp.PackageUtil;
import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.common.DisplayOptions;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.controller.XpListenersCenter.FitType;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.res.DrawableIds;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.handler.ViewHolder;
import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.view.handler.umwall.WallResourceIds;

public class TuangouDetailHolder extends ViewHolder {
	/**
	 * 图标
	 */
	private ImageView iconView;

	/**
	 * 提示图标，比如：NEW
	 */
	private ImageView newTipView;
	/**
	 * 广告语
	 */
	private TextView wordsView;

	/**
	 * 应用的名字或者是标题
	 */
	private TextView titleView;

	/**
	 * 应用大小
	 */
	private TextView sizeView;

	/**
	 * 价格或操作提示
	 */
	private TextView priceView;

	private Button actionButton;

	/**
	 * Optional callback told which action the row offers and whether it is marked NEW. Nothing in
	 * this class sets it, and every call checks it for null first.
	 */
	PromoterBindListener listener;

	/**
	 * Stored by createView and read throughout bind.
	 */
	Context context;

	protected TuangouDetailHolder() {
		super();
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		FrameLayout root = new FrameLayout(this.context);

		// Because a non-null root is passed, inflate attaches the layout to root and returns root
		// itself. itemView is therefore the same FrameLayout that is returned, and the
		// findViewById calls search the inflated children.
		itemView = View.inflate(context, WallResourceIds.getHlTemplateItemBannerApp(context), root);

		iconView = (ImageView) itemView.findViewById(ViewIds.iconId(context));
		priceView = (TextView) itemView.findViewById(ViewIds.priceId(context));
		titleView = (TextView) itemView.findViewById(ViewIds.titleId(context));
		wordsView = (TextView) itemView.findViewById(ViewIds.descriptionId(context));
		sizeView = (TextView) itemView.findViewById(ViewIds.sizeId(context));
		actionButton = (Button) itemView.findViewById(ViewIds.actionId(context));
		// Any exception while resolving the new-tip id leaves newTipView null. Every later use
		// checks it for null, so layouts without that view still bind.
		try {
			newTipView = (ImageView) itemView.findViewById(ViewIds
					.newTipId(context));
		} catch (Exception e) {
			newTipView = null;
		}
		if (UfpLogger.LOG)
			UfpLogger.debug(
					AdConstants.LOG_TAG,
					"New tip Imageview is "
							+ (newTipView == null ? "null" : "not null"));

		// Stores the holder on its view so that it can be read back with getTag().
		itemView.setTag(this);

		return root;
	}

	/**
	 * 必须按照正确顺序传递参数。 imageLoader = (ImageLoader) args[0]; position =
	 * (Integer) args[1]; config = (AdConfig) args[2]; options = (DisplayOptions)
	 * args[3].
	 */
	@Override
	public void bind(Promoter promoter, Object... args) {
		// Arguments are read by position, so callers must pass them in this order. A missing or
		// wrongly typed argument fails here with an index or cast exception.
		ImageLoader imageLoader = (ImageLoader) args[0];
		int position = (Integer) args[1];
		AdConfig config = (AdConfig) args[2];
		DisplayOptions options = (DisplayOptions) args[3];

		/**
		 * 图标
		 */
		iconView.setImageDrawable(context.getResources().getDrawable(
				DrawableIds.defaultIconId(context)));
		if (iconView != null) {
			imageLoader.displayImage(promoter.icon, iconView, options.imageOptions);
		}

		if (priceView != null) {
			// Picks the label: open if the app is installed, download unless landing_type is 2, 3
			// or 4, and browse otherwise. For example, landing_type 1 and not installed gives the
			// download text.
			if (PackageUtil.isInstalled(promoter.app_package_name,
					context)) {// 已安装的应用显示打开
				priceView.setText(StringIds.openId(context));
			} else if (promoter.landing_type != 2
					&& promoter.landing_type != 3
					&& promoter.landing_type != 4) {
				priceView.setText(StringIds.downloadId(context));
			} else {// 浏览
				priceView.setText(StringIds.browseId(context));
			}
			// A non-empty price overrides the label for apps that are not installed. For example,
			// landing_type 2 with price "9.9" shows "9.9" instead of the browse text.
			if (!(PackageUtil.isInstalled(
					promoter.app_package_name,context))
					&& !TextUtils.isEmpty(promoter.price)) {
				priceView.setText(promoter.price);
			}
		}

		if (titleView != null) {
			titleView.setText(promoter.title);
		}

		if (wordsView != null) {
			wordsView.setText(promoter.ad_words);
		}

		// When sizes are switched off the size view is removed from the layout with GONE, so it
		// takes no space.
		if (AdConstants.SHOW_APP_SIZE) {
			if (sizeView != null) {
				sizeView.setText(android.text.format.Formatter.formatFileSize(context,
						promoter.size));
			}
		} else {
			if (sizeView != null) {
				sizeView.setVisibility(View.GONE);
			}
		}

		if (actionButton != null)
			wordsView.setText(promoter.ad_words);

		PromoterDirectClickListener directclickListener = new PromoterDirectClickListener(
				this, promoter, position, config);
		if (actionButton != null) {
			// Install state is checked first, so an installed app shows the open action whatever
			// its landing_type is.
			if (PackageUtil.isInstalled(promoter.app_package_name, context)/* 已安装 */) {
				actionButton.setText(StringIds.openId(context));
				if (listener != null)
					listener.bindView(itemView, promoter, FitType.OPEN);
			} else {
				if (promoter.landing_type == 2 || promoter.landing_type == 3
						|| promoter.landing_type == 4) {// 浏览或者电话
					int tipid = StringIds.browseId(context);
					// Only landing types 2, 3 and 4 reach this check. A url whose scheme matches
					// TEL, ignoring case, gets the call label and PHONE. Any other scheme, or
					// none, gets browse and BROWSE.
					String scheme = Uri.parse(promoter.url).getScheme();
					if (scheme != null
							&& scheme.equalsIgnoreCase(Promoter.UrlScheme.TEL.toString())) {// 拨打电话
						actionButton
								.setText(StringIds.callId(context));
						tipid = StringIds.callTip(context);

						if (listener != null)
							listener.bindView(itemView, promoter,
									FitType.PHONE);
					} else {// 浏览
						actionButton.setText(tipid);
						if (listener != null)
							listener.bindView(itemView, promoter,
									FitType.BROWSE);
					}
				} else {
					actionButton
							.setText(StringIds.downloadId(context));
					if (listener != null)
						listener.bindView(itemView, promoter,
								FitType.DOWNLOAD);
				}

			}
			// The new-tip view is shown only when new_tip is exactly 1. This block runs only when
			// an action button exists.
			if (promoter.new_tip == 1) {
				if (listener != null)
					listener.bindView(itemView, promoter, FitType.NEW);
				if (newTipView != null)
					newTipView.setVisibility(View.VISIBLE);
			} else {
				if (newTipView != null)
					newTipView.setVisibility(View.GONE);
			}
			actionButton.setOnClickListener(directclickListener);
		}
		// The whole row gets its own listener, even when the layout has no action button.
		itemView.setOnClickListener(new PromoterActionClickListener(this,
				promoter, position, config));
	}
}
