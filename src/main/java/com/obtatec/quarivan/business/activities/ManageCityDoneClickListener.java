/*
 * Leaves the manage-city screen: saveCityChanges runs first, then finish closes the activity.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 管理城市界面“编辑完成按钮”的点击事件监听器。
 */
class ManageCityDoneClickListener implements OnClickListener {
    final ManageCityActivity activity;

    /**
     * 构造函数，初始化“编辑完成”按钮的点击事件监听器。
     * 
     * @param activity 使用该监听器的activity
     */
    ManageCityDoneClickListener(ManageCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveCityChanges();
        activity.finish();
    }
}
