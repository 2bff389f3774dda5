package com.taobao.munion.common.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 墙界面的fragment基类：根视图，以及像Activity一样交还结果——由FragmentNavigator以openForResult打开时，
 * 返回时把setResult设下的结果交给打开它的fragment。
 */
public class BaseFragment extends Fragment {
	protected View rootView;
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
}
