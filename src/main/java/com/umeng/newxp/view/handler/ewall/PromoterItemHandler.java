/*
 * Builds and fills one waterfall product tile. createItemView inflates the layout and caches the
 * image, price and sales views; bindData then fills them for a UMEWallPromoter, attaches a
 * PromoterClickListener and starts the image load. Other Promoter types are left untouched.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.controller.RequestParams;
import com.umeng.newxp.view.handler.ItemHolder;
import com.umeng.newxp.view.handler.UMEWallPromoter;
import com.umeng.newxp.view.handler.loader.ImageLoader;

/**
 * ItemView的处理类。每一个ItemView的创建和视图加载都通过此类进行。
 */
public class PromoterItemHandler extends ItemHolder {

    ImageView thumbView;
    TextView salesText;
    TextView priceText;
    /**
     * Context stored by createItemView and read later by PromoterClickListener for reporting and
     * navigation.
     */
    Context context;

    /**
     * 为View绑定数据。
     */
    @Override
    public void bindData(Promoter item, Object... params) {
        if (item instanceof UMEWallPromoter) {
            final UMEWallPromoter e = (UMEWallPromoter) item;
            // params must hold, in this order, the ImageLoader, the Integer position and the
            // RequestParams; anything else fails with a cast or index exception.
            final ImageLoader loader = (ImageLoader) params[0];
            final int position = (Integer) params[1];
            final RequestParams requestModel = (RequestParams) params[2];

            thumbView.setTag(e.img);

            // The coupon price wins when it is positive. Above 100000 the price is shown in units
            // of 万 with one truncated decimal: 123456 divided by 1000 truncates to 123, which
            // gives 12.3万. Otherwise the value prints as a double, so a non-positive price shows
            // 0.0.
            final double priceNumber = e.couponPrice > 0 ? e.couponPrice : e.price;
            if (priceNumber > 100000) {
                String priceStr = (int)(priceNumber / 1000) / 10.0f + "万";
                priceText.setText(priceStr);
            } else {
                priceText.setText("" + (priceNumber > 0 ? priceNumber : 0));
            }

            // Sales above 10000 use the same 万 form, so 25000 gives 2.5万.
            if (e.monthlySales > 10000) {
                String monthlySalesStr = (e.monthlySales / 1000) / 10.0f + "万";
                salesText.setText("月销" + monthlySalesStr + "笔");
            } else {
                salesText.setText("月销" + e.monthlySales + "笔");
            }

            // Clears the bitmap left from a reused tile so it does not show while the new image
            // loads.
            thumbView.setImageBitmap(null);

            itemView.setOnClickListener(new PromoterClickListener(this, e, position, requestModel));

            thumbView.setTag(e.img);
            loader.load(e.img, thumbView, requestModel.imageParams);
        }

    }

    protected PromoterItemHandler() {
    }

    /**
     * 创建ItemView并初始化。
     *
     * @param context 加载Layout需要的Context
     */
    @Override
    protected View createItemView(Context context) {
        this.context = context;
        itemView = View.inflate(context, EwallResourceIds.getHlWaterfallItemLayout(context), null);
        thumbView = (ImageView) itemView.findViewById(EwallResourceIds.getItemImageId(context));
        priceText = (TextView) itemView.findViewById(EwallResourceIds.getItemPriceId(context));
        salesText = (TextView) itemView.findViewById(EwallResourceIds.getItemSellsId(context));
        itemView.setTag(this);
        return itemView;
    }
}
