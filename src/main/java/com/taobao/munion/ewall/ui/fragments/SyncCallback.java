/*
 * Handles the reply to a sync request from FavSyncFragment. Pending sync data in
 * MunionConfigManager is cleared whatever the outcome; success tells the fragment the sync has
 * finished, and failure hides the loading indicator and shows an error toast.
 */
package com.taobao.munion.ewall.ui.fragments;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.taobao.munion.common.MunionConfigManager;
import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.ErrorResult;
import com.taobao.munion.net.FragmentApiCallback;

class SyncCallback extends FragmentApiCallback {
	final FavSyncFragment fragment;
	public SyncCallback(FavSyncFragment f,Fragment fragment2) {
		super(fragment2);
		this.fragment = f;
	}

	@Override
	public void onResponse(int id, ApiResponse response) {
		MunionConfigManager.getInstance().setSyncData(null);
		// 同步完成
		fragment.onSyncFinished();
		Toast.makeText(fragment.getActivity(), "同步已完成", Toast.LENGTH_SHORT).show();;
	}

	@Override
	public void onUrlResponse(int id, ErrorResult error) {
		// 同步请求失败了
		MunionConfigManager.getInstance().setSyncData(null);
		// Error code 724 means the login has expired: a different toast is shown and LoginFragment
		// is opened under the parent fragment, which must be a FavGroupFragment or the cast fails.
		int code = error.getCode();
		fragment.dismissLoading();
		Toast.makeText(fragment.getActivity(), 724 == code ? "登录身份过期，请重新登录!" : "同步失败,请重试!", Toast.LENGTH_SHORT).show();;
		if (724 == code) {
			// 登录过期，跳转到登录页
			com.taobao.munion.common.fragment.FragmentNavigator
					.getInstance().showFragment(LoginFragment.class.getName(),
							1,
									(FavGroupFragment) fragment
											.getParentFragment());
		}
	};
}
