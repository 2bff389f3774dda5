/*
 * Request callback that passes success and failure results to abstract handlers only while the
 * given Fragment is added, and drops them otherwise.
 */
package com.taobao.munion.net;

import android.support.v4.app.Fragment;

/**
 * 确保在 Fragment 依旧存活的情况下进行数据处理
 */
public abstract class FragmentApiCallback extends AsyncRequest {

    /**
     * Held for the callback's whole lifetime and must not be null, since both result paths call
     * isAdded on it.
     */
    private Fragment fragment;

    public FragmentApiCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onResponse(int requestCode, final ApiResponse response);

    public abstract void onUrlResponse(int httpStatusCode,
            final ErrorResult error);

    @Override
    protected void onSuccess(final int requestCode, final ApiResponse response) {
        // 这里确保在 Fragment 存活的前提下进行正常逻辑
        if (fragment.isAdded()) {
            onResponse(requestCode, response);
        }
    }

    @Override
    protected void onFailure(int in, ErrorResult error) {
        // Failures are dropped under the same condition as successes.
        if (fragment.isAdded()) {
            onUrlResponse(in, error);
        }
    }
}
