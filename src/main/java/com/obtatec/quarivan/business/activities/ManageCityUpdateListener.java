/*
 * Observes city data changes and posts a ManageCityUpdateTask to the activity's dragListener
 * handler, so the reload runs on that handler's thread.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.city.DataObserver;

/**
 * 城市数据变化的观察者，数据变化时在主线程中刷新列表。
 */
class ManageCityUpdateListener implements DataObserver {
    final ManageCityActivity activity;

    /**
     * 构造函数，初始化管理城市数据变化的监听器。
     * 
     * @param activity 使用该监听器的activity
     */
    ManageCityUpdateListener(ManageCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onObserverDataChanged() {
        // When there is no handler yet, the change is ignored.
        if (activity.dragListener != null) {
            activity.dragListener.post(new ManageCityUpdateTask(this));
        }
    }
}
