/*
 * Lists the 29 weather regex literals; each PATTERN_TYPE_n has the same text as typePatternN in
 * WeatherDescriptionMapper. Each literal is one capture group of alternatives.
 */
package com.quarivan.library.data;

final class WeatherRegexStrings {
    private static final String PATTERN_TYPE_1 = "(暴雪)";
    private static final String PATTERN_TYPE_2 = "(冰雹)";
    /**
     * 大暴雨 is a substring of 特大暴雨 (type 17), and 暴雨 in type 28 is a substring of both. A find()
     * over 暴雨 therefore also hits both longer forms, and only test order or explicit exclusion
     * separates them.
     */
    private static final String PATTERN_TYPE_3 = "(大暴雨)";
    private static final String PATTERN_TYPE_4 = "(大雪)";
    /**
     * The 大雨 alternative also finds text containing 大雨-暴雨, which type 28 lists as well.
     */
    private static final String PATTERN_TYPE_5 = "(大雨|中雨-大雨)";
    private static final String PATTERN_TYPE_6 = "(冻雨)";
    private static final String PATTERN_TYPE_7 = "(多云)";
    private static final String PATTERN_TYPE_8 = "(浮尘)";
    private static final String PATTERN_TYPE_9 = "(雷阵雨)";
    private static final String PATTERN_TYPE_10 = "(霾)";
    private static final String PATTERN_TYPE_11 = "(浓雾)";
    private static final String PATTERN_TYPE_12 = "(强沙尘暴)";
    private static final String PATTERN_TYPE_13 = "(轻雾)";
    private static final String PATTERN_TYPE_14 = "(晴)";
    private static final String PATTERN_TYPE_15 = "(沙尘暴)";
    private static final String PATTERN_TYPE_16 = "(霜冻)";
    private static final String PATTERN_TYPE_17 = "(特大暴雨)";
    /**
     * The bare 雾 also finds 浓雾 and 轻雾 from types 11 and 13.
     */
    private static final String PATTERN_TYPE_18 = "(雾|观测前雾)";
    private static final String PATTERN_TYPE_19 = "(小雪)";
    private static final String PATTERN_TYPE_20 = "(小雨|观测前小雨|毛毛雨)";
    private static final String PATTERN_TYPE_21 = "(烟)";
    private static final String PATTERN_TYPE_22 = "(扬沙)";
    private static final String PATTERN_TYPE_23 = "(阴|有雷无雨|闪电)";
    private static final String PATTERN_TYPE_24 = "(雨夹雪|观测前雨夹雪)";
    private static final String PATTERN_TYPE_25 = "(阵雨|观测前阵雨|小阵雨|中阵雨)";
    private static final String PATTERN_TYPE_26 = "(中雪)";
    private static final String PATTERN_TYPE_27 = "(中雨|视区有雨|小雨-中雨)";
    private static final String PATTERN_TYPE_28 = "(暴雨|雷暴|观测前雷暴|大雨-暴雨)";
    private static final String PATTERN_TYPE_29 = "(阵雪)";

    private WeatherRegexStrings() {
    }
}
