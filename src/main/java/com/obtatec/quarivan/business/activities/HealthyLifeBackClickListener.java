/*
 * Back-button handler for HealthyLifeActivity that steps back through the web view history or
 * closes the page.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 健康生活页面返回按钮的点击监听器。
 */
class HealthyLifeBackClickListener implements OnClickListener {
    final HealthyLifeActivity activity;

    /**
     * 构造函数，初始化按钮的点击事件监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    HealthyLifeBackClickListener(HealthyLifeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // History is used only while the normal page is shown and the web view can go back; with
        // the offline page visible, or on the first page, the activity finishes.
        if (!activity.isShowingOfflinePage() && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
