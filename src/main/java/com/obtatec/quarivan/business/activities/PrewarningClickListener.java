/*
 * On the share button, asks StorageManagerProxy whether space is low; if it is, shows a toast and
 * stops, otherwise calls shareWeather.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.View.OnClickListener;

import com.obtatec.quarivan.R;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.ToastHelper;

/**
 * 预警信息页面中“分享”按钮的点击事件监听器，存储空间不足时给出提示，否则开始截图。
 */
class PrewarningClickListener implements OnClickListener {
    final PrewarningActivity activity;

    /**
     * 构造函数，初始化预警信息页面“分享”按钮的点击事件监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    PrewarningClickListener(PrewarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StorageManagerProxy storage = StorageManagerProxy.getInstance();
        if (storage.isSpaceLow()) {
            // Nothing else happens on this path, so the user has to tap again after freeing space.
            ToastHelper.showToastRes(R.string.storage_space_low, activity);
        } else {
            activity.shareWeather();
        }
    }
}
