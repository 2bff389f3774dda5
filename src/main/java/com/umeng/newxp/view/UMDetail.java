package com.umeng.newxp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.common.ufp.ResourceHelper;
import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.IndexedPromoter;
import com.umeng.newxp.core.PromoterClickHandler;
import com.umeng.newxp.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推广（应用）的详情页：图标、名称、大小、可展开的介绍、截图（全部加载好后一起显示）、下载/打开按钮，
 * 以及同一广告位的另外四条推广（相关推广面板）。
 */
public class UMDetail extends Activity {
	static final String TAG = UMDetail.class.getName();
	static final String EXTRA_PROMOTER = "promoter";
	static final String EXTRA_CONFIG = "config";
	Context context;
	Promoter promoter;
	AdConfig config;
	AdConfig dataService;
	String item;
	TextView descriptionView;
	final Map loadedDrawables = new HashMap();
	List imageList;
	ViewGroup imagesView;

	/** 打开一条推广的详情页。 */
	public static void show(Context context, Promoter promoter, AdConfig config) {
		Intent intent = new Intent(context, UMDetail.class);
		intent.putExtra(EXTRA_PROMOTER, promoter);
		intent.putExtra(EXTRA_CONFIG, config.toBundle());
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		promoter = (Promoter) getIntent().getSerializableExtra(EXTRA_PROMOTER);
		Bundle bundle = getIntent().getBundleExtra(EXTRA_CONFIG);
		config = bundle == null ? new AdConfig() : new AdConfig(bundle);
		dataService = config;
		if (promoter == null) {
			finish();
			return;
		}
		item = promoter.promoter;
		ResourceHelper res = ResourceHelper.getInstance(this);
		setContentView(res.getLayout("umeng_xp_cm_download_detail"));
		ImageView icon = (ImageView) findViewById(ViewIds.iconId(this));
		((TextView) findViewById(ViewIds.titleId(this))).setText(promoter.title);
		((TextView) findViewById(ViewIds.sizeId(this))).setText(android.text.format.Formatter.formatFileSize(this,
				promoter.size));
		descriptionView = (TextView) findViewById(ViewIds.descriptionId(this));
		descriptionView.setText(promoter.description);
		descriptionView.setMaxLines(3);
		TextView toggle = (TextView) findViewById(ViewIds.itemText(this));
		toggle.setOnClickListener(new DescriptToggleListener(this, toggle));
		findViewById(ViewIds.actionId(this)).setOnClickListener(new DetailActionClickListener(this));
		icon.setOnClickListener(new DetailClickListener(this));
		findViewById(res.getId("umeng_xp_back")).setOnClickListener(new DetailFinishListener(this));
		ImageLoader.load(this, icon, promoter.icon, false);

		imagesView = (ViewGroup) findViewById(res.getId("umeng_xp_screenshots"));
		for (String url : promoter.imgs) {
			ImageLoader.load(this, new ImageView(this), url, false, new DrawableLoadCallback(this, url), null, false);
		}
		View panel = findViewById(res.getId("umeng_xp_suppose"));
		panel.setVisibility(View.GONE);
		AdConfig related = new DetailLoadTask(this);
		related.slotId = config.slotId;
		related.appKey = config.appKey;
		related.requestPromoters(this, new PromoterPanelBinder(this, panel));
	}

	/** 截图按推广里的顺序排好。 */
	List buildImageList() {
		List images = new ArrayList();
		for (String url : promoter.imgs) {
			if (loadedDrawables.get(url) != null) {
				images.add(loadedDrawables.get(url));
			}
		}
		return images;
	}

	void showImages(List images) {
		imagesView.removeAllViews();
		for (Object drawable : images) {
			ImageView image = new ImageView(this);
			image.setImageDrawable((Drawable) drawable);
			imagesView.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		imagesView.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/** 下载/打开按钮：按推广的落地方式打开它。 */
	void performAction() {
		PromoterClickHandler.handle(new IndexedPromoter(promoter, 0), this, dataService, true, 0);
	}

	/** 点图标：同点整条推广。 */
	void handleClick() {
		PromoterClickHandler.handle(new IndexedPromoter(promoter, 0), this, dataService, false, 0);
	}
}
