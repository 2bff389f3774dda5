/*
 * Reloads the activity's city data and then, if the adapter exists, tells it to redraw; the reload
 * comes first so that the list reads the fresh data.
 */
package com.obtatec.quarivan.business.activities;

/**
 * 重新加载城市数据并通知列表刷新的任务。
 */
class ManageCityUpdateTask implements Runnable {
    final ManageCityUpdateListener parent;

    /**
     * 构造函数，初始化更新城市数据的任务。
     * 
     * @param parent 使用该任务的监听器
     */
    ManageCityUpdateTask(ManageCityUpdateListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        parent.activity.reloadCities();
        if (parent.activity.cityAdapter != null) {
            parent.activity.cityAdapter.notifyDataSetChanged();
        }
    }
}
