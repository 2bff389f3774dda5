package com.obvitec.weather.data;

/**
 * 城市列表变化监听器
 * */
public interface CityListListener {
    /**
     * 城市列表改变回调方法
     * */
    void onCityListChanged();
}
