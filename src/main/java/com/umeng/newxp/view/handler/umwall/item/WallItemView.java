/*
 * Holder for one waterfall wall cell. createView inflates the item layout into a FrameLayout,
 * caches the image, price and sales views, and keeps the Context. bind then fills those views from
 * a UMEWallPromoter, so createView must run first. Each bind formats price and monthly sales,
 * attaches a fresh WallItemClickListener and starts an image load.
 */
package com.umeng.newxp.view.handler.umwall.item;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.DisplayOptions;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.ViewHolder;
import com.umeng.newxp.view.handler.UMEWallPromoter;
import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.view.handler.umwall.WallResourceIds;
import com.umeng.newxp.view.widget.CYCImageView;

public class WallItemView extends ViewHolder {

	public CYCImageView imageView;
	TextView salesView;
	TextView priceView;

	/**
	 * objs must hold, in this order, an ImageLoader, an Integer position, AdConfig and
	 * DisplayOptions. A shorter array, wrong types or a null position throw at the casts.
	 */
	@Override
	public void bind(Promoter p, Object... objs) {

		if (p instanceof UMEWallPromoter) {

			final UMEWallPromoter wallpromoter = (UMEWallPromoter) p;
			ImageLoader imageloader = (ImageLoader) objs[0];
			int pos = (Integer) objs[1];
			AdConfig config = (AdConfig) objs[2];
			DisplayOptions param = (DisplayOptions) objs[3];
			imageView.setTag(wallpromoter.img);
			double price=0;
			// A positive promoterPrice wins over price; otherwise price is used as is.
			if (wallpromoter.promoterPrice > 0) {
				price = wallpromoter.promoterPrice;
			} else {
				price=wallpromoter.price;
			}
			// Above 100000 the price is shown in 万 units with one decimal, truncated: 123456 gives
			// 123.456, then 123, then 12.3, shown as 12.3万.
			if (price > 100000) {
				String formatprice = (int)(price / 1000) / 10f + "万";
				priceView.setText(formatprice);
			} else {
				StringBuilder sb = new StringBuilder();
				// Zero or negative prices print as 0.0; any other price prints as the raw double,
				// e.g. 59.0.
				sb.append("").append(price > 0 ? price : 0.0);
				String salesstr = sb.toString();
				priceView.setText(salesstr);
			}

			// Sales above 10000 are scaled to 万 units; smaller counts print as the plain number
			// inside the 月销…笔 text.
			if (wallpromoter.monthlySales > 10000) {
				String salesstr = (wallpromoter.monthlySales / 1000) / 10f + "万";
				salesView.setText("月销"+ salesstr+"笔");
			} else {
				salesView.setText("月销"
						+ wallpromoter.monthlySales+ "笔");
			}

			// Clears the bitmap left from an earlier bind before the new image loads.
			imageView.setImageBitmap(null);
			itemView.setOnClickListener(new WallItemClickListener(this, wallpromoter,
					pos, config));
			imageView.setTag(wallpromoter.img);
			imageloader.displayImage(wallpromoter.img, imageView,
					param.imageOptions);

		} else {
			Log.e(AdConstants.LOG_TAG,
					"the promoter is not waterflow`s promoter.");
		}

	}

	protected WallItemView() {
	}

	Context context ;
	@Override
	protected View createView(Context context) {
		
		// Kept because WallItemClickListener builds its report from holder.context.
		this.context = context;
		itemView = new FrameLayout(this.context);
		View content = View.inflate(context, WallResourceIds
				.getHlTemplateItemWaterfall(context), (FrameLayout)itemView);
		imageView = (CYCImageView) content.findViewById(WallResourceIds
				.getEwItemImv(context));
		imageView.setRecyclable(true);
		priceView = (TextView) content.findViewById(WallResourceIds
				.getEwItemPrice(context));
		salesView = (TextView) content.findViewById(WallResourceIds
				.getEwItemSells(context));
		// Tagging the view with this holder lets code that has only the view get back to it.
		itemView.setTag(this);
		
		return itemView;
	}

}
