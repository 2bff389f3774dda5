/*
 * Prepared the same way as PromoterRequest, except that the keyword goes to the AdConfig
 * constructor; prepare copies the stored kind and layout style.
 */
package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;

import com.umeng.newxp.LayoutStyle;
import com.umeng.newxp.PromoterKind;
import com.umeng.newxp.b.AdConfig;

 class PromoterKeyedRequest extends AdConfig {

    final LayoutStyle type;
    final PromoterKind promoter;
    final EwallPromoterFactory owner;

    PromoterKeyedRequest(EwallPromoterFactory owner, String keyword, PromoterKind promoter, LayoutStyle type) {
        super(keyword);
        this.owner = owner;
        this.promoter = promoter;
        this.type = type;
    }

    @Override
    protected void prepare() {
        promoterKind = promoter;
        layoutStyle = type;
        // A null or empty extra is replaced by owner.extra; a non-empty one is kept.
        extra = TextUtils.isEmpty(extra) ? owner.extra : extra;

    }


}
