/*
 * Wash-car index entry whose fields and accessors all come from BaseWeatherInfo.
 */
package com.weather.model;

/**
 * 洗车指数信息。
 *
 */
public class WashCarIndexInfo extends BaseWeatherInfo {

    @Override
    public String toString() {
        return "WashCarIndexInfo [" + super.toString() + "]";
    }
}
