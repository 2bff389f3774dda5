package com.umeng.newxp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.controller.ListLoadListener;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.controller.PromoterBindListener;
import com.umeng.newxp.controller.XpListenersCenter.FitType;
import com.umeng.newxp.core.PromoterFilter;
import com.umeng.newxp.core.PromoterListener;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广列表的adapter：每行显示图标、标题、广告语和动作按钮；点整行交给使用者的回调（没有时打开推广），
 * 点按钮打开推广。滚到最后一行时向数据服务请求下一页并追加。
 */
public class PromoterBaseAdapter extends BaseAdapter {
	final Context context;
	final AdConfig dataService;
	PromoterListener clickCallback;
	private final List data;
	private final int pageSize;
	private final int displayMode;
	private List shown;
	private PromoterFilter filter;
	private ListLoadListener loadListener;
	private PromoterBindListener bindListener;
	private boolean loading;
	private boolean noMore;

	PromoterBaseAdapter(Context context, int viewRId, List data, int pageSize, int displayMode, AdConfig dataService) {
		this.context = context;
		this.data = data;
		this.pageSize = pageSize;
		this.displayMode = displayMode;
		this.dataService = dataService;
		this.shown = data;
	}

	public void setLoadListener(ListLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/** 每行填好后告诉它这一行的打开方式（打开、下载、浏览、电话）。 */
	public void setBindListener(PromoterBindListener bindListener) {
		this.bindListener = bindListener;
	}

	private FitType fitType(Promoter promoter) {
		if (com.umeng.common.ufp.PackageUtil.isInstalled(promoter.app_package_name, context)) {
			return FitType.OPEN;
		}
		if (promoter.landing_type == 2 || promoter.landing_type == 3 || promoter.landing_type == 4) {
			return promoter.url != null && promoter.url.toLowerCase().startsWith(Promoter.UrlScheme.TEL + ":")
					? FitType.PHONE : FitType.BROWSE;
		}
		return FitType.DOWNLOAD;
	}

	public void setFilter(PromoterFilter filter) {
		this.filter = filter;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		if (filter == null) {
			shown = data;
		} else {
			shown = new ArrayList();
			for (Object p : data) {
				if (filter.accept((Promoter) p)) {
					shown.add(p);
				}
			}
		}
		super.notifyDataSetChanged();
	}

	/** 追加了loadedCount条推广之后调用。 */
	public void onItemsLoaded(int loadedCount) {
		if (loadListener != null) {
			loadListener.onLoaded(loadedCount);
		}
	}

	private void loadNextPage() {
		if (loading || noMore || dataService == null) {
			return;
		}
		loading = true;
		dataService.pageIndex++;
		dataService.requestPromoters(context, new ListResultCallback() {
			public void onResult(int code, List list) {
				loading = false;
				int count = 0;
				if (code == STATUS_SUCCESS && list != null) {
					for (Object p : list) {
						if (((Promoter) p).display_type != 1) {
							data.add(p);
							count++;
						}
					}
				}
				noMore = count < pageSize;
				notifyDataSetChanged();
				onItemsLoaded(count);
			}
		});
	}

	public int getCount() {
		return shown.size();
	}

	public Object getItem(int position) {
		return shown.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutIds.promoterItem(context), parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(ViewIds.iconId(context));
			holder.title = (TextView) convertView.findViewById(ViewIds.titleId(context));
			holder.subtitle = (TextView) convertView.findViewById(ViewIds.descriptionId(context));
			holder.actionButton = (Button) convertView.findViewById(ViewIds.actionId(context));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Promoter promoter = (Promoter) shown.get(position);
		holder.title.setText(promoter.title);
		holder.subtitle.setText(promoter.ad_words);
		holder.icon.setImageDrawable(null);
		ImageLoader.load(context, holder.icon, promoter.icon, false);
		convertView.setOnClickListener(new PromoterSelectListener(this, promoter, position));
		holder.actionButton.setOnClickListener(new PromoterOpenListener(this, promoter, position));
		if (bindListener != null) {
			bindListener.bindView(convertView, promoter, fitType(promoter));
		}
		if (position == shown.size() - 1) {
			loadNextPage();
		}
		return convertView;
	}
}
