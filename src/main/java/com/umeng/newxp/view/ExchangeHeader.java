/*
 * Manages an ad shown as a ListView header. loadPreload makes sure the data service holds
 * preloaded promoters in a ListSyncMode. attachHeader then builds a fixed-height FrameLayout, puts
 * a new PromoterView into it and adds it to the list. headerView is only set by attachHeader, so
 * hide and show do nothing before that call.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.core.ListSyncMode;

/**
 * 以ListView的headerView形式展现的flash广告
 * 
 *
 */
public class ExchangeHeader {

	// header视图容器
	private FrameLayout headerView;

	// 数据接口
	com.umeng.newxp.b.AdConfig dataService;
	// 头部高度(dip)
	private int headerHeightDp;

	static final String TAG = ExchangeHeader.class.getName();

	public ExchangeHeader(com.umeng.newxp.b.AdConfig source, int headerHeightDp) {
		this.dataService = source;
		this.headerHeightDp = headerHeightDp;
	}

	public void hide() {
		if (headerView != null) {
			headerView.setVisibility(View.GONE);
		}
	}

	public void loadPreload(Context context, ListResultCallback preCallback) {
		// Preloading runs only when there is no ListSyncMode or it holds no data. Otherwise the
		// existing promoters go straight to preCallback with state code 1, and no request is made.
		ListSyncMode listSyncMode = dataService.getListSyncMode();
		if (listSyncMode == null || !listSyncMode.hasData()) {
			// PreloadDataListener stores the result in a new ListSyncMode before calling
			// preCallback.
			dataService.preload(context, new PreloadDataListener(this,
					context, preCallback), true);
		} else {
			if(preCallback != null){
				preCallback.onResult(1,listSyncMode.getPromoters());
			}
			Log.w(TAG, "the ExchagneDataService has exist preload data.");
		}

	}

	/**
	 * 将header绑定到ListView上。原理是：每个PromoterView只展示一个广告，大小等相关属性根据编程规范在 dataSource
	 * 中指定。 以此方式实现flash开屏等效果。
	 * 
	 * @param context
	 *            当前Context
	 * @param listView
	 *            需要展示的List
	 * @return 是否绑定没有异常
	 */
	public final boolean attachHeader(Context context,
			ListView listView) {
		boolean returnValue = false;
		try {

			// create header view
			{
				headerView = new FrameLayout(context);
				float density = context.getResources().getDisplayMetrics().density;
				// This converts dp to pixels, rounding to the nearest value: 45 dp at density 1.5
				// gives (int)(67.5 + 0.5) = 68 px.
				int headerPixel = (int) (headerHeightDp * density + 0.5f);

				AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, headerPixel);
				headerView.setLayoutParams(headerParams);
			}

			// create inner promoter view ,and attach to header.
			PromoterView _promoterView = new PromoterView(context,
					dataService);
			// attachPromoters always succeeds here, because the view was just created and is never
			// null.
			attachPromoters(headerView, _promoterView);

			listView.addHeaderView(headerView);

			show();
			returnValue = true;
		} catch (Exception e) {
			// Any failure is only logged and makes the method return false. headerView may already
			// hold the new frame by then, so later show and hide calls act on that frame.
			Log.w(TAG, "attch header failed.", e);
		}
		return returnValue;
	}

	public boolean attachPromoters(FrameLayout header, PromoterView _promoterView) {
		boolean result = false;
		if (_promoterView != null) {
			// The view is attached with the fixed value 43 and no extra arguments. A null view is
			// skipped and reported as false.
			_promoterView.attachTo(header, 43,
					new String[0]);
			result = true;
		}
		return result;
	}

	public void show() {
		if (headerView != null) {
			headerView.setVisibility(View.VISIBLE);
		}
	}

	public com.umeng.newxp.b.AdConfig getDataService() {
		return dataService;
	}
}
