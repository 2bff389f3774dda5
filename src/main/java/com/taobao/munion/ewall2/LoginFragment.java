/*
 * Shows a login page in a web view with a single back tab. onCreateView takes the target URL from
 * the arguments, falling back to LOGIN_URL, sets up the bottom tab and gives the web view a
 * LoginWebViewClient. That client closes this fragment with a result once a navigation reaches the
 * callback host. The page is reloaded each time the fragment is shown again.
 */
package com.taobao.munion.ewall2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.umeng.common.ufp.ResourceHelper;

public class LoginFragment extends BaseFragment implements TabClickListener {

    private static final String BACK_ACTION = "BACK";
    public static final String LOGIN_URL = "http://login.m.taobao.com/login.htm?TPL_redirect_url=http://callback.m.taobao.com";
    
    public static final String URL_KEY = "url";
    private static final String CALLBACK_URL = "http://callback.m.taobao.com";

    private String url;
    private BottomTabView bottomTab;
    private ObservableWebView webView;
    
    
    /**
     * Starts from LOGIN_URL, so the URL is set even when there are no arguments or no "url" key. A
     * present key replaces it, even if its value is null.
     */
    private void readArguments() {
        Bundle b = getArguments();
        url = LOGIN_URL;
        if (b != null) {
            if (b.containsKey(URL_KEY)) {
                url = b.getString(URL_KEY);
            }
        } else {
            url = LOGIN_URL;
        }
    } 

    @Override
    protected void onFragmentShow() {
        // Reloads only while the fragment is attached to an activity.
        if (isAdded()) {
            webView.reload();
        }
        super.onFragmentShow();
    }
    
    @Override
    public void onTabSelected(String action) {
        // Only the back tab is added, so any other action is ignored. action must be non-null
        // here.
        if (action.equals(BACK_ACTION)) {
            FragmentNavigator.getInstance().goBack();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ResourceHelper res = ResourceHelper.getInstance(getActivity());
        fragmentView = (FragmentViewBase) inflater.inflate(res.getLayout("munion_ewall2_common_webview"), null);
        // Must run before loadUrl below, which uses the URL this sets.
        readArguments();

        webView = (ObservableWebView) fragmentView
                .findViewById(res.getId("munion_main_webview"));
        bottomTab = (BottomTabView) fragmentView.findViewById(res.getId("bottomBar"));
        bottomTab.setTabClickListener(this);
        bottomTab.addTab(new TabItem(BACK_ACTION, 0).setLabelAndIcon(null, 
                getResources().getDrawable(res.getDrawable("munion_bottom_back_selector"))));

        
        // The client checks each navigation for the callback host and ends the login flow there.
        webView.setWebViewClient(new LoginWebViewClient(this));
        webView.loadUrl(url);

        return fragmentView;
    }
    
    
    
}
