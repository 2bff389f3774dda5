/*
 * Supplies the statistic tag strings when Logger selects it, which happens when
 * AppConfig.isAutoRefreshDisabled() returns false at Logger's class load. Each getter returns one
 * private literal with no state or computation, so the public key classes read fixed values once.
 * Field order here has no meaning; only the getter names link fields to keys.
 */
package com.obtatec.quarivan.constants;

final class StatKeysImpl implements StatKeys {

    /**
     * Renaming or reordering these private fields changes nothing outside, but editing a literal
     * changes the key for every constant that reads it.
     */
    private static final String sllTag = "SLL";
    private static final String slTag = "SL";
    private static final String swlTag = "SWL";
    private static final String auTag = "AU";
    private static final String scTag = "SC";
    private static final String swrTag = "SWR";
    private static final String muTag = "MU";
    private static final String swaTag = "SWA";
    private static final String iTag = "I";
    private static final String bfTag = "BF";
    /**
     * A few tags are whole words in mixed case, such as Sunrise, Configuration and HealthyLife,
     * while most are short uppercase codes; each string is returned exactly as written.
     */
    private static final String sunriseTag = "Sunrise";
    /**
     * wdTag and wdDetailTag, declared further down, both hold "WD", so getWdTag and getWdDetailTag
     * return equal strings under this implementation.
     */
    private static final String wdTag = "WD";
    private static final String ubTag = "UB";
    private static final String hdTag = "HD";
    private static final String adTag = "AD";
    /**
     * ulTag and ulDetailTag likewise both hold "UL"; changing one of them makes
     * ChannelStatKeys.ulKey and WeatherStatKeys.ulDetailKey differ.
     */
    private static final String ulTag = "UL";
    private static final String ulDetailTag = "UL";
    private static final String obviTecTag = "ObviTecWeather";
    /**
     * Returned by getSTag, which feeds ActionStatKeys.sKey; the field name does not match the
     * getter name.
     */
    private static final String symbolTag = "S";
    private static final String swnTag = "SWN";
    private static final String qqTag = "QQ";
    private static final String swTag = "SW";
    private static final String rrTag = "RR";
    private static final String qzTag = "QZ";
    private static final String exTag = "EX";
    private static final String wcTag = "WC";
    private static final String configurationTag = "Configuration";
    private static final String healthyLifeTag = "HealthyLife";
    private static final String trTag = "TR";
    private static final String twTag = "TW";
    private static final String cbTag = "CB";
    private static final String drTag = "DR";
    private static final String onTag = "ON";
    private static final String ulcTag = "ULC";
    private static final String pmTag = "PM";
    private static final String ullTag = "ULL";
    private static final String coldTag = "Cold";
    private static final String sportsTag = "Sports";
    private static final String waTag = "WA";
    private static final String offTag = "OFF";
    private static final String wpTag = "WP";
    private static final String swpTag = "SWP";
    private static final String swwTag = "SWW";
    private static final String swraTag = "SWRA";
    private static final String wdDetailTag = "WD";
    private static final String raTag = "RA";
    private static final String dthTag = "DTH";
    private static final String athTag = "ATH";
    private static final String bthTag = "BTH";
    private static final String msTag = "MS";
    /**
     * open_ads and download_coverpage use lowercase with underscores, unlike the codes around
     * them.
     */
    private static final String openAdsTag = "open_ads";
    private static final String downloadCoverpageTag = "download_coverpage";
    private static final String mlTag = "ML";

    @Override
    public String getSwlTag() {
        return swlTag;
    }

    @Override
    public String getSwrTag() {
        return swrTag;
    }

    @Override
    public String getSwnTag() {
        return swnTag;
    }

    @Override
    public String getSwaTag() {
        return swaTag;
    }

    @Override
    public String getOnTag() {
        return onTag;
    }

    @Override
    public String getOffTag() {
        return offTag;
    }

