/*
 * Supplies the compact event ids used when Baidu statistics are enabled, with each ActionKeys
 * getter returning one fixed short string. StatTracker builds a DefaultKeySet, which holds one
 * instance of this class. ActionConstants then copies every getter's result into a public constant
 * once, when it loads. Callers never touch this class directly: they read ActionConstants and pass
 * the value to StatTracker.trackEvent or trackEventWithLabel.
 */
package com.obtatec.quarivan.stats;

final class ActionKeysDefault extends ActionKeys {

    /**
     * Every value in this class is distinct, so each getter yields its own event id.
     * ActionKeysNamed uses different strings, except for UL, SLL, CB, ULC and ULL, which both sets
     * share.
     */
    private static final String BLUETOOTH_KEY = "BTH";
    private static final String AUDIO_KEY = "AU";
    private static final String MUSIC_KEY = "MU";
    private static final String MUSIC_LIST_KEY = "ML";
    private static final String SWITCH_LEFT_KEY = "SWL";
    private static final String SWITCH_RIGHT_KEY = "SWR";
    private static final String SWITCH_PUSH_KEY = "SWP";
    private static final String SWITCH_RAIN_ALARM_KEY = "SWRA";
    private static final String SWITCH_WINDER_KEY = "SWW";
    private static final String SWITCH_NOTIFY_KEY = "SWN";
    private static final String SWITCH_ALARM_KEY = "SWA";
    /**
     * On and off are short words here, whereas the named set returns "1" and "0" from the same
     * getters.
     */
    private static final String ON_KEY = "ON";
    private static final String OFF_KEY = "OFF";
    private static final String SLIDE_KEY = "SL";
    private static final String PM_KEY = "PM";
    private static final String EXPONENT_KEY = "EX";
    /**
     * WD here, and UL below, are also the wind and ultraviolet codes in LifeIndexKeysDefault.
     */
    private static final String WEATHER_DETAIL_KEY = "WD";
    private static final String AD_KEY = "AD";
    private static final String SCREEN_CAPTURE_KEY = "SC";
    private static final String UPDATE_LOG_KEY = "UL";
    private static final String SLIDE_LEFT_KEY = "SLL";
    private static final String COMMENT_BOX_KEY = "CB";
    private static final String ULC_KEY = "ULC";
    private static final String ULL_KEY = "ULL";
    /**
     * ActionConstants exposes this value under the name RECOMMEND_APP_KEY.
     */
    private static final String RAIN_ALERT_KEY = "RA";
    private static final String DOWNLOAD_THEME_KEY = "DTH";
    private static final String APPLY_THEME_KEY = "ATH";

    @Override
    public String getBluetoothKey() {
        return BLUETOOTH_KEY;
    }

    @Override
    public String getAudioKey() {
        return AUDIO_KEY;
    }

    @Override
    public String getMusicKey() {
        return MUSIC_KEY;
    }

    @Override
    public String getMusicListKey() {
        return MUSIC_LIST_KEY;
    }

    @Override
    public String getSwitchLeftKey() {
        return SWITCH_LEFT_KEY;
    }

    @Override
    public String getSwitchRightKey() {
        return SWITCH_RIGHT_KEY;
    }

	@Override
	public String getSwitchNotifyKey() {
		return SWITCH_NOTIFY_KEY;
	}
	
	@Override
	public String getSwitchAlarmKey() {
		return SWITCH_ALARM_KEY;
	}
	
	@Override
	public String getOnKey() {
		return ON_KEY;
	}
	
	@Override
	public String getOffKey() {
		return OFF_KEY;
	}

	@Override
	public String getSlideKey() {
		return SLIDE_KEY;
	}

	@Override
	public String getPmKey() {
		return PM_KEY;
	}

	@Override
	public String getExponentKey() {
		return EXPONENT_KEY;
	}

	@Override
	public String getWeatherDetailKey() {
		return WEATHER_DETAIL_KEY;
	}

	@Override
	public String getAdKey() {
		return AD_KEY;
	}
	
	@Override
	public String getScreenCaptureKey() {
		return SCREEN_CAPTURE_KEY;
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
        return SWITCH_PUSH_KEY;
    }

    @Override
    public String getSwitchWinderKey() {
        return SWITCH_WINDER_KEY;
    }

    @Override
    public String getSwitchRainAlarmKey() {
        return SWITCH_RAIN_ALARM_KEY;
    }

    @Override
    public String getRainAlertKey() {
        return RAIN_ALERT_KEY;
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
