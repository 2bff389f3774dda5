/*
 * Callback run by DataController.notifyUpdate each time WeatherPreferences.setMainCity is called.
 */
package com.obvitec.weather.data;

public interface UpdateListener {
    /**
     * 主城市设置后的回调方法
     * */
    void onUpdate();
}
