/*
 * Reacts to a city-data change by starting a ManageCityAddTask for that cityId on a new thread,
 * and keeps at most one such task in activity.addTask at a time.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.city.CityDataListener;

/**
 * 管理城市添加城市数据回调的监听器，在该监听器中，创建并发起一个添加城市的任务，
 * 以便在后台线程中完成城市添加操作。
 */
class ManageCityAddListener implements CityDataListener {
    final ManageCityActivity activity;

    /**
     * 构造函数，初始化添加城市数据回调的监听器。
     * 
     * @param activity 使用该监听器的Activity
     */
    ManageCityAddListener(ManageCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(String cityId) {
        if (activity.addTask != null) {
            // While the previous task is still waiting, this call does nothing and the new cityId
            // is dropped, not queued.
            if (activity.addTask.isDone()) {
                activity.addTask = new ManageCityAddTask(activity, cityId);
                new Thread(activity.addTask).start();
            }
        } else {
            activity.addTask = new ManageCityAddTask(activity, cityId);
            new Thread(activity.addTask).start();
        }
    }
}
