/*
 * Shows the URL passed in its arguments in a web view with a back tab. onCreateView reads like,
 * history, jifenbao_status and url from the arguments, repackages the first three into a Bundle
 * for a BundleUrlInterceptor, and loads url. Back, from the tab or the hardware key, first steps
 * through the web history before leaving the page.
 */
package com.taobao.munion.ewall2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.taobao.munion.webview.BundleUrlInterceptor;
import com.umeng.common.ufp.ResourceHelper;

public class UrlPageFragment extends BaseFragment implements TabClickListener {

    private static final String BACK_ACTION = "BACK";
    public static final String URL_KEY = "url";
    private String like;
    private String history;
    private int jifenbao_status;
    BottomTabView bottomTab;
    ObservableWebView webView;
    String url;
    
    /**
     * Each value is taken only when its key is present, so missing keys leave the fields at null
     * or 0. With no arguments, url stays null.
     */
    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("like")) {
                like = b.getString("like");
            }
            if (b.containsKey("history")) {
                history = b.getString("history");
            }
            if (b.containsKey("jifenbao_status")) {
                jifenbao_status = b.getInt("jifenbao_status");
            }
            if (b.containsKey(URL_KEY)) {
                url = b.getString(URL_KEY);
            }
        } 
    }
    
    
    @Override
    public void onTabSelected(String action) {
        // Goes back through the web history first, then pops the fragment stack. Unlike
        // MainWallFragment, it never finishes the activity.
        if (action.equals(BACK_ACTION)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                FragmentNavigator.getInstance().goBack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        ResourceHelper res = ResourceHelper.getInstance(getActivity());
        fragmentView = (FragmentViewBase) inflater.inflate(res.getLayout("munion_ewall2_common_webview"), null);
        // Must run before the Bundle and loadUrl below read the fields.
        readArguments();
        
        webView = (ObservableWebView) fragmentView.findViewById(res.getId("munion_main_webview"));
        bottomTab = (BottomTabView) fragmentView.findViewById(res.getId("bottomBar"));
        bottomTab.setTabClickListener(this);
        bottomTab.addTab(new TabItem(BACK_ACTION, 0).setLabelAndIcon(null, getResources().getDrawable(res.getDrawable("munion_bottom_back_selector"))));
        
        // Carries the same three values the wall passes, so pages shown here get them through the
        // interceptor.
        Bundle bundle = new Bundle();
        bundle.putString("like", like);
        bundle.putString("history", history);
        bundle.putInt("jifenbao_status", jifenbao_status);
        webView.setUrlInterceptor(new BundleUrlInterceptor(bundle));
        webView.loadUrl(url);
        
        return fragmentView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // webView is null until onCreateView has run, hence the check. Returning true consumes the
        // key, so the fragment stays on screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Without web history, the base fragment handles the key.
        return super.onKeyDown(keyCode, event);
    }

}
