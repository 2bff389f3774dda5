/*
 * Shows one URL in an ObservableWebView, with a bottom bar that holds a single BACK tab.
 * onCreateView inflates the layout and reads the url, like, history and jifenbao_status arguments.
 * It passes the last three to a BaseWebViewClient in a Bundle, then loads the url. The BACK tab
 * and the hardware back key both step back through web history first. When the history is empty,
 * the tab pops the fragment, while the key leaves the event to BaseFragment.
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
import com.taobao.munion.webview.BaseWebViewClient;
import com.umeng.newxp.view.common.actionbar.ActionBarRes;

public class EwallWebFragment extends BaseFragment implements TabClickListener
{

	/**
	 * Argument key for the page to load. If the argument is missing, url is still null when
	 * loadUrl runs.
	 */
	public static final String URL_ARG = "url";
	String url;

	ObservableWebView webView;

	BottomTabView bottomBar;

	private String like;
	private String history;
	private int jifenbaoStatus;
	private static final String BACK_ACTION = "BACK";

	private void loadArguments()
	{
		// Keys that are absent keep their defaults: null strings and a jifenbao_status of 0. These
		// defaults are still put into the web client's Bundle.
		Bundle b = getArguments();
		if (b != null)
		{
			if (b.containsKey("like"))
			{
				this.like = b.getString("like");
			}
			if (b.containsKey("history"))
			{
				this.history = b.getString("history");
			}
			if (b.containsKey("jifenbao_status"))
			{
				this.jifenbaoStatus = b.getInt("jifenbao_status");
			}
			if (b.containsKey(URL_ARG))
			{
				this.url = b.getString(URL_ARG);
			}
		}
	}

	@Override
	public void onTabSelected(String tag)
	{
		if (tag.equals(BACK_ACTION))
		{
			// webView is only assigned in onCreateView, so this assumes tabs are clicked only
			// after the view exists.
			if (webView.canGoBack())
			{
				webView.goBack();
			}
			else
			{
				FragmentNavigator.getInstance().popFragment();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The null check covers key events that arrive before onCreateView has assigned webView.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack())
		{
			webView.goBack();
			return true;

		}
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		ActionBarRes.init(getActivity());
		rootView = (FragmentViewBase) inflater.inflate(
				ActionBarRes.layout("munion_ewall2_common_webview"), null);
		// Arguments must be read before the Bundle below is built from the fields they fill.
		loadArguments();

		webView = (ObservableWebView) rootView.findViewById(ActionBarRes.id("munion_main_webview"));
		bottomBar = (BottomTabView) rootView.findViewById(ActionBarRes.id("bottomBar"));

		bottomBar.setTabClickListener(this);
		bottomBar.addTab(new TabItem(BACK_ACTION, 0).setLabelAndIcon(null,
				getResources().getDrawable(ActionBarRes.drawable("munion_bottom_back_selector"))));

		Bundle params = new Bundle();
		params.putString("like", like);
		params.putString("history", history);
		params.putInt("jifenbao_status", jifenbaoStatus);

		webView.setWebClient(new BaseWebViewClient(params));
		webView.loadUrl(url);

		return rootView;
	}
}
