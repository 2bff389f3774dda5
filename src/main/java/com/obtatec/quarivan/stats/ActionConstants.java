/*
 * Exposes the action event ids as public constants, filled once from the ActionKeys of the key set
 * that StatTracker picked from the build flag. Because the values come from method calls, other
 * classes read them at run time rather than inlining them. Their first access forces StatTracker
 * to initialize.
 */
package com.obtatec.quarivan.stats;

public final class ActionConstants {
	/**
	 * This must stay above every constant, because static initializers run in text order and all
	 * of them read it. StatTracker's static block has already set keys before this read, so it is
	 * not null.
	 */
	private static final ActionKeys actionKeys = StatTracker.keys.getActionKeys();
	public static final String AUDIO_KEY = actionKeys.getAudioKey();
	public static final String MUSIC_KEY = actionKeys.getMusicKey();
	public static final String MUSIC_LIST_KEY = actionKeys.getMusicListKey();
	public static final String SWITCH_LEFT_KEY = actionKeys.getSwitchLeftKey();
	public static final String SWITCH_RIGHT_KEY = actionKeys.getSwitchRightKey();
    public static final String SWITCH_PUSH_KEY = actionKeys.getSwitchPushKey();
    public static final String SWITCH_WINDER_KEY = actionKeys.getSwitchWinderKey();
    public static final String SWITCH_RAIN_ALARM_KEY = actionKeys.getSwitchRainAlarmKey();
    public static final String SWITCH_NOTIFY_KEY = actionKeys.getSwitchNotifyKey();
	public static final String SWITCH_ALARM_KEY = actionKeys.getSwitchAlarmKey();
	public static final String ON_KEY = actionKeys.getOnKey();
	public static final String OFF_KEY = actionKeys.getOffKey();
	public static final String SLIDE_KEY = actionKeys.getSlideKey();
	public static final String PM_KEY = actionKeys.getPmKey();
	public static final String EXPONENT_KEY = actionKeys.getExponentKey();
	public static final String WEATHER_DETAIL_KEY = actionKeys.getWeatherDetailKey();
	public static final String AD_KEY = actionKeys.getAdKey();
	public static final String SCREEN_CAPTURE_KEY = actionKeys.getScreenCaptureKey();
	public static final String UPDATE_LOG_KEY = actionKeys.getUpdateLogKey();
	public static final String SLIDE_LEFT_KEY = actionKeys.getSlideLeftKey();
	public static final String COMMENT_BOX_KEY = actionKeys.getCommentBoxKey();
	public static final String ULC_KEY = actionKeys.getUlcKey();
	public static final String ULL_KEY = actionKeys.getUllKey();
	/**
	 * Takes its value from getRainAlertKey, which gives "RA" in the default set and
	 * "recommend_app" in the named set.
	 */
	public static final String RECOMMEND_APP_KEY = actionKeys.getRainAlertKey();
    public static final String DOWNLOAD_THEME_KEY = actionKeys.getDownloadThemeKey();
    public static final String APPLY_THEME_KEY = actionKeys.getApplyThemeKey();
    public static final String BLUETOOTH_KEY = actionKeys.getBluetoothKey();
}
