/*
 * Holds twelve weather-page statistic keys, each copied once from Logger.implementation when this
 * class initialises, so they follow Logger's one-time implementation choice.
 */
package com.obtatec.quarivan.constants;

public final class WeatherStatKeys {

    public static final String iKey = Logger.implementation.getITag();
    public static final String bfKey = Logger.implementation.getBfTag();
    /**
     * wdDetailKey reads getWdTag, not getWdDetailTag; under StatKeysImpl both give "WD".
     */
    public static final String wdDetailKey = Logger.implementation.getWdTag();
    public static final String hdKey = Logger.implementation.getHdTag();
    /**
     * ulDetailKey reads getUlTag; under StatKeysImpl that equals getUlDetailTag, "UL".
     */
    public static final String ulDetailKey = Logger.implementation.getUlTag();
    public static final String drKey = Logger.implementation.getDrTag();
    public static final String waKey = Logger.implementation.getWaTag();
    public static final String ubKey = Logger.implementation.getUbTag();
    public static final String trKey = Logger.implementation.getTrTag();
    public static final String sunriseKey = Logger.implementation.getSunriseTag();
    public static final String coldKey = Logger.implementation.getColdTag();
    public static final String sportsKey = Logger.implementation.getSportsTag();
}
