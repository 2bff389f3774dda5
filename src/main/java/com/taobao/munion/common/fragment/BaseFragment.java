package com.taobao.munion.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.umeng.common.ufp.ResourceHelper;
import com.umeng.common.ufp.net.ImageLoader;

/**
 * 墙界面的fragment基类：根视图，以及像Activity一样交还结果——由FragmentNavigator以openForResult打开时，
 * 返回时把setResult设下的结果交给打开它的fragment。
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
	protected View rootView;
	public FragmentViewBase fragmentView;
	protected LayoutInflater layoutInflater;
	private ImageLoader imageLoader;
	int requestCode = -1;
	BaseFragment resultTarget;
	int resultCode;
	Intent resultData;

	public void setResult(int resultCode) {
		setResult(resultCode, null);
	}

	public void setResult(int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.resultData = data;
	}

	/** 以openForResult打开的fragment返回时调用。 */
	public void onFragmentResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutInflater = LayoutInflater.from(getActivity());
	}

	/** 页面上图片的加载器（头像等）。 */
	public ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(getActivity());
		}
		return imageLoader;
	}

	/** 它打开的fragment返回后，重新显示时调用。 */
	protected void onFragmentShow() {
	}

	/** 宿主Activity先把按键交给当前的fragment；返回true表示已处理。 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
	}

	/** 加载中：显示布局中的munion_loading，隐藏munion_load_error。 */
	public void showLoading() {
		showState(View.VISIBLE, View.GONE);
	}

	public void showLoadError() {
		showState(View.GONE, View.VISIBLE);
	}

	public void onLoadComplete() {
		showState(View.GONE, View.GONE);
	}

	private void showState(int loading, int error) {
		View root = fragmentView != null ? fragmentView : getView();
		if (root == null || getActivity() == null) {
			return;
		}
		ResourceHelper res = ResourceHelper.getInstance(getActivity());
		View loadingView = root.findViewById(res.getId("munion_loading"));
		View errorView = root.findViewById(res.getId("munion_load_error"));
		if (loadingView != null) {
			loadingView.setVisibility(loading);
		}
		if (errorView != null) {
			errorView.setVisibility(error);
		}
	}
}
