package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.controller.ListResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一个广告位的推广展示为列表：请求第一页推广，得到后在ListView上建立推广列表（带头部广告），
 * 之后的页在滚动到底时加载。没有推广时列表为空。
 */
public class ExchangeViewManager {
	private static final int HEADER_HEIGHT_DP = 120;
	private final Context context;
	private final AdConfig dataService;
	private PromoterListManager listManager;

	public ExchangeViewManager(Context context, AdConfig dataService) {
		this.context = context;
		this.dataService = dataService;
	}

	public void addView(ViewGroup root, final ListView listView) {
		dataService.load(context, new ListResultCallback() {
			public void onResult(int code, List list) {
				List promoters = code == STATUS_SUCCESS && list != null ? list : new ArrayList();
				listManager = new PromoterListManager(listView, context, dataService.pageSize,
						new ExchangeHeader(dataService, HEADER_HEIGHT_DP), promoters, dataService.displayMode,
						dataService);
			}
		}, true);
	}

	public PromoterListManager getListManager() {
		return listManager;
	}
}
