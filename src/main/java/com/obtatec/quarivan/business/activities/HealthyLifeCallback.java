/*
 * Confirmation callback for HealthyLifeActivity: when the confirmation is given, onConfirmed
 * starts loading the page through loadHealthyLifeUrl.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.ConfirmCallback;

/**
 * 健康生活页面显示时调用的确认回调函数。
 */
class HealthyLifeCallback implements ConfirmCallback {
    final HealthyLifeActivity activity;

    /**
     * 构造函数，初始化加载健康生活信息的确认回调函数。
     * 
     * @param activity 使用该确认回调函数的Activity
     */
    HealthyLifeCallback(HealthyLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        activity.loadHealthyLifeUrl();
    }
}
