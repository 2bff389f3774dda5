/*
 * Supplies the concrete string behind each SettingKeys getter that it overrides; every method only
 * returns one of the constants below, so editing a constant changes what every caller receives.
 * Some getters share a value: getAuKey and getOnKey both yield "1", so a caller cannot tell those
 * two apart by the string alone.
 */
package com.obtatec.quarivan.statistics;

class TrackingKeys extends SettingKeys {

	/**
	 * Returned by getOffKey, as the counterpart of ONE_VALUE_KEY, which getOnKey returns.
	 */
	private static final String ZERO_KEY = "0";
	private static final String SLIDE_KEY = "slide";
	private static final String PM25_KEY = "PM2.5";
	private static final String EXPONENT_KEY = "exponent";
	private static final String WARNING_DETAILS_KEY = "Warning_details";
	private static final String ADD_CITY_KEY = "add_city";//add city
	private static final String SEARCH_CITY_KEY = "search_city";//search city
	/**
	 * These values are passed through as written and are never parsed or combined here.
	 */
	private static final String UL_KEY = "UL";
	private static final String SLL_KEY ="SLL";
	private static final String CB_KEY = "CB";
	private static final String ULC_KEY = "ULC";
	private static final String ULL_KEY = "ULL";
	private static final String RECOMMEND_APP_KEY = "recommend_app";//recommend app 
	private static final String DOWNLOAD_TH_KEY = "download_th";
	private static final String APPLY_TH_KEY = "apply_th";
	private static final String BROWSE_TH_KEY = "browse_th";
	private static final String OPEN_ADS_KEY = "open_ads";//open ads
	/**
	 * ONE_KEY and TWO_KEY back getAuKey and getMuKey. ONE_KEY holds the same text as
	 * ONE_VALUE_KEY, but the two are separate constants, so changing one leaves the other getter's
	 * result alone.
	 */
	private static final String ONE_KEY = "1";
	private static final String TWO_KEY = "2";
	private static final String MANUAL_LOCATE_KEY = "manual_locate";//manual locate
	private static final String AUTO_LOCATE_KEY = "auto_locate";//auto locate
	private static final String AUTO_REFRESH_KEY = "auto_refresh";//auto refresh
	private static final String WARNING_PUSH_KEY = "Warning_push";
	private static final String RAIN_PUSH_KEY = "Rain_push";
	private static final String WINDER_PUSH_KEY = "Winder_push";
	private static final String NOTIFICATION_TOGGLE_KEY = "Notification_Toggle";
	private static final String AUDIO_KEY = "Audio";
	private static final String ONE_VALUE_KEY = "1";
	
	/**
	 * Each override returns a fixed constant and reads no state, so every call on any instance
	 * gives the same string.
	 */
	@Override
	public String getUllKey() {
		return ULL_KEY;
	}
	@Override
	public String getSwpKey() {
		return WARNING_PUSH_KEY;
	}
	@Override
	public String getSwwKey() {
		return WINDER_PUSH_KEY;
	}
	@Override
	public String getSwraKey() {
		return RAIN_PUSH_KEY;
	}
	@Override
	public String getRaKey() {
		return RECOMMEND_APP_KEY;
	}
	@Override
	public String getDthKey() {
		return DOWNLOAD_TH_KEY;
	}
	@Override
	public String getAthKey() {
		return APPLY_TH_KEY;
	}
	@Override
	public String getBthKey() {
		return BROWSE_TH_KEY;
	}
	@Override
	public String getOpenAdsKey() {
		return OPEN_ADS_KEY;
	}
	@Override
	public String getAuKey() {
		return ONE_KEY;
	}
	@Override
	public String getMuKey() {
		return TWO_KEY;
	}
	@Override
	public String getMlKey() {
		return MANUAL_LOCATE_KEY;
	}
	@Override
	public String getSwlKey() {
		return AUTO_LOCATE_KEY;
	}
	@Override
	public String getSwrKey() {
		return AUTO_REFRESH_KEY;
	}
	@Override
	public String getSwnKey() {
		return NOTIFICATION_TOGGLE_KEY;
	}
	@Override
	public String getSwaKey() {
		return AUDIO_KEY;
	}
	@Override
	public String getOnKey() {
		return ONE_VALUE_KEY;
	}
	/**
	 * getOnKey gives "1" and getOffKey gives "0". Both come straight from the constants and are
	 * not computed.
	 */
	@Override
	public String getOffKey() {
		return ZERO_KEY;
	}
	@Override
	public String getSlKey() {
		return SLIDE_KEY;
	}
	@Override
	public String getPmKey() {
		return PM25_KEY;
	}
	@Override
	public String getExKey() {
		return EXPONENT_KEY;
	}
	@Override
	public String getWdKey() {
		return WARNING_DETAILS_KEY;
	}
	@Override
	public String getAdKey() {
		return ADD_CITY_KEY;
	}
	@Override
	public String getScKey() {
		return SEARCH_CITY_KEY;
	}
	@Override
	public String getUlKey() {
		return UL_KEY;
	}
	@Override
	public String getCbKey() {
		return CB_KEY;
	}
	@Override
	public String getSllKey() {
		return SLL_KEY;
	}
	@Override
	public String getUlcKey() {
		return ULC_KEY;
	}

}
