/*
 * Ultraviolet index entry with no state beyond BaseWeatherInfo.
 */
package com.weather.model;

/**
 * 紫外线指数信息。
 *
 */
public class UltravioletRayInfo extends BaseWeatherInfo {

    @Override
    public String toString() {
        return "UltravioletRayInfo [" + super.toString() + "]";
    }
}
