/*
 * Hosts the main wall: a pull-to-refresh web view, a five-tab bottom bar, and an action bar whose
 * layout depends on how many walls are configured. wallData is the shared state. bindData or the
 * saved instance fills it. loadWallData then either fetches it remotely through
 * WallRequestCallback or goes straight to setupWebView, which installs a BundleUrlInterceptor with
 * a UrlKeywordFilter and loads mainFrameUrl. Search results come back through onFragmentResult and
 * rewrite the keyword parameter of mainFrameUrl. WallScrollListener keeps scrollExtent and the TOP
 * tab in step with scrolling.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.actionbar.DropDownActionItem;
import com.taobao.munion.actionbar.ViewActionItem;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackingEvent;
import com.taobao.munion.ewall.ui.fragments.FavGroupFragment;
import com.taobao.munion.ewall.ui.MyAccountFragment;
import com.taobao.munion.requests.Ewall2Request;
import com.taobao.munion.util.Logger;
import com.taobao.munion.util.UrlBuilder;
import com.taobao.munion.webview.BundleUrlInterceptor;
import com.umeng.common.ufp.DeviceConfig;
import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.widget.pulltorefresh.PullToRefreshBase;

public class MainWallFragment extends BaseFragment implements TabClickListener {

    private static final String BACK_ACTION = "BACK";
    private static final String HOME_ACTION = "HOME";
    private static final String FAVOURITE_ACTION = "FAVOURITE";
    private static final String USER_ACTION = "USER";
    private static final String TOP_ACTION = "TOP";
    
    /**
     * SearchClickListener and WallSwitchClickListener both pass 1 when opening SearchFragment.
     * onFragmentResult acts only on this code.
     */
    private static final int REQUEST_KEYWORD = 1;

    PullToRefreshWebView pullRefreshView;
    ObservableWebView webView;
    View taobaoView;
    BottomTabView bottomTab;
    EwallConfig wallData;
    Context mContext;
    /**
     * Last scroll extent WallScrollListener acted on. The TOP tab is redrawn only when the extent
     * crosses between positive and zero or below.
     */
    int scrollExtent = 0;

    /**
     * Needs wallData already set, by bindData or the saved state. On the remote path,
     * WallRequestCallback.onSuccess calls setupWebView after applying the response.
     */
    private void loadWallData() {
        if (wallData.needsRemoteLoad()) {
            new WallRequestCallback(this)
                .execute3(new Ewall2Request(wallData));
        } else {
            setupWebView();
        }
    }

    /**
     * Package-private so WallRequestCallback can call it after a remote load. It needs
     * fragmentView, taobaoView and webView from onCreateView.
     */
    final void setupWebView() {
        // With more than one wall, the action bar gets a drop-down built from wallList and its
        // clicks go to WallSwitchClickListener. Otherwise clicks go to SearchClickListener. Both
        // open SearchFragment for a result.
        if (wallData.wallCount > 1) {
            View v = layoutInflater.inflate(ResourceHelper.getInstance(getActivity())
                    .getLayout("munion_ew2_switch_wall"), null);
            fragmentView.configureActionBar(
                    ResourceHelper.getInstance(mContext).getLayout("munion_actionbar_title_edittext"),
                    new ViewActionItem(taobaoView,true),
                    new DropDownActionItem(getActivity(), v, wallData.wallList),
                    new WallSwitchClickListener(this));
        } else {
            fragmentView.configureActionBar(
                    ResourceHelper.getInstance(mContext).getLayout("munion_actionbar_title_edittext"),
                    new ViewActionItem(taobaoView,true),
                    null,
                    new SearchClickListener(this));
        }
        fragmentView.setActionBarVisible(false);
        webView.requestFocus();
        
        // The same three values the FAVOURITE and USER tabs pass on, here handed to the
        // interceptor for pages loaded in the wall.
        Bundle bundle = new Bundle();
        bundle.putString("like", wallData.recommendUrl);
        bundle.putString("history", wallData.historyUrl);
        bundle.putInt("jifenbao_status", wallData.credit);
        BundleUrlInterceptor client = new BundleUrlInterceptor(bundle);
        client.setUrlFilter(new UrlKeywordFilter(this));
        // Seeds lastUrl with the page about to be loaded.
        client.lastUrl = wallData.mainFrameUrl;
        
        webView.setUrlInterceptor(client);
        Logger.logDebug("loadUrl " + wallData.mainFrameUrl);
        webView.loadUrl(wallData.mainFrameUrl);
        // 更新搜索关键字
        UrlBuilder builder = new UrlBuilder(wallData.mainFrameUrl);
        // Example: a mainFrameUrl containing keyword=shoes titles the bar "shoes".
        String keyword = builder.getParam("keyword");
        fragmentView.setActionBarTitle(keyword);
        
    }

    /**
     * Rewrites only the keyword parameter and stores the new URL back into wallData. Later reloads
     * and saved state therefore keep the latest search.
     */
    private void applyKeyword(String keyword) {
        UrlBuilder builder = new UrlBuilder(wallData.mainFrameUrl);
        wallData.mainFrameUrl = builder.setParamAndBuild("keyword", keyword);
        
        
        webView.loadUrl(wallData.mainFrameUrl);
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Loads again on every show, on top of the call made in onCreateView.
        loadWallData();
    }

    
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for REQUEST_KEYWORD are handled. data is then read directly;
        // SearchSubmitListener supplies an Intent with the keyword.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_KEYWORD) {
                String keyword = data.getStringExtra("keyword");
                fragmentView.setActionBarTitle(keyword);
                applyKeyword(keyword);               
            }
        }   
    }
    
    /**
     * A null config leaves wallData as it was. Otherwise a new EwallConfig replaces any earlier
     * one.
     */
    public void bindData(AdConfig p) {
        if (p != null) {
            wallData = new EwallConfig(p.url);
            wallData.wallList = p.wallList;
            wallData.extraInfo = p.extraInfo;
            wallData.landingType = p.getLandingType();
        }
    }  

    @Override
    public void onTabSelected(String action) {
        // Back first steps through the web history and clears the title. With no history it pops
        // the fragment stack. When the navigator reports nothing popped, it finishes the activity.
        if (BACK_ACTION.equals(action)) {
            if (webView.canGoBack()) {
                webView.goBack();
                fragmentView.setActionBarTitle("");
            } else {
                if (!FragmentNavigator.getInstance().goBack()) {
                    getActivity().finish();
                }    
            }
        } else if (HOME_ACTION.equals(action)) {
            webView.loadUrl(wallData.homePageUrl);
        } else if (FAVOURITE_ACTION.equals(action)) {
            Bundle bundle = new Bundle();
            bundle.putString("like", wallData.recommendUrl);
            bundle.putString("history", wallData.historyUrl);
            bundle.putInt("jifenbao_status", wallData.credit);
            FragmentNavigator.getInstance().open(FavGroupFragment.class.getName(),bundle);            
        } else if (USER_ACTION.equals(action)) {
            MyAccountFragment fragment = new MyAccountFragment();
            Bundle bundle = new Bundle();
            bundle.putString("like", wallData.recommendUrl);
            bundle.putString("history", wallData.historyUrl);
            bundle.putInt("jifenbao_status", wallData.credit);
            fragment.setArguments(bundle);
            FragmentNavigator.getInstance().open(fragment);
        } else if (TOP_ACTION.equals(action)) {
            // Scrolls the page itself back to the top.
            webView.scrollTo(0, 0);
        } 
        
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the config written by onSaveInstanceState before anything reads it.
        if (savedInstanceState != null) {
            wallData = savedInstanceState.getParcelable("data");
        }
        mContext = getActivity();
        
        Bundle screenInfo = new Bundle();
        screenInfo.putInt("view_width", DeviceConfig.getScreenWidth(mContext));
        screenInfo.putInt("view_height", DeviceConfig.getScreenHeight(mContext));
        // Screen size and page type are set on the event bus before the tracking event is posted.
        EventBus.getInstance().setScreenInfo(screenInfo);
        EventBus.getInstance().setPageType(3); 
        EventBus.getInstance().post(new TrackingEvent(1, 1));
        
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (FragmentViewBase) inflater.inflate(ResourceHelper.getInstance(mContext).getLayout("munion_ewall2_middle_view"), null);
        
        taobaoView = inflater.inflate(ResourceHelper.getInstance(getActivity())
                .getLayout("munion_ew2_itaobao"), null);
        
        pullRefreshView = (PullToRefreshWebView) fragmentView.findViewById(ResourceHelper.getInstance(mContext).getId("pull_refresh_webview"));
        // Only pulling down from the top triggers a refresh.
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        bottomTab = (BottomTabView) fragmentView.findViewById(ResourceHelper.getInstance(mContext).getId("bottomBar"));
        bottomTab.setTabClickListener(this);
        
        // The indexes 0 to 4 fix the tab order. The TOP tab at index 4 is the one
        // WallScrollListener later replaces.
        bottomTab.addTab(new TabItem(BACK_ACTION, 0).setLabelAndIcon(null, 
                getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_back_selector"))));
        bottomTab.addTab(new TabItem(HOME_ACTION, 1).setLabelAndIcon("首页",
                getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_home_selector"))));
        bottomTab.addTab(new TabItem(FAVOURITE_ACTION, 2).setLabelAndIcon("愿望清单",
                getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_favourite_selector"))));
        bottomTab.addTab(new TabItem(USER_ACTION, 3).setLabelAndIcon("个人中心",
                getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottom_user_selector"))));
        bottomTab.addTab(new TabItem(TOP_ACTION, 4).setLabelAndIcon("回顶部",
                getResources().getDrawable(ResourceHelper.getInstance(getActivity()).getDrawable("munion_bottombar_top"))));
        
        pullRefreshView = (PullToRefreshWebView) fragmentView.findViewById(ResourceHelper.getInstance(mContext).getId("pull_refresh_webview"));
        // webView is the web view inside the pull-to-refresh wrapper, and the scroll listener is
        // attached to it.
        webView = (ObservableWebView) pullRefreshView.getRefreshableView();
        webView.setScrollListener(new WallScrollListener(this));
        // Called last, so webView, fragmentView and taobaoView already exist if setupWebView runs
        // right away.
        loadWallData();
        return fragmentView;  
    }  
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the config as a Parcelable under "data", the key onCreate reads back.
        outState.putParcelable("data", wallData);
        super.onSaveInstanceState(outState);
    }   
    
}
