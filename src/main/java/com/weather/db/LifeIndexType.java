/*
 * Kinds of life index; WeatherIndexTable stores each constant's ordinal, so their order must stay
 * fixed.
 */
package com.weather.db;

/**
 *  生活指数类型
 *  
 */
public enum LifeIndexType {
    /**
     * 体感温度
     */
    KEY_CODE_BODY_FEEL, 
    /**
     *  穿衣指数
     */
    KEY_CODE_DRESSING, 
    /**
     * 湿度指数
     */
    KEY_CODE_HUMIDITY, 
    /**
     * 旅游指数
     */
    KEY_CODE_TOUR, 
    /**
     * 紫外线
     */
    KEY_CODE_ULTRAVIOLET_RAY, 
    /**
     * 雨伞指数
     */
    KEY_CODE_UMBRELLA, 
    /**
     * 洗车指数
     */
    KEY_CODE_WASH_CAR, 
    /**
     * 风力指数
     */
    KEY_CODE_WIND_POWER;

    /**
     * Needs the exact constant name; Enum.valueOf throws IllegalArgumentException for unknown
     * names and NullPointerException for null.
     */
    public static LifeIndexType fromName(String name) {
        return Enum.valueOf(LifeIndexType.class, name);
    }
}
