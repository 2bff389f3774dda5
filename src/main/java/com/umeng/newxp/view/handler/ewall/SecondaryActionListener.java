package com.umeng.newxp.view.handler.ewall;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.controller.RequestParams;

/**
 * Click handler for the whole row. It matches PrimaryActionListener except that it passes false as
 * the fourth argument to PromoterClickHandler.handle.
 */
class SecondaryActionListener implements View.OnClickListener{
		final Promoter promoter;
		final int position;
		final RequestParams request;
		final EwallItemHolder owner;

		/**
		 * @param promoter a promoter
		 * @param position the position of the promoter
		 * @param request the request used to acquire the promoter
		 */
		SecondaryActionListener(EwallItemHolder owner, Promoter promoter, int position, RequestParams request) {
			this.owner = owner;
			this.position = position;
			this.promoter = promoter;
			this.request = request;
		}
		@Override
		public void onClick(View v) {
			IndexedPromoter c = new IndexedPromoter(promoter, position);
			PromoterClickHandler.handle(c, owner.context, request, false, position);
		}		
	}
