/*
 * Supplies the fixed string values behind the StatKeys interface. Every getter returns one of the
 * private static final Strings declared at the top, with no state, computation or lookup. Because
 * the values are compile-time constants, each call returns the same String instance, and one
 * instance can be shared by any number of callers and threads. The class is final and
 * package-private, so only code in this package can create it; other code reaches the values
 * through StatKeys.
 */
package com.obtatec.quarivan.constants;

/**
 * Getter names and constant names do not always share a prefix: getWdDetailTag returns CONWD_KEY,
 * getUlDetailTag returns ISW_KEY and getSllTag returns ISWI_KEY. To change what a getter returns,
 * edit the constant named in its return statement, not one with a similar name.
 */
final class DefaultConstants implements StatKeys {

    /**
     * Values are returned exactly as written, including case, spaces and punctuation, such as the
     * dot in PM_KEY and the space in I_KEY. Any comparison with String.equals must match them
     * character for character.
     */
    private static final String SWL_KEY = "auto_locate";
    private static final String SWR_KEY = "auto_refresh";
    private static final String SWN_KEY = "Notification_Toggle";
    private static final String SWA_KEY = "Audio";
    /**
     * On and off are digit strings, not booleans. ON_KEY holds the same text as AU_KEY, so a value
     * equal to getOnTag() also equals getAuTag(), and the two cannot be told apart by value alone.
     */
    private static final String ON_KEY = "1";
    private static final String OFF_KEY = "0";
    private static final String SL_KEY = "slide";
    private static final String PM_KEY = "PM2.5";
    private static final String EX_KEY = "exponent";
    private static final String CONWD_KEY = "Warning_details";
    private static final String AD_KEY = "add_city";
    private static final String SC_KEY = "search_city";
    /**
     * The field names here do not match the short texts they hold; for example, ISWI_KEY holds SLL
     * and ISLL_KEY holds ULL. When looking for a given text, search the values rather than the
     * field names.
     */
    private static final String ISW_KEY = "UL";
    private static final String ICB_KEY = "CB";
    private static final String ISWI_KEY = "SLL";
    private static final String ISWC_KEY = "ULC";
    private static final String ISLL_KEY = "ULL";
    private static final String SWP_KEY = "Warning_push";
    private static final String SWW_KEY = "Winder_push";
    private static final String SWRA_KEY = "Rain_push";
    private static final String RA_KEY = "recommend_app";
    private static final String DTH_KEY = "download_th";
    private static final String ATH_KEY = "apply_th";
    private static final String BTH_KEY = "browse_th";
    private static final String OPEN_ADS_KEY = "open_ads";
    private static final String DOWNLOAD_COVERPAGE_KEY = "download_coverpage";

    private static final String S_KEY = "share";
    private static final String QQ_KEY = "QQ";
    private static final String QZ_KEY = "QQZone";
    private static final String WC_KEY = "Wechat";
    private static final String WP_KEY = "PengyYouQuan";
    private static final String SW_KEY = "SinaWeibo";
    private static final String TW_KEY = "TencentWeibo";
    private static final String RR_KEY = "RenRen";
    private static final String MS_KEY = "Message";

    private static final String AU_KEY = "1";
    private static final String MU_KEY = "2";
    private static final String ML_KEY = "manual_locate";

    private static final String I_KEY = "weather index";
    private static final String BF_KEY = "bodyfeel";
    private static final String WD_KEY = "Wind";
    private static final String HD_KEY = "Humidity";
    private static final String UL_KEY = "Ultraviolet";
    private static final String DR_KEY = "Dress";
    private static final String WA_KEY = "Wash";
    private static final String UB_KEY = "Umbrella";
    private static final String TR_KEY = "Travel";
    private static final String COOL_WIND_KEY = "ObviTecWeather";
    private static final String CONFIGURATION_KEY = "Configuration";
    private static final String HEALTHY_LIFE_KEY = "HealthyLife";
    private static final String SUNRISE_KEY = "Sunrise";
    private static final String COLD_KEY = "Cold";
    private static final String SPORTS_KEY = "Sports";

    @Override
    public String getSwlTag() {
        return SWL_KEY;
    }

    @Override
    public String getSwrTag() {
        return SWR_KEY;
    }

    @Override
    public String getSwnTag() {
        return SWN_KEY;
    }

