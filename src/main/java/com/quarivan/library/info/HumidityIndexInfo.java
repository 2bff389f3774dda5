package com.quarivan.library.info;

/**
 * Humidity index; its texts show the relative humidity that setDescription gives.
 */
public class HumidityIndexInfo extends com.quarivan.library.bean.HumidityIndexInfo {

    public void setDescription(String relativeHumidity) {
        setRelativeHumidity(relativeHumidity);
    }
}
