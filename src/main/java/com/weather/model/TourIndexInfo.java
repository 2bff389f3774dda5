/*
 * Tour index entry with no state beyond BaseWeatherInfo.
 */
package com.weather.model;

/**
 * 旅游指数信息。
 *
 */
public class TourIndexInfo extends BaseWeatherInfo {

    @Override
    public String toString() {
        return "TourIndexInfo [" + super.toString() + "]";
    }
}
