/*
 * Inflates one waterfall goods cell and binds a GoodsPromoter to it: price, monthly sales and an
 * image loaded through the ImageLoader passed in params[0]. params[1] is the Integer ad index and
 * params[2] is the AdRequest. createView must run first, because it caches the views and the
 * context.
 */
package com.umeng.newxp.view.handler.ewall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.AdRequest;
import com.umeng.newxp.view.handler.GoodsPromoter;
import com.umeng.newxp.view.handler.PromoterViewHandler;
import com.umeng.newxp.view.handler.loader.ImageLoader;

public class EwallSellItemHandler extends PromoterViewHandler {
    ImageView iconView;
    TextView priceView;
    TextView salesView;
    Context context;

    protected EwallSellItemHandler() {

    }

    @Override
    protected View createView(Context context) {
        this.context = context;
        view = View.inflate(context, EwallResourceIds.getHlWaterfallItemLayout(context), null);
        iconView = (ImageView) view.findViewById(EwallResourceIds.getItemImageId(context));
        priceView = (TextView) view.findViewById(EwallResourceIds.getItemPriceId(context));
        salesView = (TextView) view.findViewById(EwallResourceIds.getItemSellsId(context));
        view.setTag(this);
        return view;
    }

    @Override
    public void bindView(Promoter promoter, Object... params) {
        // Any other promoter type returns before params are read and leaves the view unchanged.
        if (!(promoter instanceof GoodsPromoter)) {
            return;
        }
        GoodsPromoter goodsItem = (GoodsPromoter) promoter;

        ImageLoader loader = (ImageLoader) params[0];

        int adIndex = (Integer) params[1];
        AdRequest adRequest = (AdRequest) params[2];

        iconView.setTag(goodsItem.img);

        // The promotional price is used when it is positive, otherwise the regular price.
        double price = goodsItem.promoPrice > 0 ? goodsItem.promoPrice : goodsItem.price;
        // A price of 123456 gives (int)123.456 = 123, then 12.3 followed by 万. A price of zero or
        // less shows 0.0.
        if (price > 100000) {
            String priceText = ((int) (price / 1000.0)) / 10.0f + "万";
            priceView.setText(priceText);
        } else {
            priceView.setText("" + (price > 0 ? price : 0.0));
        }

        // Sales of 25000 give 25000/1000 = 25, then 2.5 followed by 万. Note that this threshold is
        // 10000, while the price threshold is 100000.
        if (goodsItem.monthSales > 10000) {
            String salesText = (goodsItem.monthSales / 1000) / 10.0f + "万";
            salesView.setText("月销" + salesText + "笔");
        } else {
            salesView.setText("月销" + goodsItem.monthSales + "笔");
        }

        // Clearing the bitmap stops a reused cell from showing its previous image until the new
        // load fills it.
        iconView.setImageBitmap(null);

        view.setOnClickListener(new GoodsClickListener(this, goodsItem, adIndex, adRequest));
        iconView.setTag(goodsItem.img);
        loader.load(goodsItem.img, iconView, adRequest.keyword);
    }
}
