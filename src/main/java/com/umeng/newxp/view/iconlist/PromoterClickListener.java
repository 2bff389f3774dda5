/*
 * Click handler holding one promoter. A click wraps the promoter in an IndexedPromoter with 0 and
 * passes it to PromoterClickHandler.handle, together with the controller's context
 * and loader and the values false and 0.
 */
package com.umeng.newxp.view.iconlist;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.IndexedPromoter;

class PromoterClickListener implements View.OnClickListener {
	final PromoterPageView owner;
	final Promoter promoter;

	PromoterClickListener(PromoterPageView enclosedClass, Promoter promoter) {
		owner = enclosedClass;
		this.promoter = promoter;
	}

	@Override
	public void onClick(View v) {
		IndexedPromoter clk = new IndexedPromoter(promoter, 0);
		PromoterClickHandler.handle(clk, owner.controller.context, owner.controller.loader,
				false, 0);
	}
}
