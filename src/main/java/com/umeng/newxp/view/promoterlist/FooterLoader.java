/*
 * Builds a loading footer for the promoter list and wires the paging pieces around it. The
 * constructor must call initFooter first, because AutoLoadAdapter and ScrollStateListener both use
 * loadingText, loadingIcon and listAd.slideInAnimation. It then attaches the footer and creates
 * the adapter over the shared listAd.promoters list. Unless in edit mode, it loads the first page.
 * It installs the scroll listener and reports the promoters already held. Later, loadNextPage
 * advances controller.pageIndex and hands the result to a PageLoadCallback, which appends the new
 * items or stops paging.
 */
package com.umeng.newxp.view.promoterlist;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.common.ufp.util.DateUtil;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.res.AnimIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.view.PromoterAdapter;

/**
 * Adds the loading footer to the promoter list, reports the first page and loads the following
 * pages when the list is scrolled near its end (within 2 items of the bottom).
 */
public class FooterLoader {

	TextView loadingText;

	ImageView loadingIcon;

	final PromoterListAd listAd;

	View footerView;

	final PromoterAdapter adapter;

	public FooterLoader(PromoterListAd listAd, ListView listView, PromoterBindListener adapterListener) {
		this.listAd = listAd;
		initFooter();
		// Slot 2 gets the time before setup and slot 3 the time after the scroll listener is
		// installed, so the two bracket the construction.
		listAd.controller.timestamps[2] = System.currentTimeMillis();

		footerView.setVisibility(View.VISIBLE);
		listAd.listView.addFooterView(footerView);

		// The adapter gets this loader so that showing an item near the top can start loadNextPage
		// once, guarded by listAd.loadingTriggered.
		adapter = new AutoLoadAdapter(this, listAd.listView, listAd.context, LayoutIds.promoterItem(listAd.context),
				listAd.viewConfig, listAd.promoters, 8, listAd.controller, listAd);

		if (adapterListener != null)
			adapter.setBindListener(adapterListener);

		// In edit mode the first page is not requested.
		if (!AdConstants.editMode) {
			listAd.loadFirstPage();
		}

		ScrollStateListener listener = new ScrollStateListener(this, listAd.controller);
		if (listAd.listView != null) {
			listAd.listView.setOnScrollListener(listener);
			// Resetting to 0 means the first loadNextPage raises it to 1 and then increments it,
			// so the first extra page requested is 2.
			listAd.controller.pageIndex = 0;
		}

		listAd.controller.timestamps[3] = System.currentTimeMillis();

		// This report covers every promoter held at this point, starting at index 0, with the
		// controller's session key, request key and sort settings.
		Report s = new ReportBuilder(listAd.context).setMode(0).setStartIndex(0)
				.setSessionKey(listAd.controller.getSessionKey()).setPage(5).setAdType(listAd.adType)
				.setPromoters((Promoter[]) listAd.promoters.toArray(new Promoter[0]))
				.setParams(PromoterUtils.buildParams(listAd.context, listAd.controller))
				.setRequestKey(listAd.controller.requestKey).setSort(listAd.controller.sortField, listAd.controller.sortOrder)
				.build();

		new ReportSender(listAd.context).send(s, null);
	}

	/**
	 * Returns spannable string to be used as footer text.
	 */
	final SpannableString buildUpdatedText() {
		/*display something like: Updated on: <numbers_gray_12sp>*/
		SpannableString s = new SpannableString("更新于:     " + DateUtil.formatNow());
		// AbsoluteSizeSpan(int) takes pixels, so 12sp is converted with the current display
		// metrics first.
		float sp_12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, listAd.context.getResources().getDisplayMetrics());
		// Both spans start at index 4, so the four-character label keeps the default style. The
		// padding and date after it become 12sp gray. With exclusive-exclusive spans, text
		// inserted at either edge is not styled.
		s.setSpan(new AbsoluteSizeSpan((int) sp_12), 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new ForegroundColorSpan(Color.GRAY), 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

	/**
	 * Initialize the footer view object. It may or may not be shown when the ListView is rendered. At the end
	 * of a page, we remove the footer.
	 */
	private void initFooter() {
		LayoutInflater inflater = (LayoutInflater) listAd.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.footerView = inflater.inflate(LayoutIds.listFooter(listAd.context), null);
		loadingText = (TextView) footerView.findViewById(Ids
				.footerText(listAd.context));

		// Until loading starts, the footer shows the update time and no icon.
		SpannableString s = buildUpdatedText();
		loadingText.setText(s);

		loadingIcon = (ImageView) footerView.findViewById(Ids
				.footerIcon(listAd.context));
		loadingIcon.setVisibility(View.GONE);

		// The animation is stored on listAd because AutoLoadAdapter and ScrollStateListener start
		// it on loadingIcon as well.
		listAd.slideInAnimation = AnimationUtils.loadAnimation(listAd.context, AnimIds.loading(listAd.context));
	}

	/**
	 * Requests the next page of promoters.
	 */
	final void loadNextPage() {
		PageLoadCallback callback = new PageLoadCallback(this);
		listAd.controller.loading = true;
		// Example: with pageIndex 0 or 1 this yields 2, and with pageIndex 2 it yields 3.
		if (listAd.controller.pageIndex < 1) {
			listAd.controller.pageIndex = 1;
		}
		listAd.controller.pageIndex++;
		// The result arrives in PageLoadCallback.onResult, which updates this loader's footer
		// views and adapter.
		listAd.controller.loadPage(listAd.context, callback);
	}

}