    @Override
    public String getSlTag() {
        return slTag;
    }

    @Override
    public String getPmTag() {
        return pmTag;
    }

    @Override
    public String getExTag() {
        return exTag;
    }

    /**
     * Returns the same string as getWdTag; ChannelStatKeys.wdKey reads this one.
     */
    @Override
    public String getWdDetailTag() {
        return wdDetailTag;
    }

    @Override
    public String getAdTag() {
        return adTag;
    }

    @Override
    public String getScTag() {
        return scTag;
    }

    /**
     * Returns the same string as getUlTag; ChannelStatKeys.ulKey reads this one.
     */
    @Override
    public String getUlDetailTag() {
        return ulDetailTag;
    }

    @Override
    public String getCbTag() {
        return cbTag;
    }

    @Override
    public String getSllTag() {
        return sllTag;
    }

    @Override
    public String getUlcTag() {
        return ulcTag;
    }

    @Override
    public String getUllTag() {
        return ullTag;
    }

    @Override
    public String getSwpTag() {
        return swpTag;
    }

    @Override
    public String getSwwTag() {
        return swwTag;
    }

    @Override
    public String getSwraTag() {
        return swraTag;
    }

    @Override
    public String getRaTag() {
        return raTag;
    }

    @Override
    public String getDthTag() {
        return dthTag;
    }

    @Override
    public String getAthTag() {
        return athTag;
    }

    @Override
    public String getBthTag() {
        return bthTag;
    }

    @Override
    public String getOpenAdsTag() {
        return openAdsTag;
    }

    @Override
    public String getSTag() {
        return symbolTag;
    }

    @Override
    public String getAuTag() {
        return auTag;
    }

    @Override
    public String getMuTag() {
        return muTag;
    }

    @Override
    public String getMlTag() {
        return mlTag;
    }

    @Override
    public String getMsTag() {
        return msTag;
    }

    @Override
    public String getQzTag() {
        return qzTag;
    }

    @Override
    public String getSwTag() {
        return swTag;
    }

    @Override
    public String getTwTag() {
        return twTag;
    }

    @Override
    public String getWcTag() {
        return wcTag;
    }

    @Override
    public String getWpTag() {
        return wpTag;
    }

    @Override
    public String getRrTag() {
        return rrTag;
    }

    @Override
    public String getQqTag() {
        return qqTag;
    }

    /**
     * WeatherStatKeys reads the getters from getITag through getTrTag, plus the Sunrise, Cold and
     * Sports getters.
     */
    @Override
    public String getITag() {
        return iTag;
    }

    @Override
    public String getBfTag() {
        return bfTag;
    }

    /**
     * Same "WD" as getWdDetailTag; WeatherStatKeys.wdDetailKey reads this one.
     */
    @Override
    public String getWdTag() {
        return wdTag;
    }

    @Override
    public String getHdTag() {
        return hdTag;
    }

    /**
     * Same "UL" as getUlDetailTag; WeatherStatKeys.ulDetailKey reads this one.
     */
    @Override
    public String getUlTag() {
        return ulTag;
    }

    @Override
    public String getDrTag() {
        return drTag;
    }

    @Override
    public String getWaTag() {
        return waTag;
    }

    @Override
    public String getUbTag() {
        return ubTag;
    }

    @Override
    public String getTrTag() {
        return trTag;
    }

    @Override
    public String getObviTecTag() {
        return obviTecTag;
    }

    @Override
    public String getConfigurationTag() {
        return configurationTag;
    }

    @Override
    public String getHealthyLifeTag() {
        return healthyLifeTag;
    }

    @Override
    public String getSunriseTag() {
        return sunriseTag;
    }

    @Override
    public String getColdTag() {
        return coldTag;
    }

    @Override
    public String getSportsTag() {
        return sportsTag;
    }

    @Override
    public String getDownloadCoverpageTag() {
        return downloadCoverpageTag;
    }
}
