/*
 * Collects string keys and the yes and no values shared by the settings code. As an interface it
 * only holds constants, and every value must be matched as the exact string shown.
 */
package com.obtatec.quarivan.framework.settings;

public interface SettingKeys {

	public static final String KEY_UPDATE = "update";
	/**
	 * These names differ from the default-values XML names such as open_auto_locate, so the two
	 * sets are not interchangeable.
	 */
	public static final String KEY_AUTO_LOCATE = "auto_locate";
	public static final String KEY_AUTO_UPDATE = "auto_update";
	public static final String KEY_UPDATE_FREQUENCY = "update_frequency";
	public static final String KEY_TRAVEL_REMIND = "travel_remind";
	public static final String KEY_LOCK = "lock";
	public static final String KEY_PUSH_MESSAGE = "push_message";
	public static final String KEY_APPLY_GRADE = "apply_grade";
	public static final String KEY_PRODUCT_INFO = "product_info";
	public static final String KEY_FEED_BACK = "feed_back";
	/**
	 * Several values carry a key_ prefix and others do not, so the constant name does not predict
	 * the string.
	 */
	public static final String KEY_SETTING_ROOT = "key_setting_root";

	public static final String KEY_DOWNLOAD_VIDEO = "download_video";
	public static final String KEY_DOWNLOAD_VIDEO_PROGRESS = "download_video_progress";
	public static final String KEY_VIDEO_PREVIEW = "video_preview";
	public static final String KEY_COMMON_PROBLEM = "common_problem";

	public static final String KEY_NOTIFICATION_SWITCH = "notification_switch";

	public static final String KEY_LOCK_SUPPORT = "key_lock_support";
	public static final String KEY_LOCK_BACKGROUND = "key_lock_background";
	/**
	 * open_audio is the one value here that KeyInt can also resolve, to 3.
	 */
	public static final String KEY_OPEN_AUDIO = "open_audio";
	public static final String KEY_LOCK_AUDIO = "key_lock_audio";
	public static final String KEY_ANIMATION_DURATION = "animation_duration";
	public static final String KEY_LOCK_REMOVE_SYSTEM = "key_lock_remove_system";
	/**
	 * Keep the spelling as it stands; the value is compared as an exact string.
	 */
	public static final String KEY_CATEGROY_LOCK = "key_categroy_lock";
	public static final String KEY_CATEGROY_RESTORE = "key_categroy_restore";
	public static final String KEY_RESTORE_FULLSCREEN_ANIMATION = "key_restore_fullscreen_animation";
	public static final String KEY_RESTORE_WIDGET = "key_restore_widget";

	public static final String KEY_OTHER_CATEGORY = "other_category";
	public static final String KEY_TITLE_USUAL_USE = "title_usual_use";
	public static final String KEY_OPEN_WIDGET_ANIMATION = "open_widget_animation";
	
	/**
	 * Stored as lower-case text rather than booleans; compare against these exact strings.
	 */
	public static final String VALUE_YES = "yes";
	public static final String VALUE_NO = "no";

	/**
	 * These push keys differ from the KeyInt names such as open_push_umbrella.
	 */
	public static final String KEY_NOTIFICATION_PUSH_UMBRELLA = "notification_push_umbrella";
	public static final String KEY_NOTIFICATION_PUSH_RAIN = "notification_push_rain";
	public static final String KEY_NOTIFICATION_PUSH_WIND = "notification_push_wind";
	public static final String KEY_INSTALL_DYNAMIC_ICON = "install_dynamic_icon";

}
