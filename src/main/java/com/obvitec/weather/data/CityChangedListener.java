package com.obvitec.weather.data;

/**
 * 切换城市监听器
 * */
public interface CityChangedListener {
    /**
     * 切换城市回调函数
     * @param becomeMainCityKey 成为主城市的key
     * */
    void onCityChanged(String becomeMainCityKey);
}
