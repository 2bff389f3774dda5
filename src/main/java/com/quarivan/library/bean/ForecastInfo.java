/*
 * Holds one forecast entry for a city as strings set one by one. ConditionInfo reads its date to
 * find the entry's hour, and reads its weather state in both localized and raw form.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.WeatherDescriptionMapper;
import com.obtatec.quarivan.framework.utils.LanguageUtils;

public class ForecastInfo {
    private String city;
    /**
     * Must parse with DataUtils.getDateFormat(null), otherwise ConditionInfo prints the error and
     * skips this entry.
     */
    private String date;
    private String windPower;
    private String windDirection;
    private String temperature;
    private String weatherState;

    public void setCity(String city) {
        this.city = city;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeatherState(String weatherState) {
        this.weatherState = weatherState;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getTemperature() {
        return temperature;
    }

    /**
     * Chinese locales get the stored text unchanged, and other languages get WeatherTextParser's
     * mapping of it. The raw getter below returns the stored text, which ConditionInfo keeps
     * alongside the localized state and uses in the combined raw condition.
     */
    public String getLocalizedWeatherState() {
        if (LanguageUtils.isChinese()) {
            return weatherState;
        } else {
            return WeatherDescriptionMapper.getInstance().toLocalizedDescription(weatherState);
        }
    }

    public String getWeatherStateRaw() {
        return weatherState;
    }

    @Override
    public String toString() {
        return "ForecastInfo [city=" + city + ", date=" + date + ", windPower=" + windPower + ", windDirection="
                + windDirection + ", temperature=" + temperature + ", weatherState=" + weatherState + "]";
    }
}
