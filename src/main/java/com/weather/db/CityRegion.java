/*
 * Region of an added city; AddedCityTable stores the ordinal, so OVERSEA is 0.
 */
package com.weather.db;

/**
 * 添加的城市的地区
 * 
 */
public enum CityRegion {
    /**
     * 境外城市
     */
    OVERSEA, 
    /**
     * 中国城市
     */
    CHINA;

    public static CityRegion fromName(String name) {
        return Enum.valueOf(CityRegion.class, name);
    }
}
