/*
 * Mutable holder for one weather record: strings for city, temperature, weather text, update time,
 * humidity, wind speed and wind direction, an int air quality, and eight objects from the model
 * package. It has no logic; each setter stores the value or reference it is given and each getter
 * returns it unchanged. WeatherCollection reads getCity when a record is placed in its first slot.
 */
package com.obvitec.weather.data;

import com.obvitec.weather.model.AqiInfo;
import com.obvitec.weather.model.ColdIndex;
import com.obvitec.weather.model.ErrorInfo;
import com.obvitec.weather.model.LifeIndex;
import com.obvitec.weather.model.SkyCondition;
import com.obvitec.weather.model.TemperatureInfo;
import com.obvitec.weather.model.WarningInfo;
import com.obvitec.weather.model.WindInfo;

/**
 * 天气信息
 * */
public class WeatherInfo {

    /**
     * 当前城市
     */
    private String city;

    /**
     * Kept as text, not a number; no unit or format is checked.
     */
    private String temperature;

    private String weatherText;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * A primitive int, so a record whose air quality was never set reports 0 rather than null.
     */
    private int airQuality;

    /**
     * Declared as AqiInfo and passed through getCityInfo and setCityInfo.
     */
    private AqiInfo cityInfo;

    /**
     * Declared as WarningInfo and passed through getAlarm and setAlarm.
     */
    private WarningInfo alarm;

    /**
     * Declared as WindInfo and passed through getPollution and setPollution.
     */
    private WindInfo pollution;

    private String windSpeed;

    private String windDirection;

    /**
     * Declared as SkyCondition and passed through getForecast and setForecast.
     */
    private SkyCondition forecast;

    private String humidity;

    /**
     * Declared as ErrorInfo and passed through getIndexInfo and setIndexInfo.
     */
    private ErrorInfo indexInfo;

    /**
     * Declared as TemperatureInfo and passed through getLifeIndex and setLifeIndex.
     */
    private TemperatureInfo lifeIndex;
    
    /**
     * Declared as LifeIndex, not as a WeatherCollection, and passed through getWeatherSet and
     * setWeatherSet.
     */
    private LifeIndex weatherSet;

    /**
     * Declared as ColdIndex and passed through getAqi and setAqi.
     */
    private ColdIndex aqi;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(int airQuality) {
        this.airQuality = airQuality;
    }

    public AqiInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(AqiInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public WarningInfo getAlarm() {
        return alarm;
    }

    public void setAlarm(WarningInfo alarm) {
        this.alarm = alarm;
    }

    public WindInfo getPollution() {
        return pollution;
    }

    public void setPollution(WindInfo pollution) {
        this.pollution = pollution;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public SkyCondition getForecast() {
        return forecast;
    }

    public void setForecast(SkyCondition forecast) {
        this.forecast = forecast;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public ErrorInfo getIndexInfo() {
        return indexInfo;
    }

    public void setIndexInfo(ErrorInfo indexInfo) {
        this.indexInfo = indexInfo;
    }

    public TemperatureInfo getLifeIndex() {
        return lifeIndex;
    }

    public void setLifeIndex(TemperatureInfo lifeIndex) {
        this.lifeIndex = lifeIndex;
    }
    
    public LifeIndex getWeatherSet() {
        return weatherSet;
    }
    
    public void setWeatherSet(LifeIndex weatherSet) {
        this.weatherSet = weatherSet;
    }

    public ColdIndex getAqi() {
        return aqi;
    }

    public void setAqi(ColdIndex aqi) {
        this.aqi = aqi;
    }
}
