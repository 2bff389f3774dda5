/*
 * Runs on a worker thread started by ManageCityAddListener and waits until ForecastDataManager
 * reports its data as loaded. It then sends message code 1 with the city id to the activity's
 * dragListener handler; ManageCityHandler handles that code by calling refreshCities.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.data.ForecastDataManager;

/**
 * 添加城市的后台任务，等待数据加载完成后通过Handler通知Activity。
 */
class ManageCityAddTask implements Runnable {
    final ManageCityActivity activity;
    private String city;
    /**
     * The field is volatile so that the main thread's isDone check sees the write made on the
     * worker thread.
     */
    private volatile boolean finished;
    
    /**
     * 构造函数，初始化一个添加城市的异步任务，在子线程中执行。
     * 
     * @param activity 使用该异步任务的Activity
     * @param city 需要添加的城市对应的id
     */
    ManageCityAddTask(ManageCityActivity activity, String city) {
        this.activity = activity;
        finished = false;
        this.city = city;
    }
    
    @Override
    public void run() {
        finished = false;
        // Polls once a second with no time limit; an interrupt is ignored and the wait continues.
        while (!ForecastDataManager.getInstance().isLoaded()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Do nothing
            }
        }
        final Message msg = activity.dragListener.obtainMessage();
        msg.what = 1;
        msg.obj = city;
        msg.sendToTarget();
        // finished becomes true only after the message has been sent.
        finished = true;
    }

    /**
     * 返回该异步任务的执行状态。
     * @return true：执行完毕；false：执行中
     */
    public boolean isDone() {
        return finished;
    }
}
