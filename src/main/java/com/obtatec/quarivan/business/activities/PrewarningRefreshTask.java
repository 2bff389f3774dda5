/*
 * Runnable wrapper that calls PrewarningActivity.adjustTopMargin on whatever thread or handler it
 * is posted to.
 */
package com.obtatec.quarivan.business.activities;

/**
 * 异步调整视图上边距的任务。
 */
class PrewarningRefreshTask implements Runnable {
    final PrewarningActivity activity;

    /**
     * 构造函数，初始化调整视图上边距的任务。
     * 
     * @param activity 使用该任务的Activity
     */
    PrewarningRefreshTask(PrewarningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.adjustTopMargin();
    }
}
