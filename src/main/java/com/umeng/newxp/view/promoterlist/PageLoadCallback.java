/*
 * Handles the reply to a next-page request made by FooterLoader.loadNextPage. New promoters are
 * appended to listAd.promoters and to the adapter and reported. A DelayedFooterCheck is then
 * scheduled 150 ms later to reset the footer if the list is still at its top. With no new items,
 * paging stops: the scroll listener is removed and the icon stopped. The footer then becomes a
 * back-to-top button when some rows are off screen, or is removed when everything fits.
 */
package com.umeng.newxp.view.promoterlist;

import android.os.Handler;
import android.view.View;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.res.StringIds;

import java.util.List;

class PageLoadCallback implements ListResultCallback {
	final FooterLoader footer;

	PageLoadCallback(FooterLoader footer) {
		this.footer = footer;
	}

	@Override
	public void onResult(int errorCode, List l) {
		// Keep only the promoters that are not in the list yet.
		List filtered = null;
		if (errorCode != 0)
			filtered = PromoterUtils.filterNew(footer.listAd.promoters,
					l);
		// A null or empty result takes the stop-paging branch.
		if (filtered != null && filtered.size() > 0) {
			// The shared list is grown too, because later filtering and the report's start index
			// read it.
			footer.listAd.promoters.addAll(filtered);
			footer.adapter.addPromoters(filtered);
			// The start index is the position of the first new item. For example, 10 held plus 5
			// new gives a size of 15, so the start index is 10.
			Report s = new ReportBuilder(footer.listAd.context)
					.setMode(0).setSessionKey(footer.listAd.controller.getSessionKey())
					.setStartIndex(footer.listAd.promoters.size() - filtered.size()).setPage(footer.listAd.controller.pageIndex + 5)
					.setAdType(footer.listAd.adType)
					.setPromoters((Promoter[]) filtered.toArray(new Promoter[0]))
					.setParams(PromoterUtils.buildParams(footer.listAd.context, footer.listAd.controller))
					.setRequestKey(footer.listAd.controller.requestKey)
					.setSort(footer.listAd.controller.sortField, footer.listAd.controller.sortOrder)
					.build();

			new ReportSender(footer.listAd.context).send(s, null);

			// Check the footer again shortly after the new items were added.
			int lastVisible = footer.listAd.listView.getLastVisiblePosition() - footer.listAd.listView.getHeaderViewsCount();
			// new Handler() posts to the calling thread's looper. lastVisible excludes header rows
			// so it can be compared with the promoter count.
			new Handler().postDelayed(new DelayedFooterCheck(this, lastVisible), 150);
		} else {
			UfpLogger.debug(AdConstants.LOG_TAG, "Failed to request next page.");

			// No further promoters: stop paging.
			footer.listAd.listView.setOnScrollListener(null);
			footer.loadingIcon.clearAnimation();
			footer.loadingIcon.setVisibility(View.GONE);
			// Counts include header and footer rows, so this holds when the first row or the last
			// row is off screen.
			if (footer.loadingText != null && //offer a jump back to the top if not all promoters are visible
					(footer.listAd.listView.getFirstVisiblePosition() > 0 || footer.listAd.listView.getLastVisiblePosition() < footer.listAd.listView.getCount() - 1)) {
				footer.loadingText.setText(StringIds.backToTop(footer.listAd.context));
				footer.footerView.setClickable(true);
				// A click selects the first row after the headers.
				footer.footerView.setOnClickListener(new FooterClickListener(this));
			} else {
				footer.listAd.listView.removeFooterView(footer.footerView);
			}
		}
	}
}
