package com.umeng.newxp.view.promoterlist;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.umeng.newxp.controller.PageController;
import com.umeng.newxp.res.StringIds;
import com.umeng.newxp.view.PromoterAdapter;
import com.umeng.newxp.view.ViewConfig;

import java.util.List;

/**
 * Starts loading the next page once an item within the first screen of the list is shown.
 */
class AutoLoadAdapter extends PromoterAdapter {
	final FooterLoader footer;

	final PromoterListAd listAd;

	AutoLoadAdapter(FooterLoader footer, ListView listView, Context context, int layoutId,
			ViewConfig viewConfig, List promoters, int numColumns,
			PageController controller, PromoterListAd listAd) {

		super(listView, context, layoutId, viewConfig, promoters, numColumns, controller);
		this.footer = footer;
		this.listAd = listAd;
	}

	/**
	 * Starts the next page at most once, because loadingTriggered is set and never cleared here.
	 * With 10 children and 1 header, positions 0 to 9 qualify.
	 */
	@Override
	public void onItemShown(int position) {
		super.onItemShown(position);
		int numChildren = footer.listAd.listView.getChildCount() - footer.listAd.listView.getHeaderViewsCount();
		if (!footer.listAd.loadingTriggered && (position <= numChildren)) { //only once, while the shown item lies within the visible children
			//load up the next page
			footer.loadingIcon.setVisibility(View.VISIBLE);
			footer.loadingIcon.startAnimation(footer.listAd.slideInAnimation);
			footer.loadingText.setText(StringIds.loading(footer.listAd.context));
			footer.loadNextPage();
			// The flag is set after loadNextPage, so a request is already under way once it is
			// set.
			footer.listAd.loadingTriggered = true;
		}
	}
}
