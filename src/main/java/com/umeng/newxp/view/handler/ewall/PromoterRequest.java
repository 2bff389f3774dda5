/*
 * An AdConfig whose prepare copies the promoter kind and layout style given at construction and
 * fills in the factory's extra.
 */
package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.LayoutStyle;
import com.umeng.newxp.PromoterKind;
import com.umeng.newxp.b.AdConfig;

 class PromoterRequest extends AdConfig {

    final LayoutStyle type;
    final PromoterKind promoter;
    final EwallPromoterFactory owner;

    PromoterRequest(EwallPromoterFactory owner, PromoterKind promoter, LayoutStyle type) {
        this.owner = owner;
        this.promoter = promoter;
        this.type = type;
    }

    @Override
    protected void prepare() {
        promoterKind = promoter;
        layoutStyle = type;
        // An extra set by the caller is kept; a null or empty one takes owner.extra.
        extra = TextUtils.isEmpty(extra) ? owner.extra : extra;

    }


}
