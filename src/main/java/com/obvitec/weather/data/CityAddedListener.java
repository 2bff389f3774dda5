package com.obvitec.weather.data;

/**
 * 添加城市监听器
 * */
public interface CityAddedListener {
    /**
     * 添加城市回调方法
     * @param newCity 添加的城市
     * @param isLocatedCity 是否是定位城市
     * */
    void onCityAdded(String newCity, boolean isLocatedCity);
}
