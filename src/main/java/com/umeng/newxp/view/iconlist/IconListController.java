/*
 * Builds and drives a paged list of promoter icons. The constructor inflates the list and its
 * footer, then either shows the supplied promoters or requests them; InitialLoadCallback calls
 * setupList back. setupList attaches the footer, a PagedAdapter and a FooterScrollListener, resets
 * the page index and reports the first page. Later pages come through loadNextPage, whose
 * NextPageCallback appends items, reports them and updates the footer. The footer, loading icon,
 * promoters list and loader are shared with these helpers.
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

import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.common.ufp.net.Request;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.report.Report;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;
import com.umeng.newxp.res.AnimIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.view.ExchangeHeader;
import com.umeng.newxp.view.PromoterListController;

import java.util.List;

public class IconListController {
	PromoterListController listController;
	/**
	 * Page number sent in reports. The first report uses 5, and NextPageCallback pre-increments
	 * it, so the next report carries 6.
	 */
	int pageNum = 5;

	private PromoterBindListener actionListener = null;
	final Context context;

	public View rootView;
	final ListView listView;

	final AdConfig loader;
	private final ExchangeHeader config;
	/**
	 * PagedAdapter sets this after starting a load and checks it so that it does not start
	 * another.
	 */
	boolean loading = false;
	final View footerView;
	final TextView emptyText;
	final ImageView loadingIcon;
	final Animation loadingAnim;
	List promoters;

	/**
	 * Builds the icon list view. Uses the given promoters, or requests them
	 * when there are none.
	 */
	public IconListController(Context applicationcontext, AdConfig adConfig, List listPromoters, ExchangeHeader config) {
		context = applicationcontext;
		rootView = View.inflate(context, LayoutIds.iconList(context), null);
		listView = (ListView) rootView.findViewById(ViewIds.listView(context));
		loader = adConfig;
		this.config = config;
		loading = false;

		footerView = createFooterView();
		emptyText = (TextView) footerView.findViewById(ViewIds.footerText(context));
		loadingIcon = (ImageView) footerView.findViewById(ViewIds.footerIcon(context));
		loadingAnim = AnimationUtils.loadAnimation(context, AnimIds.loading(context));

		actionListener = new ActionBackgroundListener(this);
		
		// if promoters are provided, set them up immediately
		if (listPromoters != null && listPromoters.size() > 0) {
			promoters = listPromoters;
			setupList();
		}
		else {
			// The initial request uses an empty tag, and setupList later copies that tag into its
			// report.
			adConfig.requestTag = "";
			adConfig.requestPromoters(context, new InitialLoadCallback(this));
		}
	}

	private View createFooterView() {
		return ((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(LayoutIds.listFooter(context), null);
	}

	final void setupList() {
		// Timestamp slots 2 and 3 bracket the list setup.
		loader.timestamps[2] = System.currentTimeMillis();

		// The footer starts hidden and unclickable; the scroll and page handlers reveal it while
		// loading.
		footerView.setVisibility(View.INVISIBLE);
		footerView.setClickable(false);
		listView.addFooterView(footerView);

		listController = new PagedAdapter(this, listView, context, LayoutIds.iconListItem(context),
				config, promoters, 7, loader);
		listController.applyFilter(actionListener);

		FooterScrollListener scrollListener = new FooterScrollListener(this);
		if (listView != null) {
			listView.setOnScrollListener(scrollListener);
			// Reset to 0 here. loadNextPage raises it to 1 and then increments it, so the first
			// extra page requested is 2.
			loader.pageIndex = 0;
		}

		loader.timestamps[3] = System.currentTimeMillis();
		Report pingRequest = new ReportBuilder(context)
				.setAction(0)
				.setStartIndex(0)
				.setSlotId(loader.getSlotId())
				.setPage(pageNum)
				.setLayoutType(7)
				.setPromoters((Promoter[]) promoters.toArray(new Promoter[0]))
				.setClientInfo(com.umeng.newxp.util.PromoterUtils
						.getClientInfo(context, loader))
				.setReportInfo(loader.reportInfo).setRequestTags(loader.requestTag, loader.requestExtra).build();

		// The report is sent with a null callback, so its outcome is not observed here.
		new ReportSender(context).send((Request) pingRequest, (ResponseListener) null);
	}

	/**
	 * Requests the next page of promoters.
	 */
	public void loadNextPage() {
		NextPageCallback nextPageCallback = new NextPageCallback(this);
		loader.loadingMore = true;
		if (loader.pageIndex < 1) {
			loader.pageIndex = 1;
		}
		loader.pageIndex++;
		loader.requestPromoters(context, nextPageCallback);
	}
}
