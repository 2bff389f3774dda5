/*
 * Fills a picture-style wall row for a UMTuanPromoter with its image, title and price, and wires a
 * tap to OpenDetailClickListener. createView inflates the layout and stores the context, and bind
 * then reads the same four positional arguments as the other holders.
 */
package com.umeng.newxp.view.handler.umwall.tuangou;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.DisplayOptions;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.ViewHolder;
import com.umeng.newxp.view.handler.UMTuanPromoter;
import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.view.handler.umwall.WallResourceIds;

public class TuangouImageHolder extends ViewHolder {
	ImageView iconView;
	TextView titleView, priceView;

	Context context;

	protected TuangouImageHolder() {
		super();
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		FrameLayout root = new FrameLayout(this.context);

		// With a non-null root, inflate returns root, so itemView is the FrameLayout itself and
		// the lookups below search inside it.
		itemView = View.inflate(context,
				WallResourceIds.getHlTemplateItemGaigai(context), root);

		iconView = (ImageView) itemView.findViewById(WallResourceIds
				.getEwItemImv(context));
		titleView = (TextView) itemView.findViewById(WallResourceIds
				.getEwItemDescrible(context));
		priceView = (TextView) itemView.findViewById(WallResourceIds
				.getEwItemPrice(context));

		itemView.setTag(this);

		return root;
	}

	@Override
	public void bind(Promoter promoterAbs, Object... args) {
		// Any promoter that is not a UMTuanPromoter leaves the row untouched.
		if (promoterAbs instanceof UMTuanPromoter) {
			UMTuanPromoter item = (UMTuanPromoter) promoterAbs;
			ImageLoader imageLoader = (ImageLoader) args[0];
			int position = (Integer) args[1];
			AdConfig config = (AdConfig) args[2];
			DisplayOptions options = (DisplayOptions) args[3];

			iconView.setTag(item.img);
			// Sale price wins when it is positive; otherwise the original price is shown.
			double price;
			if (item.salePrice > 0)
				price = item.salePrice;
			else
				price = item.originalPrice;
			// Above 100000 the price is shown in units of 万 with one decimal. For example, 123456
			// becomes 123 after the int cast, then 12.3, giving "12.3万".
			if (price > 100000) {
				float num = (int) (price / 1000);
				num /= 10;
				priceView.setText(num + "万");
			} else {
				// A price of zero or below is shown as "0.0", because the conditional is a double
				// and prints with one decimal.
				priceView
						.setText("" + (price > 0 ? price : 0.00));
			}

			OpenDetailClickListener listener = new OpenDetailClickListener(
					this, item, position, config);
			itemView.setOnClickListener(listener);
			titleView.setText(item.title);
			// Clearing the bitmap first keeps a reused view from showing the previous item's
			// picture while the new image loads.
			iconView.setImageBitmap(null);
			iconView.setTag(item.img);
			imageLoader.displayImage(item.img, iconView, options.imageOptions);
		}
	}

}
