package com.weather.model;

/**
 * 带伞指数信息。
 *
 */
public class UmbrellaInfo extends BaseWeatherInfo {

    @Override
    public String toString() {
        return "UmbrellaInfo [" + super.toString() + "]";
    }
}
