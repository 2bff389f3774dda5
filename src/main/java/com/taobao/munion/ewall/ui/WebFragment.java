package com.taobao.munion.ewall.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.taobao.munion.ewall2.BottomTabView;
import com.taobao.munion.ewall2.ObservableWebView;
import com.taobao.munion.ewall2.TabClickListener;
import com.taobao.munion.ewall2.TabItem;
import com.umeng.common.ufp.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝贝详情：在网页中打开宝贝的地址（goods_url，goods_id为宝贝id），带上打开它的页面（goods_referer）作Referer；
 * 底栏的返回键先在网页中后退，再回到上一个fragment。链接到别的应用（非http/https）的交给那个应用打开，
 * 加载失败时显示错误页。
 */
public class WebFragment extends BaseFragment implements TabClickListener {
	private static final String BACK_ACTION = "BACK";
	ObservableWebView webView;
	String goodsUrl;
	String goodsId;
	Dialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ResourceHelper res = ResourceHelper.getInstance(getActivity());
		fragmentView = (FragmentViewBase) inflater.inflate(res.getLayout("munion_ewall2_common_webview"), null);
		webView = (ObservableWebView) fragmentView.findViewById(res.getId("munion_main_webview"));
		webView.setMunionClient(new FragmentWebViewClient(this));
		webView.setUrlInterceptor(new UrlOverrideClient(this));
		BottomTabView bottomTab = (BottomTabView) fragmentView.findViewById(res.getId("bottomBar"));
		bottomTab.setTabClickListener(this);
		bottomTab.addTab(new TabItem(BACK_ACTION, 0).setLabelAndIcon(null,
				getResources().getDrawable(res.getDrawable("munion_bottom_back_selector"))));

		Bundle args = getArguments();
		goodsUrl = args == null ? null : args.getString("goods_url");
		goodsId = args == null ? null : args.getString("goods_id");
		String referer = args == null ? null : args.getString("goods_referer");
		Map<String, String> headers = new HashMap<String, String>();
		if (referer != null) {
			headers.put("Referer", referer);
		}
		webView.loadUrl(goodsUrl, headers);
		return fragmentView;
	}

	/** 网页中打开的地址：这一页现在显示的。 */
	void handlePageUrl(String url) {
		goodsUrl = url;
	}

	void showMessage(String message) {
		dialog = new AlertDialog.Builder(getActivity()).setMessage(message).show();
		dialog.setOnDismissListener(new DismissListener(this));
	}

	/** showMessage的对话框关闭之后。 */
	void onDialogDismissed() {
	}

	void hideLoading() {
		onLoadComplete();
	}

	void showErrorPage() {
		showLoadError();
	}

	@Override
	public void onTabSelected(String action) {
		if (BACK_ACTION.equals(action)) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				FragmentNavigator.getInstance().goBack();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
