/*
 * Holds one air-quality reading as plain strings: the AQI value and description, the pollutant
 * concentrations, and the id and city it belongs to. Setters fill the fields. The id is also the
 * key for the texts that DynamicDataManager supplies through getUrl, getLevelText, getDescription
 * and getSuggestion. Those getters therefore return whatever the manager holds for the id at call
 * time, not stored fields.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.DynamicDataManager;
import com.obtatec.quarivan.framework.utils.LanguageUtils;

public class AqiInfo {
    private String aqiVal;
    private String aqiDescription;
    private String pm25Val;
    private String pm10Val;
    private String no2Value;
    private String so2Value;
    private String coValue;
    private String o3Value;
    private String id;
    private String city;
    
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the dynamic title DynamicDataManager keeps for this id. Nothing is stored here, so
     * the id must be set first.
     */
    public String getUrl() {
        return DynamicDataManager.getInstance().getLinkUrl(id);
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
    
    /**
     * For an English locale the description is suppressed and an empty string is returned. Any
     * other language gets the stored aqiDescription, which is null if it was never set.
     */
    public String getLocalizedAqiDescription() {
        if (LanguageUtils.isEnglish()) {
            return "";
        } else {
            return aqiDescription;
        }
    }
    
    public String getAqiDescription() {
        return aqiDescription;
    }

    public void setAqiDescription(String aqiDescription) {
        this.aqiDescription = aqiDescription;
    }

    public String getPm25Val() {
        return pm25Val;
    }

    public void setPm25Val(String pm25Val) {
        this.pm25Val = pm25Val;
    }

    @Override
    public String toString() {
        return "AQIInfo [aqiVal=" + aqiVal + ", aqiDescription=" + aqiDescription + ", pm25Val=" + pm25Val
                + ", pm10Val=" + pm10Val + ", no2Value=" + no2Value + ", so2Value=" + so2Value + ", coValue="
                + coValue + ", o3Value=" + o3Value + ", id=" + id + ", city=" + city + "]";
    }

    /**
     * Returns the dynamic URL that DynamicDataManager keeps for this id, not a level text held in
     * this object.
     */
    public String getLevelText() {
        return DynamicDataManager.getInstance().getLinkText(id);
    }

    /**
     * The short advice here and the long advice below are both looked up by id on every call, with
     * a null id passed to the manager unchanged.
     */
    public String getDescription() {
        return DynamicDataManager.getInstance().getShortAdvise(id);
    }

    public String getSuggestion() {
        return DynamicDataManager.getInstance().getLongAdvise(id);
    }
}
