/*
 * View holder for one promoter item. createView inflates the layout, finds the icon, title and
 * sales views, and stores itself as the root view's tag. bindView fills those views from a
 * PromoterItem and sets a click listener on the root. createView must run first, because bindView
 * writes to the views it finds.
 */
package com.taobao.munion.ewall.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.munion.model.PageInfo;
import com.taobao.munion.model.PromoterItem;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.view.handler.a.g;
import com.umeng.newxp.view.handler.ewall.k;

public class PromoterViewHolder {
    Context context;
    ImageView iconView;
    TextView salesView;
    TextView titleView;

    View rootView;
    final PageFactory host;

    protected PromoterViewHolder(PageFactory pageFactory) {
        this.host = pageFactory;
    }

    protected View createView(Context context) {
        this.context = context;
        this.rootView = View.inflate(context, k.K(context), null);
        this.iconView = (ImageView) this.rootView.findViewById(k.F(context));
        this.titleView = (TextView) this.rootView.findViewById(k.y(context));
        this.salesView = (TextView) this.rootView.findViewById(k.w(context));
        // Storing the holder as the tag lets a reused view be bound again without another lookup.
        this.rootView.setTag(this);
        return this.rootView;
    }

    public void bindView(PromoterItem item, Object... objects) {
        int i;
        String str;
        String str2;
        // The extra arguments must come in this order: a g, then an Integer, then a PageInfo. Any
        // other order or type throws ClassCastException.
        g gVar = (g) objects[0];
        i = (Integer) objects[1];
        PageInfo bVar = (PageInfo) objects[2];
        this.iconView.setTag(item.imageUrl);
        // The promo price is used only when it is positive. Otherwise the regular price is used.
        double price = item.promoPrice > 0.0d ? item.promoPrice : item.price;
        // Values above 100000 are shown in units of ten thousand (万).
        if (price > 100000.0d) {
            // Example: 123456 / 1000 is 123.456, truncated to 123, and 123 / 10.0f gives 12.3, so
            // the text is "12.3万".
            str = ((int) (price / 1000.0d)) / 10.0f + "万";
            this.titleView.setText(str);
        } else {
            str = "";
            // A price of zero or below is shown as 0.0.
            titleView.setText(str + (price > 0.0d ? price : 0.0d));
        }
        // The sales threshold is 10000, lower than the price threshold. Example: 25000 / 1000 is
        // 25 in integer math, and 25 / 10.0f gives 2.5.
        if (item.monthlySales > 10000) {
            str2 = item.monthlySales / 1000 / 10.0f + "万";
            str = "月销";
            this.salesView.setText(str + str2 + "笔");
        } else {
            String str3 = "月销";
            salesView.setText(str3 + item.monthlySales + "笔");
        }
        // Clears any bitmap left from an earlier binding of this reused view.
        this.iconView.setImageBitmap(null);
        com.umeng.newxp.view.handler.b promoterFromJson = (com.umeng.newxp.view.handler.b) Promoter.getPromoterFromJson(item.promoterJson, com.umeng.newxp.view.handler.b.class);
        // A new listener is built on every bind, so a click always acts on the item bound last.
        rootView.setOnClickListener(new PromoterClickListener(this, promoterFromJson, i, bVar, item));
        this.iconView.setTag(item.imageUrl);
        gVar.a(item.imageUrl, this.iconView, this.host.pageConfig.getImageOptions());
    }
}
