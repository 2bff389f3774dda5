package com.obvitec.weather.data;

/**
 * 删除城市监听器
 * */
public interface CityDeleteListener {
    /**
     * 删除城市回调方法
     * @param deleteCity 删除的城市
     * @param isLocatedCity 是否是定位城市
     * */
    void onCityDeleted(String deleteCity, boolean isLocatedCity);
}
