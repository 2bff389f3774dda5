package com.umeng.newxp.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.core.PromoterClickHandler;

import java.util.List;

/**
 * 在一个容器里展示数据服务的一条推广（如列表头部的大图广告）：显示推广的图片，点击时打开它。
 * 推广来自数据服务预加载的数据；没有推广时容器不显示。
 */
public class PromoterView {
	final Context context;
	final AdConfig config;
	final AdConfig dataService;

	public PromoterView(Context context, AdConfig config) {
		this.context = context;
		this.config = config;
		this.dataService = config;
	}

	/** 把第一条推广的图片放进容器。 */
	public void attachTo(FrameLayout container, int style, String[] tags) {
		ListSyncMode preloaded = dataService.getListSyncMode();
		List promoters = preloaded == null ? null : preloaded.getPromoters();
		if (promoters == null || promoters.isEmpty()) {
			container.setVisibility(View.GONE);
			return;
		}
		final Promoter promoter = (Promoter) promoters.get(0);
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		ImageLoader.load(context, image, promoter.img, true);
		image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PromoterClickHandler.handle(new IndexedPromoter(promoter, 0), context, dataService, false, 0);
			}
		});
		container.setVisibility(View.VISIBLE);
	}
}
