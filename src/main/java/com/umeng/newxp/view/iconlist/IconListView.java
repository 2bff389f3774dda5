/*
 * Builds the scrolling promoter icon list from a layout, with a footer row that shows progress
 * while further pages load. If the constructor gets a non-empty list, initList runs at once;
 * otherwise PromoterLoadCallback runs initList when the first request returns. After that,
 * EndlessScrollAdapter or PagingScrollListener calls loadNextPage, and NextPageCallback appends
 * the results or turns the footer into a back-to-top control. The promoters list, the footer
 * widgets, and the loadingMore and pageIndex fields are shared state that these helper classes
 * read and change directly.
 */
package com.umeng.newxp.view.iconlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.common.PromoterUtils;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.res.AnimIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.view.PromoterListManager;
import com.umeng.newxp.view.ExchangeHeader;

import java.util.List;

public class IconListView
{

	/**
	 * Page number sent in impression reports. It starts at 5, and NextPageCallback increments it
	 * before reporting each appended page.
	 */
	int pageIndex;
	private PromoterBindListener fitListener;
	private final ExchangeHeader styleConfig;
	public final Animation footerAnimation;
	public final ImageView footerProgress;
	final TextView footerText;
	public final View footerView;
	public View rootView;
	public final ListView listView;
	/**
	 * Set by EndlessScrollAdapter once it starts a page load; nothing here clears it.
	 */
	boolean loadingMore;
	final AdConfig controller;
	final Context context;
	PromoterListManager adapter;
	/**
	 * Growing list of every promoter shown. NextPageCallback appends each new page to it.
	 */
	List promoters;

	public IconListView(Context context1, AdConfig service, List list, ExchangeHeader style)
	{
		pageIndex = 5;
		fitListener = null;
		loadingMore = false;
		context = context1;
		rootView = View.inflate(context, LayoutIds.iconList(context), null);
		listView = (ListView)rootView.findViewById(ViewIds.listView(context));
		controller = service;
		styleConfig = style;
		loadingMore = false;
		footerView = createFooterView();
		footerText = (TextView)footerView.findViewById(ViewIds.footerText(context));
		footerProgress = (ImageView)footerView.findViewById(ViewIds.footerProgress(context));
		footerAnimation = AnimationUtils.loadAnimation(context, AnimIds.loading(context));
		fitListener = new FitStyleListener(this);
		if (list != null && list.size() > 0)
		{
			promoters = list;
			initList();
		} else
		{
			// The keyword is cleared before the first request, so the initial fetch and its report
			// carry no keyword filter.
			controller.keyword = "";
			controller.requestPromoters(context, new PromoterLoadCallback(this));
		}
	}

	private View createFooterView()
	{
		// Inflates the footer row through the system layout inflater service, with no parent view.
		return ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(LayoutIds.listFooter(context), null);
	}

	/**
	 * Called once promoters are available; it attaches the footer, adapter and scroll listener,
	 * then reports the first page.
	 */
	final void initList()
	{
		// Timestamps 2 and 3 mark the start and end of list setup in the controller.
		controller.timestamps[2] = System.currentTimeMillis();
		// The footer must be added before the adapter is created, because older ListView versions
		// reject addFooterView after setAdapter. It starts invisible and not clickable.
		footerView.setVisibility(View.INVISIBLE);
		footerView.setClickable(false);
		listView.addFooterView(footerView);
		// Layout type 7 is passed both to the adapter and to the reports built here and in
		// NextPageCallback.
		adapter = new EndlessScrollAdapter(this, listView, context, LayoutIds.iconListItem(context), styleConfig, promoters, 7, controller);
		adapter.setBindListener(fitListener);
		com.umeng.newxp.view.list.PagingScrollListener scrollListener = new com.umeng.newxp.view.list.PagingScrollListener(this);
		if (listView != null)
		{
			listView.setOnScrollListener(scrollListener);
			// Reset to 0 so that the first call to loadNextPage requests page 2.
			controller.pageIndex = 0;
		}
		controller.timestamps[3] = System.currentTimeMillis();
		// Reports an impression for every promoter currently in the list, starting at index 0.
		Report report = new ReportBuilder(context).setActionType(0).setStartIndex(0).setSlotId(controller.getSlotId()).setPageIndex(pageIndex).setLayoutType(7)
				.setPromoters((Promoter[])promoters.toArray(new Promoter[0])).setSessionInfo(PromoterUtils.buildParams(context, controller)).setChannel(controller.channel)
				.setFilter(controller.keyword, controller.tag).build();
		(new ReportSender(context)).send(report, null);
	}

	/**
	 * Increments the controller's page index before requesting: 0 is raised to 1 and then becomes
	 * 2, and 2 becomes 3. The result goes to a new NextPageCallback.
	 */
	public void loadNextPage()
	{
		NextPageCallback nextpagecallback = new NextPageCallback(this);
		controller.loadingMore = true;
		if (controller.pageIndex < 1)
		{
			controller.pageIndex = 1;
		}
		AdConfig service = controller;
		service.pageIndex = 1 + service.pageIndex;
		controller.requestPromoters(context, nextpagecallback);
	}

}
