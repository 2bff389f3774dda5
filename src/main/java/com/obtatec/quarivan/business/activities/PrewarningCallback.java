package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.ConfirmCallback;

/**
 * 预警页面显示时调用的确认回调函数。
 */
class PrewarningCallback implements ConfirmCallback {
    final PrewarningActivity activity;

    /**
     * 构造函数，初始化预警信息页面的确认回调函数。
     * 
     * @param activity 使用该确认回调函数的Activity
     */
    PrewarningCallback(PrewarningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onConfirmed() {
        // The warning is fetched only once the confirmation is given.
        activity.fetchWeather(activity.cityName);
    }
}
