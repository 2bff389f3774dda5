/*
 * Handles the reply to each next-page request that IconListView makes. New promoters are appended
 * to the view and adapter and reported as an impression, then the footer is hidden after a short
 * delay. When nothing new arrives, paging stops and the footer becomes a back-to-top button, or is
 * removed if the whole list is visible.
 */
package com.umeng.newxp.view.iconlist;

import android.os.Handler;
import android.view.View;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.res.StringIds;

import java.util.List;

class NextPageCallback
	implements ListResultCallback
{

	final IconListView owner;

	NextPageCallback(IconListView iconlistview)
	{
		owner = iconlistview;
	}

	@Override
	public void onResult(int i, List list)
	{
		List list1 = null;
		if (i != 0)
		{
			// A zero status is treated as failure. Otherwise, entries already in the list are
			// filtered out, so a repeated page appends nothing.
			list1 = PromoterUtils.filterNew(owner.promoters, list);
		}
		if (list1 != null && list1.size() > 0)
		{
			owner.promoters.addAll(list1);
			owner.adapter.addPromoters(list1);
			// The start index is the list size before the append; for example, 20 items plus 10
			// new ones gives 30 − 10 = 20. Because pageIndex starts at 5, the first appended page
			// is reported as 6.
			Report report = new ReportBuilder(owner.context).setActionType(0).setSlotId(owner.controller.getSlotId())
					.setStartIndex(owner.promoters.size() - list1.size()).setPageIndex(++owner.pageIndex).setLayoutType(7).setPromoters((Promoter[])list1.toArray(new Promoter[0]))
					.setSessionInfo(PromoterUtils.buildParams(owner.context, owner.controller)).setChannel(owner.controller.channel).setFilter(owner.controller.keyword, owner.controller.tag).build();
			(new ReportSender(owner.context)).send(report, null);
			// The last visible row is captured now and checked by HideFooterRunnable after 150 ms,
			// which gives the list time to lay out the new rows. new Handler() binds to the
			// calling thread's Looper, so this must run on a thread that has one.
			int l = owner.listView.getLastVisiblePosition() - owner.listView.getHeaderViewsCount();
			(new Handler()).postDelayed(new HideFooterRunnable(this, l), 150L);
		} else
		{
			UfpLogger.debug(AdConstants.LOG_TAG, "Failed to request next page.");
			// Removing the scroll listener stops any further page requests.
			owner.listView.setOnScrollListener(null);
			owner.footerProgress.clearAnimation();
			owner.footerProgress.setVisibility(View.GONE);
			// If any row is off screen, the footer stays and becomes a back-to-top button; if
			// every row is visible, the footer is removed.
			if (owner.footerText != null && (owner.listView.getFirstVisiblePosition() > 0 || owner.listView.getLastVisiblePosition() < owner.listView.getCount() - 1))
			{
				owner.footerText.setText(StringIds.backToTop(owner.context));
				owner.footerView.setClickable(true);
				owner.footerView.setOnClickListener(new FooterClickListener(this));
				return;
			}
			owner.listView.removeFooterView(owner.footerView);
		}
	}
}
