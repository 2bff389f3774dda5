/*
 * Supplies the action event ids for builds with Baidu statistics disabled. NamedKeySet holds the
 * instance and ActionConstants copies each getter's result once. The string a getter returns is
 * what StatTracker sends to ZaltaViaAgent, not the getter's name or the constant's name. Before
 * changing either, trace the getter to the constant it returns.
 */
package com.obtatec.quarivan.stats;

class ActionKeysNamed extends ActionKeys {

    private static final String BROWSE_THEME_KEY = "browse_th";
    private static final String ENABLED_FLAG = "1";
    /**
     * Returned by getMusicKey, so ActionConstants.MUSIC_KEY is "2" in this build.
     */
    private static final String MODE_TWO_KEY = "2";
    private static final String MANUAL_LOCATE_KEY = "manual_locate";
    private static final String AUTO_LOCATE_KEY = "auto_locate";
    private static final String AUTO_REFRESH_KEY = "auto_refresh";
    private static final String WARNING_PUSH_KEY = "Warning_push";
    private static final String RAIN_PUSH_KEY = "Rain_push";
    private static final String WINDER_PUSH_KEY = "Winder_push";
    private static final String NOTIFICATION_TOGGLE_KEY = "Notification_Toggle";
    private static final String AUDIO_KEY = "Audio";
    private static final String SWITCH_ON_FLAG = "1";
    private static final String SWITCH_OFF_FLAG = "0";
    private static final String SLIDE_KEY = "slide";
    private static final String PM25_KEY = "PM2.5";
    private static final String EXPONENT_KEY = "exponent";
    private static final String WARNING_DETAILS_KEY = "Warning_details";
    private static final String ADD_CITY_KEY = "add_city";
    private static final String SEARCH_CITY_KEY = "search_city";
    /**
     * These five short codes match ActionKeysDefault, so their events keep the same id in both
     * builds.
     */
    private static final String UPDATE_LOG_KEY = "UL";
    private static final String SLIDE_LEFT_KEY = "SLL";
    private static final String COMMENT_BOX_KEY = "CB";
    private static final String ULC_KEY = "ULC";
    private static final String ULL_KEY = "ULL";
    private static final String RECOMMEND_APP_KEY = "recommend_app";
    private static final String DOWNLOAD_THEME_KEY = "download_th";
    private static final String APPLY_THEME_KEY = "apply_th";

    /**
     * Feeds ActionConstants.BLUETOOTH_KEY, so with this set that constant holds "browse_th".
     */
    @Override
    public String getBluetoothKey() {
        return BROWSE_THEME_KEY;
    }

    /**
     * Feeds ActionConstants.AUDIO_KEY, which is therefore "1" here, against "AU" in the default
     * set.
     */
    @Override
    public String getAudioKey() {
        return ENABLED_FLAG;
    }

    @Override
    public String getMusicKey() {
        return MODE_TWO_KEY;
    }

    @Override
    public String getMusicListKey() {
        return MANUAL_LOCATE_KEY;
    }

    @Override
    public String getSwitchLeftKey() {
        return AUTO_LOCATE_KEY;
    }

    @Override
    public String getSwitchRightKey() {
        return AUTO_REFRESH_KEY;
    }

	@Override
	public String getSwitchNotifyKey() {
		return NOTIFICATION_TOGGLE_KEY;
	}

	/**
	 * Feeds ActionConstants.SWITCH_ALARM_KEY, so that constant is "Audio" in this build.
	 */
	@Override
	public String getSwitchAlarmKey() {
		return AUDIO_KEY;
	}
	
	/**
	 * The on and off flags are the digits "1" and "0", where the default set returns "ON" and
	 * "OFF".
	 */
	@Override
	public String getOnKey() {
		return SWITCH_ON_FLAG;
	}

	@Override
	public String getOffKey() {
		return SWITCH_OFF_FLAG;
	}

	@Override
	public String getSlideKey() {
		return SLIDE_KEY;
	}

	@Override
	public String getPmKey() {
		return PM25_KEY;
	}

	@Override
	public String getExponentKey() {
		return EXPONENT_KEY;
	}

	@Override
	public String getWeatherDetailKey() {
		return WARNING_DETAILS_KEY;
	}

	/**
	 * ActionConstants.AD_KEY resolves to "add_city" in this build, against "AD" in the default
	 * set.
	 */
	@Override
	public String getAdKey() {
		return ADD_CITY_KEY;
	}

	@Override
	public String getScreenCaptureKey() {
		return SEARCH_CITY_KEY;
	}

	@Override
	public String getUpdateLogKey() {
		return UPDATE_LOG_KEY;
	}

	@Override
	public String getCommentBoxKey() {
		return COMMENT_BOX_KEY;
	}

	@Override
	public String getSlideLeftKey() {
		return SLIDE_LEFT_KEY;
	}

	@Override
	public String getUlcKey() {
		return ULC_KEY;
	}

	@Override
	public String getUllKey() {
		return ULL_KEY;
	}

    @Override
    public String getSwitchPushKey() {
        return WARNING_PUSH_KEY;
    }

    @Override
    public String getSwitchWinderKey() {
        return WINDER_PUSH_KEY;
    }

    @Override
    public String getSwitchRainAlarmKey() {
        return RAIN_PUSH_KEY;
    }

    /**
     * Feeds ActionConstants.RECOMMEND_APP_KEY, so that constant holds "recommend_app" here.
     */
    @Override
    public String getRainAlertKey() {
        return RECOMMEND_APP_KEY;
    }

    @Override
    public String getDownloadThemeKey() {
        return DOWNLOAD_THEME_KEY;
    }
    @Override
    public String getApplyThemeKey() {
        return APPLY_THEME_KEY;
    }

}
