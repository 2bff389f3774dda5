/*
 * Holds the latest observation for a city as strings set one by one, plus an optional
 * PreWarningInfo. ConditionInfo reads its date for the report hour and its localized and raw
 * weather states, so the date must match DataUtils' format.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.WeatherTextFormatter;
import com.quarivan.library.data.WeatherTypeMatcher;
import com.quarivan.library.data.WeatherDescriptionMapper;
import com.obtatec.quarivan.framework.utils.LanguageUtils;

public class LiveDataInfo {
    private String city;
    private String date;
    private String windPower;
    private String windDirection;
    private String temperature;
    private String weatherState;
    private String humidity;
    /**
     * Null unless setPreWarning was called, and getPreWarning returns it as is.
     */
    private PreWarningInfo preWarning;

    public void setCity(String city) {
        this.city = city;
    }

    public void setPreWarning(PreWarningInfo preWarning) {
        this.preWarning = preWarning;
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

    public void setHumidity(String humidity) {
        this.humidity = humidity;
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
     * Chinese locales get the keyword normalized by WeatherTypeParser. Other languages get
     * WeatherTextParser's mapping of the unnormalized stored text.
     */
    public String getLocalizedWeatherState() {
        if (LanguageUtils.isChinese()) {
            return WeatherTypeMatcher.getInstance().addPrefix(weatherState);
        } else {
            return WeatherDescriptionMapper.getInstance().toLocalizedDescription(weatherState);
        }
    }

    /**
     * The raw form is normalized too, unlike ForecastInfo's raw getter, which returns its text
     * unchanged.
     */
    public String getWeatherStateRaw() {
        return WeatherTypeMatcher.getInstance().addPrefix(weatherState);
    }

    public PreWarningInfo getPreWarning() {
        return preWarning;
    }

    /**
     * Formatted through WeatherText.formatRange, while getHumidity below returns the unformatted
     * string.
     */
    public String getHumidityText() {
        return WeatherTextFormatter.formatPercent(humidity);
    }
    
    public String getHumidity(){
        return humidity;
    }

    @Override
    public String toString() {
        return "LiveDataInfo [city=" + city + ", date=" + date + ", humidity=" + humidity + ", windPower=" + windPower + ", windDirection="
                + windDirection + ", temperature=" + temperature + ", weatherState=" + weatherState + "]";
    }


}
