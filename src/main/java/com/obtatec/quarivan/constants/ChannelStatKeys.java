/*
 * Publishes the channel-level statistic keys, each read once from Logger.implementation when the
 * class first initialises and fixed for the process after that. The values come from method calls
 * rather than literals, so they are not compile-time constants. Callers get them at run time,
 * after Logger's static block has already chosen the implementation.
 */
package com.obtatec.quarivan.constants;

public final class ChannelStatKeys {

    public static final String auKey = Logger.implementation.getAuTag();
    public static final String muKey = Logger.implementation.getMuTag();
    public static final String mlKey = Logger.implementation.getMlTag();
    public static final String swlKey = Logger.implementation.getSwlTag();
    public static final String swrKey = Logger.implementation.getSwrTag();
    public static final String swpKey = Logger.implementation.getSwpTag();
    public static final String swwKey = Logger.implementation.getSwwTag();
    public static final String swraKey = Logger.implementation.getSwraTag();
    public static final String swnKey = Logger.implementation.getSwnTag();
    public static final String swaKey = Logger.implementation.getSwaTag();
    public static final String onKey = Logger.implementation.getOnTag();
    public static final String offKey = Logger.implementation.getOffTag();
    public static final String slKey = Logger.implementation.getSlTag();
    public static final String pmKey = Logger.implementation.getPmTag();
    public static final String exKey = Logger.implementation.getExTag();
    /**
     * wdKey reads getWdDetailTag, while WeatherStatKeys.wdDetailKey reads getWdTag; under
     * StatKeysImpl both return "WD", so the two keys are equal strings.
     */
    public static final String wdKey = Logger.implementation.getWdDetailTag();
    public static final String adKey = Logger.implementation.getAdTag();
    public static final String scKey = Logger.implementation.getScTag();
    public static final String obviTecKey = Logger.implementation.getObviTecTag();
    public static final String configurationKey = Logger.implementation.getConfigurationTag();
    public static final String healthyLifeKey = Logger.implementation.getHealthyLifeTag();
    /**
     * Likewise ulKey reads getUlDetailTag and WeatherStatKeys.ulDetailKey reads getUlTag;
     * StatKeysImpl returns "UL" for both.
     */
    public static final String ulKey = Logger.implementation.getUlDetailTag();
    public static final String sllKey = Logger.implementation.getSllTag();
    public static final String cbKey = Logger.implementation.getCbTag();
    public static final String ulcKey = Logger.implementation.getUlcTag();
    public static final String ullKey = Logger.implementation.getUllTag();
    public static final String raKey = Logger.implementation.getRaTag();
    public static final String dthKey = Logger.implementation.getDthTag();
    public static final String athKey = Logger.implementation.getAthTag();
    public static final String bthKey = Logger.implementation.getBthTag();
    /**
     * Under StatKeysImpl, openAdsKey and downloadCoverpageKey resolve to lowercase,
     * underscore-separated tags, unlike the short uppercase codes above.
     */
    public static final String openAdsKey = Logger.implementation.getOpenAdsTag();
    public static final String downloadCoverpageKey = Logger.implementation.getDownloadCoverpageTag();
}
