/*
 * Reports the result of a sync request to SyncFragment. On both paths the pending sync data in
 * SyncSession is cleared; success then completes the fragment's sync, and failure dismisses its
 * progress and shows a toast.
 */
package com.taobao.munion.ewall.ui;

import android.support.v4.app.az;
import android.widget.Toast;

import com.taobao.munion.common.SyncSession;
import com.taobao.munion.common.fragment.FragmentNavigator;
import com.taobao.munion.net.BaseListCallback;
import com.taobao.munion.net.ErrorInfo;
import com.taobao.munion.net.Response;

class SyncStatusCallback extends BaseListCallback {

    final SyncFragment fragment;

    public SyncStatusCallback(SyncFragment fragment,
            az supportFragmentManager) {
        super(supportFragmentManager);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code,
            ErrorInfo errorInfo) {
        SyncSession.getInstance().setSyncData((String) null);
        int errorCode = errorInfo.getCode();
        fragment.dismissProgress();
        // Code 724 is handled as an expired login: after the toast, LoginFragment is shown through
        // FragmentNavigator with the parent fragment, which must be a FavoriteFragment or the cast
        // throws.
        if (724 == errorCode) {
            Toast.makeText(fragment.getActivity(),
                    "登录身份过期，请重新登录!", Toast.LENGTH_SHORT).show();
            // 需要转到登录页面
            FragmentNavigator.getInstance().showFragment(LoginFragment.class.getName(), 1,
                    (FavoriteFragment) fragment.getParentFragment());
        } else {
            Toast.makeText(fragment.getActivity(), "同步失败,请重试!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(int code, Response resp) {
        // Cleared before onSyncComplete runs.
        SyncSession.getInstance().setSyncData((String) null);
        fragment.onSyncComplete();
        Toast.makeText(fragment.getActivity(), "同步已完成",
                Toast.LENGTH_SHORT).show();
    }
}
