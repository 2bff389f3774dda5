/*
 * Plain mutable holder for one forecast point, filled through its setters. TemperatureInfo and
 * LifeIndexInfo read its date, temperature and wind fields, parsing the date text to decide which
 * period slot the point fills.
 */
package com.weather.model;

import com.weather.source.WeatherTextMapper;

import com.obtatec.quarivan.framework.utils.LanguageUtils;

/**
 * 单条预测记录（逐小时或逐天）。
 * <p>
 * 聚合城市名称、日期、温度、天气状况及风力相关字段。
 *
 */
public class ForecastInfo {

    private String city;
    /**
     * Date-time text. Readers parse it with DateUtils.createFormat(null), so a point whose text
     * does not match that format fills no slot.
     */
    private String date;
    private String windPower;
    private String windDirection;
    private String temperature;
    private String weatherState;

    /** 获取城市名称标签。 */
    public String getCity() {
        return city;
    }

    /** 设置城市名称标签。 */
    public void setCity(String city) {
        this.city = city;
    }

    /** 获取预测项的日期/时间。 */
    public String getDate() {
        return date;
    }

    /** 设置预测项的日期/时间。 */
    public void setDate(String date) {
        this.date = date;
    }

    /** 获取风力等级描述。 */
    public String getWindPower() {
        return windPower;
    }

    /** 设置风力等级描述。 */
    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    /** 获取风向描述。 */
    public String getWindDirection() {
        return windDirection;
    }

    /** 设置风向描述。 */
    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    /** 获取此预测点的温度。 */
    public String getTemperature() {
        return temperature;
    }

    /** 设置此预测点的温度。 */
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * 获取天气状况描述；不使用原始数据时经映射转换。
     */
    public String getLocalizedWeatherState() {
        if (LanguageUtils.isChinese()) {
            return weatherState;
        }
        // The mapping runs on every call; nothing is cached.
        return WeatherTextMapper.getInstance().mapDescription(weatherState);
    }

    /** 设置原始天气状况标识符。 */
    public void setWeatherState(String weatherState) {
        this.weatherState = weatherState;
    }

    /**
     * Always returns the stored identifier, unaffected by the language, unlike
     * getLocalizedWeatherState.
     */
    public String getWeatherState() {
        return weatherState;
    }

    @Override
    public String toString() {
        return "ForecastInfo [city=" + city + ", date=" + date + ", windPower=" + windPower + ", windDirection="
                + windDirection + ", temperature=" + temperature + ", weatherState=" + weatherState + "]";
    }
}
