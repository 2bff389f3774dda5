package com.quarivan.library.info;

/**
 * Dressing index whose texts take the day's temperature, in Celsius and in Fahrenheit.
 */
public class DressingInfo extends com.quarivan.library.bean.DressingInfo {

    public void setTemperature(String celsius, String fahrenheit) {
        setTemperatureTexts(celsius, fahrenheit);
    }
}
