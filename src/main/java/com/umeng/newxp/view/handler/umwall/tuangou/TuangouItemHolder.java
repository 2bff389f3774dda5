/*
 * Fills one group-buy row for a UMTuanPromoter item: ad words, struck-through original
 * price, sale price, address, order count, publisher tag, divider and thumbnail. createView must
 * run before bind, because it inflates the app variant of the item layout and stores the context
 * and child views that bind writes to. A tap on the row goes to ItemClickListener, and any other
 * promoter type is only logged.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.common.DisplayOptions;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.UMTuanPromoter;
import com.umeng.newxp.view.handler.ViewHolder;
import com.umeng.common.ufp.net.ImageLoader;

public class TuangouItemHolder extends ViewHolder {
	TextView salesView;
	// oldprice
	TextView oldPriceView;
	TextView titleView;
	TextView peopleView;
	TextView tagView;
	TextView wordsView;

	// delimiter
	View divider;

	ImageView iconView;
	Button buttonView;



	Context context;

	protected TuangouItemHolder() {
		super();
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		FrameLayout root = new FrameLayout(this.context);

		// inflate returns root when given a non-null root, so itemView is the FrameLayout and the
		// lookups below search its children.
		itemView = View.inflate(context,
				TuangouItemResIds.getTuangouAppItemLayout(this.context),
				root);

		// View fields are bound to the ids as they stand: the name id holds the ad words, the
		// price id the old price, the promoter-price id the sale price, the address id the title,
		// the orders id the people count, the publisher id the tag and the order id the divider.
		wordsView = (TextView) itemView.findViewById(TuangouItemResIds
				.getNameViewId(this.context));

		oldPriceView = (TextView) itemView.findViewById(TuangouItemResIds
				.getPriceViewId(this.context));
		// setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
		// is switched back on right after.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceView.getPaint().setAntiAlias(true);
		salesView = (TextView) itemView.findViewById(TuangouItemResIds
				.getPromoterPriceViewId(this.context));

		titleView = (TextView) itemView.findViewById(TuangouItemResIds
				.getAddrViewId(this.context));

		peopleView = (TextView) itemView.findViewById(TuangouItemResIds
				.getOrdersViewId(this.context));

		tagView = (TextView) itemView.findViewById(TuangouItemResIds
				.getPublisherViewId(this.context));

		iconView = (ImageView) itemView.findViewById(TuangouItemResIds
				.getImageViewId(this.context));

		divider = itemView.findViewById(TuangouItemResIds.getOrderViewId(this.context));

		itemView.setTag(this);

		return root;
	}

	@Override
	public void bind(Promoter promoterAbs, Object... args) {
		if (promoterAbs instanceof UMTuanPromoter) {
			UMTuanPromoter item = (UMTuanPromoter) promoterAbs;

			ImageLoader imageLoader = (ImageLoader) args[0];
			int position = (Integer) args[1];
			AdConfig config = (AdConfig) args[2];
			DisplayOptions options = (DisplayOptions) args[3];

			// INVISIBLE hides the divider but keeps its space, so rows keep the same height either
			// way.
			if (item.hideDivider)
				this.divider.setVisibility(View.INVISIBLE);
			else
				this.divider.setVisibility(View.VISIBLE);

			
			// Prices are shown in Java's default string form with no rounding or currency sign.
			this.oldPriceView.setText(item.originalPrice+"");
			this.salesView.setText(item.salePrice+"");
			this.titleView.setText(item.address);
			// For example, an orderCount of 120 shows as "120人".
			this.peopleView.setText(item.orderCount + "人");
			this.wordsView.setText( item.ad_words);
			// An empty or null publisher removes the tag with GONE. Otherwise the tag is shown
			// again, since a reused row may have hidden it before.
			if (TextUtils.isEmpty(item.publisher)) {
				this.tagView.setVisibility(View.GONE);
			} else {
				this.tagView.setVisibility(View.VISIBLE);
				this.tagView.setText(item.publisher);
			}

			// A new listener is created on each bind, so a reused row always clicks through to the
			// item it shows now.
			ItemClickListener listener = new ItemClickListener(this, item,
					position, config);
			this.itemView.setOnClickListener(listener);

			if (item.soldCount > 10000) {
				float num = item.soldCount / 1000;
				num /= 10;
				String str = num + "w";
			} else {
				(new StringBuilder())
						.append(""
								+ (item.soldCount > 0 ? item.soldCount : 0))
						.toString();
			}

			// Clearing the bitmap and tagging the view with the image URL before loading keeps an
			// old picture from showing on a reused row.
			this.iconView.setImageBitmap(null);
			this.iconView.setTag(item.img);
			// The loading placeholder is set on the loader passed in, just before this row's image
			// is requested.
			imageLoader.setLoadingImage(TuangouItemResIds.getThumbLoadingId(context));
			imageLoader.displayImage( item.img, this.iconView,
					options.imageOptions);

		} else {
			// Non-matching promoters are only logged, and the row keeps whatever it showed before.
			Log.e(AdConstants.LOG_TAG,
					"the promoter is not Tuangou`s promoter.");
		}
	}

}
