/*
 * Builds and keeps a ListView of promoters. The constructor copies the given list, wraps the copy
 * in a PromoterPagerAdapter, and binds that adapter either at once or after the header's preload
 * finishes. The header is attached only when the synced data holds promoters with display_type
 * "1", and addPromoters likewise skips promoters whose display_type is 1.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.core.PromoterFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 该类将维护一个List形式展现的Promoter推广列表 <br/>
 * 
 * 
 */
public class PromoterListController {

	private ListView listView;
	private AdConfig dataSource;
	private List promoters;
	private int pageSize;
	private PromoterListAdapter adapter;

	/**
	 * 构造列表对象
	 * 
	 * @param list
	 *            ListView
	 * @param context
	 *            Android Context
	 * @param cloumnCount
	 *            Promoter单元在ListView上宽度上的列数
	 * @param header
	 *            ListView的HeaderView
	 * @param promoters
	 *            数据源
	 * @param pageSize
	 *            数据源每次增量返回的数据大小
	 * @param dataSource
	 *            数据源
	 */
	public PromoterListController(ListView list, Context context,
			int cloumnCount, ExchangeHeader header, List promoters,
			int pageSize, AdConfig dataSource) {
		this.pageSize = pageSize;
		this.listView = list;
		this.dataSource = dataSource;
		// The caller's list is copied, so later changes to it never reach the adapter, and
		// promoters must not be null. addPromoters changes this copy instead.
		this.promoters = new ArrayList();
		this.promoters.addAll(promoters);
		this.adapter = new PromoterPagerAdapter(this, context,
				android.R.layout.simple_list_item_checked, this.promoters,
				cloumnCount, this.pageSize, this.dataSource);
		if (header != null) {
			ListSyncMode listSyncMode = header.getDataService().getListSyncMode();
			// Without synced data, the adapter is bound only when ExchangeDataListener receives
			// the preload result. With data, it is bound right away.
			if (listSyncMode == null || (!listSyncMode.hasData())) {
				header.loadPreload(context, new ExchangeDataListener(this,header,context));
			} else {
				attachHeaderIfNeeded(context,header, listSyncMode);
				this.bindAdapter();
			}
		} else {
			bindAdapter();
		}
	}

    final void attachHeaderIfNeeded(Context context,ExchangeHeader header, ListSyncMode listSyncMode) {
        try{
            // Counts the synced promoters whose display_type is "1". A count of zero leaves the
            // list without a header.
            int count = listSyncMode.count("display_type", "1");
            if (count > 0) {
                header.attachHeader(context, listView);
            }
        }catch(Throwable e){
            Log.w(com.umeng.newxp.c.AdConstants.PACKAGE_NAME, "can`t attach header,no match promoter.");
        }
    }

	public void bindAdapter() {
		listView.setAdapter(this.adapter);
		// Lets focusable child views inside the rows receive focus.
		this.listView.setItemsCanFocus(true);
	}

	/**
	 * Empty hook that PromoterPagerAdapter calls after each page change. A subclass can override
	 * it.
	 */
	public void onPageChanged(int pageIndex) {

	}

	/**
	 * 设置PromoterList监听器
	 * 
	 * @param l
	 */
	public void setPromoterListener(com.umeng.newxp.core.PromoterListener l) {
		// Stored on the adapter, where PromoterCallbackClickListener checks it before falling back
		// to the default handling.
		adapter.listener = l;
	}

	/**
	 * 对内存中加载的Promoter数据列表执行过滤操作
	 * 
	 * @param filter
	 *            过滤器
	 */
	public void applyFilter(PromoterFilter filter) {
		if (adapter != null) {
			adapter.setFilter(filter);
		}
	}

	public void addPromoters(List<Promoter> collections) {
		for (Promoter p : collections) {
			// Each kept promoter is appended to the adapter's backing copy, and the adapter is
			// notified once for every added item.
			if (1 != p.display_type) {
				this.promoters.add(p);
				adapter.notifyDataSetChanged();
			}
		}
	}

	public PromoterListAdapter getAdapter() {
		return adapter;
	}
}
