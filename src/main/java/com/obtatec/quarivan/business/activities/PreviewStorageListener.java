/*
 * Reacts to storage state for PreviewActivity: when storage becomes unavailable and a preview path
 * is set, it shows a toast and closes the preview. When storage becomes available, nothing
 * happens.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.framework.storage.StorageListener;
import com.obtatec.framework.util.ToastHelper;

/**
 * 预览页面的存储状态监听器。
 */
class PreviewStorageListener implements StorageListener {
    final PreviewActivity activity;
    
    /**
     * 构造函数。
     * @param activity 使用该监听器的Activity
     */
    PreviewStorageListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStorageAvailable() {
        
    }

    @Override
    public void onStorageUnavailable() {
        // When previewPath is null, losing storage leaves the page open.
        if (activity.previewPath != null) {
            ToastHelper.showToast(activity, 
                    activity.getResources().getString(R.string.storage_not_available));
            activity.finish();
        }
    }
}
