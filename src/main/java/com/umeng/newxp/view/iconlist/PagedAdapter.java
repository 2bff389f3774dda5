/*
 * PromoterListController subclass that starts loading the next page when the current page reaches
 * the visible rows. It shows the footer with its loading animation and text.
 */
package com.umeng.newxp.view.iconlist;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.ExchangeHeader;
import com.umeng.newxp.view.PromoterListController;

import java.util.List;

class PagedAdapter extends PromoterListController {
	PagedAdapter(IconListController enclosedClass, ListView listview,
			Context ctx, int viewId, ExchangeHeader config,
			List promoters, int slots, AdConfig loader) {
		super(listview, ctx, viewId, config, promoters, slots, loader);
		owner = enclosedClass;
	}

	final IconListController owner;

	@Override
	public void onPageChanged(int currentPage) {
		super.onPageChanged(currentPage);
		int numVisible = owner.listView.getChildCount()
				- owner.listView.getHeaderViewsCount();

		// Fires when currentPage is at most the number of visible non-header rows, for example
		// page 3 with 5 rows. Setting loading afterwards makes it fire once.
		if (!owner.loading && currentPage <= numVisible) {
			owner.footerView.setVisibility(View.VISIBLE);
			owner.footerView.setClickable(false);

			owner.loadingIcon.setVisibility(View.VISIBLE);
			owner.loadingIcon.startAnimation(owner.loadingAnim);
			owner.emptyText.setText(StringIds.loadingMore(owner.context));
			owner.loadNextPage();
			owner.loading = true;
		}
	}
}
