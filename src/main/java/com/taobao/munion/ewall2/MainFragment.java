/*
 * Hosts the wall page: a pull-to-refresh web view with a five-tab bottom bar and a search action
 * bar, all driven by an EwallConfig. setAdData builds the config, and onCreate restores it from
 * saved state. onCreateView builds the views and calls loadPage, which runs again each time the
 * fragment is shown. Tab clicks arrive through onTabSelected, and keyword results through
 * onFragmentResult, which rewrites the keyword parameter of the main frame URL and reloads it.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.actionbar.SearchBoxItem;
import com.taobao.munion.actionbar.WallSwitchItem;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentCallback;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.taobao.munion.ewall.ui.FavoriteFragment;
import com.taobao.munion.ewall.ui.MyAccountFragment;
import com.taobao.munion.request.WallPageParams;
import com.taobao.munion.stats.report.EventReporter;
import com.taobao.munion.stats.report.event.EventParam;
import com.taobao.munion.util.Logger;
import com.taobao.munion.util.UrlQuery;
import com.taobao.munion.webview.BaseWebViewClient;
import com.umeng.common.ufp.DeviceConfig;
import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.b.AdConfig;

public class MainFragment extends BaseFragment implements FragmentCallback, TabClickListener {

	/**
	 * Tab keys. onTabSelected compares against these same strings, so they must match the keys
	 * given to addTab.
	 */
	private static final String KEY_BACK = "BACK";
	private static final String KEY_HOME = "HOME";
	private static final String KEY_FAVOURITE = "FAVOURITE";
	private static final String KEY_USER="USER";
	private static final String KEY_TOP="TOP";
	Context context;
	ObservableWebView webView;
	PullToRefreshWebView refreshWebView;
	BottomTabView bottomBar;
	View suggestView;
	private static final int REQUEST_KEYWORD = 1;
	int pendingIndex = 0;
	/**
	 * The wall config. It is set by setAdData or restored in onCreate, and it is read by the
	 * loading, search and tab methods, so it must be non-null before onCreateView runs.
	 */
	EwallConfig params;

	@Override
	protected void onFragmentShown() {
		super.onFragmentShown();
		// loadPage runs on every show, not only at view creation.
		loadPage();
	}

	private void loadPage() {
		// When hasAnyUrl is true, a WallPageParams request goes through EwallRequestCallback.
		// Otherwise the action bar is set up and mainFrameUrl is loaded directly.
		if (params.hasAnyUrl()) {
			WallPageParams wp=new WallPageParams(params);
			new EwallRequestCallback(this).request(wp);
		} else {

			setupActionBar();
		}
	}

	private void applySearch(String result) {
		UrlQuery query=new UrlQuery(params.mainFrameUrl);
		// The URL returned by setParam is stored back into params, so later loads and saved state
		// keep the new keyword.
		params.mainFrameUrl = query.setParam("keyword", result);
		webView.loadUrl(params.mainFrameUrl);
	}

	final void setupActionBar() {
		// More than one wall gets a wall switcher item and an OpenWallClickListener. A single wall
		// gets no switcher and an OpenListClickListener.
		if (params.wallCount > 1) {
			View v1 = layoutInflater.inflate(ResourceHelper.getInstance(getActivity()).getLayout("munion_ew2_switch_wall"), null);
			contentView.setActionBar(ResourceHelper.getInstance(context).getLayout("munion_actionbar_title_edittext"), new SearchBoxItem(suggestView, true), new WallSwitchItem(getActivity(), v1,params.slotId), new OpenWallClickListener(this));
		} else {
			contentView.setActionBar(ResourceHelper.getInstance(context).getLayout("munion_actionbar_title_edittext"), new SearchBoxItem(suggestView, true), null, new OpenListClickListener(this));
		}
		
		
		// The action bar is disabled and focus moves to the web view before loading begins.
		contentView.setActionBarEnabled(false);
		webView.requestFocus();
		// The same like, history and jifenbao_status keys are passed to the favorite and account
		// fragments in onTabSelected.
		Bundle b = new Bundle();
		b.putString("like", params.recommendUrl);
		b.putString("history", params.historyUrl);
		b.putInt("jifenbao_status", params.credit);
		BaseWebViewClient client = new BaseWebViewClient(b);
		client.setUrlFilter(new MmuQueryUrlFilter(this));
		// startUrl is assigned before the client is attached and the first load starts.
		client.startUrl = params.mainFrameUrl;
		webView.setMunionWebViewClient(client);
		Logger.debug("loadUrl "+params.mainFrameUrl);
		webView.loadUrl(params.mainFrameUrl);	
		UrlQuery query=new UrlQuery(params.mainFrameUrl);
		// The search box shows the keyword parameter of the URL just loaded.
		contentView.setSearchText(query.getParam("keyword"));
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK result for REQUEST_KEYWORD is handled. The keyword goes to both the
		// search box and the main URL.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_KEYWORD:
				String result = data.getStringExtra("keyword");
				contentView.setSearchText(result);
				applySearch(result);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Restores the config that onSaveInstanceState wrote under the same data key,
			// replacing any config set through setAdData.
			params = savedInstanceState.getParcelable("data");
		}
		context = getActivity();
		Bundle general=new Bundle();
		// The screen size is registered as global event parameters before the first event is
		// reported.
		general.putInt("view_width", DeviceConfig.getScreenWidth(context));
		general.putInt("view_height", DeviceConfig.getScreenHeight(context));
		EventReporter.getInstance().setGlobalParams(general);
		EventReporter.getInstance().setReportPolicy(3);
		EventReporter.getInstance().report(new EventParam(1, 1));
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = (FragmentViewBase) inflater.inflate(ResourceHelper.getInstance(context).getLayout("munion_ewall2_middle_view"), null);
		suggestView = inflater.inflate(ResourceHelper.getInstance(getActivity()).getLayout("munion_ew2_itaobao"), null);
		refreshWebView = (PullToRefreshWebView) contentView.findViewById(ResourceHelper.getInstance(context).getId("pull_refresh_webview"));
		refreshWebView.a(com.umeng.newxp.view.widget.pulltorefresh.h.PULL_FROM_START);
		bottomBar = (BottomTabView) contentView.findViewById(ResourceHelper.getInstance(context).getId("bottomBar"));
		bottomBar.setTabClickListener(this);
		// Tab indexes 0 to 4 match BottomTabView's five placeholder slots. The back tab has a null
		// label, so its label view is hidden.
		bottomBar.addTab(new TabItem(KEY_BACK, 0).setLabelAndIcon(null, getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_back_selector"))));
		bottomBar.addTab(new TabItem(KEY_HOME, 1).setLabelAndIcon("\u9996\u9875", getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_home_selector"))));
		bottomBar.addTab(new TabItem(KEY_FAVOURITE, 2).setLabelAndIcon("\u613f\u671b\u6e05\u5355", getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_favourite_selector"))));
		bottomBar.addTab(new TabItem(KEY_USER, 3).setLabelAndIcon("\u4e2a\u4eba\u4e2d\u5fc3", getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_user_selector"))));
		bottomBar.addTab(new TabItem(KEY_TOP, 4).setLabelAndIcon("\u56de\u9876\u90e8", getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottombar_top"))));

		refreshWebView = (PullToRefreshWebView) contentView.findViewById(ResourceHelper.getInstance(context).getId("pull_refresh_webview"));
		// The cast requires the refreshable view to be an ObservableWebView.
		webView = (ObservableWebView) refreshWebView.f();
		webView.setScrollListener(new TopButtonVisibilityListener(this));
		// loadPage uses webView, contentView and suggestView, so it runs only after all of them
		// are assigned.
		loadPage();
		return contentView;

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("data", params);
		super.onSaveInstanceState(outState);
	}

	public void setAdData(AdConfig adConfig) {
		// A null config leaves params unchanged.
		if (adConfig == null) {
			return;
		}
		params = new EwallConfig(adConfig.wallData);
		params.slotId=adConfig.slotId;
		params.layoutType=adConfig.layoutType;
		params.landingType=adConfig.getLandingType();
	}

	@Override
	public void onTabSelected(String tabKey) {
		// Back first steps through web history and clears the search text. With no history it pops
		// the navigator, and if the navigator has nothing to pop it finishes the activity.
		if (KEY_BACK.equals(tabKey)) {
			if(webView.canGoBack()){
				webView.goBack();
				contentView.setSearchText("");
			}else if(!FragmentNavigator.getInstance().goBack()){
				getActivity().finish();
			}
		} else if (KEY_HOME.equals(tabKey)) {
			webView.loadUrl(params.homePageUrl);
		} else if (KEY_FAVOURITE.equals(tabKey)) {
			Bundle arg = new Bundle();
			arg.putString("like", params.recommendUrl);
			arg.putString("history", params.historyUrl);
			arg.putInt("jifenbao_status", params.credit);
			FragmentNavigator.getInstance().navigateTo(FavoriteFragment.class.getName(), arg);
		} else if (KEY_USER.equals(tabKey)) {
			// The account fragment is created and pushed directly rather than opened by class
			// name, carrying the same three arguments as the favorite tab.
			MyAccountFragment f = new MyAccountFragment();
			Bundle b = new Bundle();
			b.putString("like", params.recommendUrl);
			b.putString("history", params.historyUrl);
			b.putInt("jifenbao_status", params.credit);
			f.setArguments(b);
			FragmentNavigator.getInstance().pushFragment(f);
		} else if (KEY_TOP.equals(tabKey)) {
			webView.scrollTo(0, 0);
		}

	}

}
