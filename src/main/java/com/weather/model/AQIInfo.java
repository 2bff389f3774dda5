/*
 * Mutable holder for one city's air-quality reading, with the index, particulate and pollutant
 * values set as text. The id links the record to WeatherDataManager. The level, health-effect and
 * advice getters look their text up by id on each call instead of storing it, so id must be set
 * before they are used. The description is kept raw and is exposed twice, once filtered through
 * LanguageUtils for display.
 */
package com.weather.model;

import com.weather.source.WeatherDataManager;

import com.obtatec.quarivan.framework.utils.LanguageUtils;

/**
 * AQI（空气质量指数）值对象。
 * <p>
 * 聚合 AQI 数值、PM2.5/PM10 浓度、各项污染物浓度（NO₂、SO₂、CO、O₃），
 * 以及按 id 从 {@link WeatherDataManager} 查询的描述文本。
 *
 */
public class AQIInfo {

    private String city;
    /**
     * Key passed to WeatherDataManager by every lookup getter.
     */
    private String id;
    /**
     * All readings are stored as the text received; no parsing or unit handling happens here.
     */
    private String aqiVal;
    private String aqiDescription;
    private String pm25Val;
    private String pm10Val;
    private String no2Value;
    private String so2Value;
    private String coValue;
    private String o3Value;

    /** 获取城市名称标签。 */
    public String getCity() {
        return city;
    }

    /** 设置城市名称标签。 */
    public void setCity(String city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoValue() {
        return coValue;
    }

    public void setCoValue(String coValue) {
        this.coValue = coValue;
    }

    public String getO3Value() {
        return o3Value;
    }

    public void setO3Value(String o3Value) {
        this.o3Value = o3Value;
    }

    public String getNo2Value() {
        return no2Value;
    }

    public void setNo2Value(String no2Value) {
        this.no2Value = no2Value;
    }

    public String getSo2Value() {
        return so2Value;
    }

    public void setSo2Value(String so2Value) {
        this.so2Value = so2Value;
    }

    public String getPm10Val() {
        return pm10Val;
    }

    public void setPm10Val(String pm10Val) {
        this.pm10Val = pm10Val;
    }

    public String getAqiVal() {
        return aqiVal;
    }

    public void setAqiVal(String aqiVal) {
        this.aqiVal = aqiVal;
    }

    /** 获取用于展示的 AQI 描述；描述被隐藏时返回空串。 */
    public String getDisplayedAqiDescription() {
        // When not hidden, the raw description is returned unchanged, so a null description stays
        // null.
        return LanguageUtils.isEnglish() ? "" : aqiDescription;
    }

    /** 设置原始 AQI 描述字段。 */
    public void setAqiDescription(String aqiDescription) {
        this.aqiDescription = aqiDescription;
    }

    /** 内部访问器：直接获取原始 AQI 描述字段。 */
    public String getAqiDescription() {
        return aqiDescription;
    }

    public void setPm25Val(String pm25Val) {
        this.pm25Val = pm25Val;
    }

    public String getPm25Val() {
        return pm25Val;
    }

    /**
     * 按 id 获取 AQI 等级文本。
     */
    public String getAqiLevel() {
        // Each lookup calls the WeatherDataManager singleton afresh, so the text follows that
        // manager's current data. The level comes from getSummary.
        return WeatherDataManager.getInstance().getSummary(id);
    }

    /**
     * 按 id 获取详细描述。
     */
    public String getHealthEffect() {
        // The health effect comes from getDetail for the same id.
        return WeatherDataManager.getInstance().getDetail(id);
    }

    /**
     * 按 id 获取简短建议。
     */
    public String getOutdoorAdvice() {
        return WeatherDataManager.getInstance().getShortAdvise(id);
    }

    /**
     * 按 id 获取详细建议。
     */
    public String getSensitiveAdvice() {
        return WeatherDataManager.getInstance().getLongAdvise(id);
    }

    @Override
    public String toString() {
        // Lists the measurements first, then id and city.
        return "AQIInfo [aqiVal=" + aqiVal + ", aqiDescription=" + aqiDescription + ", pm25Val=" + pm25Val + ", pm10Val="
                + pm10Val + ", no2Value=" + no2Value + ", so2Value=" + so2Value + ", coValue=" + coValue + ", o3Value="
                + o3Value + ", id=" + id + ", city=" + city + "]";
    }
}
