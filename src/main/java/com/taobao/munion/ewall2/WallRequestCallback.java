/*
 * Async callback for the remote wall request. It shows loading on start and the load error on
 * failure. On success it merges the response into the fragment's wallData, then calls setupWebView
 * and onLoadComplete in that order.
 */
package com.taobao.munion.ewall2;

import com.taobao.munion.net.ApiResponse;
import com.taobao.munion.net.AsyncRequest;
import com.taobao.munion.net.ErrorResult;

class WallRequestCallback extends AsyncRequest {
    
    final MainWallFragment wallFragment;
    
    WallRequestCallback(MainWallFragment mainWallFragment) {
        wallFragment = mainWallFragment;
    }

    @Override
    protected void onSuccess(int requestType, ApiResponse response) {
        // The response can arrive after the fragment is gone. It is applied only while the
        // activity exists and is not finishing and the fragment is still added.
        if (wallFragment.getActivity() != null && !wallFragment.getActivity().isFinishing() && wallFragment.isAdded()) {
            EwallConfig.applyResponse(wallFragment.wallData, response);
            wallFragment.setupWebView();
            wallFragment.onLoadComplete();
        }
    }

    @Override
    protected void onFailure(int requestType, ErrorResult errorResult) {
        wallFragment.showLoadError();
    }
    
    @Override
    protected void onStart(int requestType) {
        wallFragment.showLoading();
        // The fragment's loading state is shown before the base start handling runs.
        super.onStart(requestType);
    }

}
