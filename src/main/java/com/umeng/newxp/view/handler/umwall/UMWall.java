package com.umeng.newxp.view.handler.umwall;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.service.PromoterStore;
import com.umeng.newxp.view.handler.ewall.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 推广墙页面：按入口给的数据服务请求墙，请求成功后显示墙的各栏目（每栏目一页，页上是它的推广），
 * 失败时显示可重试的错误视图。墙上已加载的各栏目在页面关闭后仍留着，下次打开时直接显示；beforeFinish在页面关闭前清掉它们。
 */
public class UMWall extends FragmentActivity {
	public static final String EXTRA_CONFIG = "config";
	public static final String EXTRA_WALL_TYPE = "wall_type";
	static List cachedItems;
	static List wallItems;
	static PromoterFragment promoterFragment;

	AdConfig request;
	WallViewController viewController;
	View errorView;
	View loadingView;
	TabItem currentItem;
	final Set loadedIds = new HashSet();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle config = getIntent().getBundleExtra(EXTRA_CONFIG);
		request = config == null ? new AdConfig() : new AdConfig(config);
		WallType type = (WallType) getIntent().getSerializableExtra(EXTRA_WALL_TYPE);
		setContentView(WallResourceIds.getHlFrame(this));
		View root = findViewById(WallResourceIds.getEwRoot(this));
		errorView = findViewById(WallResourceIds.getEwError(this));
		loadingView = findViewById(WallResourceIds.getPreloading(this));
		findViewById(WallResourceIds.getEwErrorBtn(this)).setOnClickListener(new ErrorRetryListener(this));
		viewController = new WallViewController(root, this, type == null ? WallType.DEFAULT_WALL : type);
		viewController.createView(AdConstants.DEFAULT_TITLE);
		viewController.createTabsView();

		// The wall's tabs: those the entrance handed over, else the config's list, else one tab
		// for the slot itself.
		PromoterStore store = PromoterStore.getInstance(this, key());
		if (store.query(PromoterStore.DEFAULT_FILTER).isEmpty()) {
			List tabs = request.wallList;
			if (tabs == null || tabs.isEmpty()) {
				tabs = new ArrayList();
				tabs.add(new TabItem("", AdConstants.DEFAULT_TITLE, request.url,
						request.itemCategory == null ? ItemCategory.APP : request.itemCategory,
						request.templateStyle == null ? TemplateStyle.LIST : request.templateStyle));
			}
			store.put(tabs);
		}
		if (wallItems != null && promoterFragment != null) {
			viewController.setRequestFactory(promoterFragment);
			showItems(wallItems);
		} else {
			loadData();
		}
	}

	String key() {
		return TextUtils.isEmpty(request.slotId) ? request.appKey : request.slotId;
	}

	/** 请求墙；结果交给WallLoadCompleteListener。 */
	void loadData() {
		errorView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		request.load(this, new WallLoadCompleteListener(this, request), true);
	}

	void retry() {
		loadData();
	}

	/** 先加载墙头部的推广，之后（onHeaderLoaded）建立各栏目的页。 */
	void showItems(List items) {
		FrameLayout header = (FrameLayout) findViewById(WallResourceIds.getHeaderFrame(this));
		AdConfig headerRequest = new WallRequest(this, request.slotId);
		headerRequest.appKey = request.appKey;
		headerRequest.setListSyncMode(request.getListSyncMode());
		headerRequest.preload(this, new WallLoadListener(this, header, headerRequest, items), true);
	}

	void onHeaderLoaded(List items) {
		ViewPager pager = (ViewPager) findViewById(WallResourceIds.getEwPager(this));
		TabPageIndicator indicator = (TabPageIndicator) findViewById(WallResourceIds.getEwPageIndicator(this));
		pager.setAdapter(new WallPagerAdapter(this, items));
		WallPageChangeListener pageListener = new WallPageChangeListener(this, items);
		if (items.size() < 2) {
			indicator.setVisibility(View.GONE);
			pager.setOnPageChangeListener(pageListener);
		} else {
			indicator.setVisibility(View.VISIBLE);
			indicator.bindPager(pager);
			indicator.addPageListener(pageListener);
		}
		pageListener.onPageSelected(0);
	}

	void onItemSelected(TabItem item) {
		viewController.removeCityBar();
		viewController.addCityBar(item);
		viewController.setTitle(item.title);
	}

	void onPageSelected(int position, TabItem item) {
		loadedIds.add(item.id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == VoiceSearchListener.REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
			List matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (matches != null && !matches.isEmpty() && !TextUtils.isEmpty(((String) matches.get(0)).trim())) {
				viewController.search(((String) matches.get(0)).trim());
			}
		}
	}

	@Override
	public void onBackPressed() {
		viewController.handleBack();
	}

	public void beforeFinish() {
		cachedItems = null;
		wallItems = null;
	}
}