    @Override
    public String getSwaTag() {
        return SWA_KEY;
    }

    /**
     * Because equal String literals are interned, getOnTag() == getAuTag() is true as well as
     * equals(), so an identity check cannot separate them either.
     */
    @Override
    public String getOnTag() {
        return ON_KEY;
    }

    @Override
    public String getOffTag() {
        return OFF_KEY;
    }

    @Override
    public String getSlTag() {
        return SL_KEY;
    }

    @Override
    public String getPmTag() {
        return PM_KEY;
    }

    @Override
    public String getExTag() {
        return EX_KEY;
    }

    @Override
    public String getWdDetailTag() {
        return CONWD_KEY;
    }

    @Override
    public String getAdTag() {
        return AD_KEY;
    }

    @Override
    public String getScTag() {
        return SC_KEY;
    }

    /**
     * This returns ISW_KEY, whose text differs from the UL_KEY text returned by getUlTag. Despite
     * the shared Ul prefix, the two getters yield different values.
     */
    @Override
    public String getUlDetailTag() {
        return ISW_KEY;
    }

    @Override
    public String getCbTag() {
        return ICB_KEY;
    }

    @Override
    public String getSllTag() {
        return ISWI_KEY;
    }

    @Override
    public String getUlcTag() {
        return ISWC_KEY;
    }

    @Override
    public String getUllTag() {
        return ISLL_KEY;
    }

    @Override
    public String getSwpTag() {
        return SWP_KEY;
    }

    @Override
    public String getSwwTag() {
        return SWW_KEY;
    }

    @Override
    public String getSwraTag() {
        return SWRA_KEY;
    }

    @Override
    public String getRaTag() {
        return RA_KEY;
    }

    @Override
    public String getDthTag() {
        return DTH_KEY;
    }

    @Override
    public String getAthTag() {
        return ATH_KEY;
    }

    @Override
    public String getBthTag() {
        return BTH_KEY;
    }

    @Override
    public String getOpenAdsTag() {
        return OPEN_ADS_KEY;
    }

    @Override
    public String getSTag() {
        return S_KEY;
    }

    @Override
    public String getAuTag() {
        return AU_KEY;
    }

    @Override
    public String getMuTag() {
        return MU_KEY;
    }

    @Override
    public String getMlTag() {
        return ML_KEY;
    }

    @Override
    public String getMsTag() {
        return MS_KEY;
    }

    @Override
    public String getQzTag() {
        return QZ_KEY;
    }

    @Override
    public String getSwTag() {
        return SW_KEY;
    }

    @Override
    public String getTwTag() {
        return TW_KEY;
    }

    @Override
    public String getWcTag() {
        return WC_KEY;
    }

    @Override
    public String getWpTag() {
        return WP_KEY;
    }

    @Override
    public String getRrTag() {
        return RR_KEY;
    }

    @Override
    public String getQqTag() {
        return QQ_KEY;
    }

    @Override
    public String getITag() {
        return I_KEY;
    }

    @Override
    public String getBfTag() {
        return BF_KEY;
    }

    @Override
    public String getWdTag() {
        return WD_KEY;
    }

    @Override
    public String getHdTag() {
        return HD_KEY;
    }

    @Override
    public String getUlTag() {
        return UL_KEY;
    }

    @Override
    public String getDrTag() {
        return DR_KEY;
    }

    @Override
    public String getWaTag() {
        return WA_KEY;
    }

    @Override
    public String getUbTag() {
        return UB_KEY;
    }

    @Override
    public String getTrTag() {
        return TR_KEY;
    }

    /**
     * The value comes from COOL_WIND_KEY; the getter and the field have unrelated names, so a
     * rename has to find both.
     */
    @Override
    public String getObviTecTag() {
        return COOL_WIND_KEY;
    }

    @Override
    public String getConfigurationTag() {
        return CONFIGURATION_KEY;
    }

    @Override
    public String getHealthyLifeTag() {
        return HEALTHY_LIFE_KEY;
    }

    @Override
    public String getSunriseTag() {
        return SUNRISE_KEY;
    }

    @Override
    public String getColdTag() {
        return COLD_KEY;
    }

    @Override
    public String getSportsTag() {
        return SPORTS_KEY;
    }

    @Override
    public String getDownloadCoverpageTag() {
        return DOWNLOAD_COVERPAGE_KEY;
    }
}
