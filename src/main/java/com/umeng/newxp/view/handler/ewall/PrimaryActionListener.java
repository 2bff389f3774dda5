package com.umeng.newxp.view.handler.ewall;

import android.view.View;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.controller.RequestParams;

/**
 * Click handler for the action button. It passes true as the fourth argument to
 * PromoterClickHandler.handle, where the row listener passes false. The position goes both into
 * the PromoterItem and as a separate argument.
 */
class PrimaryActionListener implements View.OnClickListener {

		final Promoter promoter;
		final RequestParams request;
		final EwallItemHolder owner;
		final int position;

		/**
		 * @param p a promoter
		 * @param position the position of the promoter
		 * @param r the request used to acquire the promoter
		 */
		PrimaryActionListener(EwallItemHolder owner,Promoter p, int position, RequestParams r) {
			this.owner = owner;
			promoter = p;
			this.position = position;
			request = r;
		}

		@Override
		public void onClick(View v) {
			IndexedPromoter c = new IndexedPromoter(promoter, position);
			PromoterClickHandler.handle(c, owner.context, request, true, position);
		}		
	}
