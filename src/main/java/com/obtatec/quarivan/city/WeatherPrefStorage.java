/*
 * Persists the weather app's settings and its saved city list in one private SharedPreferences
 * file, reading each value with a local or FeatureFlags default and writing through one shared
 * editor that commits after every change. The city list is a single string of entries joined by
 * "<->", each split on "-" into name, id and a yes/no located flag; its first entry is the main
 * city, which is also kept under its own key. saveCity, saveCityList and removeCity rewrite that
 * string, call setMainCity when the main entry changes, and then notify CityDataController with a
 * freshly parsed getCityList(); saveCity and removeCity also drop cached forecast and database
 * data for a replaced or removed city. setMainCity passes the change on to content observers, push
 * tags and, where supported, the pressure helper. Two reads also write: isGrapAvailable caches its
 * result, and isWidgetAnimationEnabled turns the animation setting off when the animation manager
 * has not started.
 */
package com.obtatec.quarivan.city;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.quarivan.library.db.WeatherDatabase;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.fullscreen.FullscreenAnimationManager;
import com.obtatec.quarivan.business.pressure.PressureManagerHelper;
import com.obtatec.quarivan.business.push.PushManagerHelper;
import com.obtatec.quarivan.db_provider.WeatherUris;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.settings.FeatureFlags;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 用于保存天气的配置/偏好,地区的显示信息都保存于此
 *
 */
public class WeatherPrefStorage {
	private static final String TAG = "WeatherPrefrenceStorage";
	private SharedPreferences prefs;
	/**
	 * One editor is reused by every write method, and each of them commits before returning, so no
	 * edit is left staged for a later, unrelated commit. commit() writes synchronously, which lets
	 * the getCityList() calls that follow a write parse the new value.
	 */
	private SharedPreferences.Editor editor;
	
	/** 是否选择安装图标apk, true：选择安装，false：不选择安装 **/
	private static final String INSTALL_ICON_APK_KEY = "install_icon_apk";
	
	/** 是否需要辅助功能提示 **/
	private static final String NEED_ASSIST_KEY = "need_assist";
	
	/** 渠道号 **/
	private static final String CHANNEL_NUMBER_KEY = "channel_number";

	/** 第一次使用时解析天气数据 **/
	private static final String FIRST_PARSE_KEY = "first_parse";
	
	/** 升级日期 **/
	private static final String UPGRADE_DATE_KEY = "upgrade_date";
	
	/** 不显示升级的提示语 **/
	private static final String NOT_SHOW_UPGRADE_TIPS_KEY = "not_show_upgrade_tips";
	
	/** 升级数据json **/
	private static final String UPGRADE_JSON_KEY = "upgrade_json";
	
	/** 引导页 */
	private static final int SHOW_GUIDE_DEFAULT = 7;
	
	/** 百度key */
	public static final String BAIDU_KEY_KEY = "baidu_key";
	
	/** 流量统计提示语 **/
	private static final String TRAFFIC_ALERT_DIALOG_KEY = "traffic_alert_dialog";
	
	/** 网络认证后的重连 **/
	private static final String AUTH_NET_CONNECT_KEY = "auth_net_connect";
	
	/**
	 * Default for the ad status and clean-channel counters, so a missing key reads as 1.
	 */
	public static final int DEFAULT_ONE = 1;
	/** 清理渠道 **/
	public static final String CLEAN_CHANNEL_KEY = "clean_channel";
	
	/** 主题更换需要提示语 **/
	public static final String ALERT_THEME_DIALOG_KEY = "alert_theme_dialog";
	
	/** 定位到的城市 **/
	private static final String LOCATION_KEY = "location";
	
    /** 基站区域定位状态 **/
    public static final String CELL_AREA_LOCATION_KEY = "cell_area_location";
	
    /** 是否可用的检测结果
     *  y : 可用 
	 *  n : 不可用
	 *  无 : 未检测过
	 */
    private static final String IS_GRAP_AVAILABLE_KEY = "is_grap_available";
    
    /** 是否使用闪烁的存储key */
    private static final String IS_DATEVIEW_BLINKABLE_KEY = "is_dateview_blinkable";
    
    /** 猎豹广告状态 */
    private static final String LIEBAO_AD_STATUS_KEY = "liebao_ad_status";
	
	private static final String VERSION_KEY = "version";

	/** 城市之间的分隔符 **/
	private static final String CITY_SEPARATOR = "<->";
	
	/** 默认无 **/
	private static final String EMPTY = "";
	
	/** 连接符号 **/
	public static final String DASH = "-";

	/** 空值 **/
	public static final String EMPTY_VALUE = "";
	
	/** 主城市的key **/
	private static final String MAIN_CITY_KEY = "maincity";
	
	/** 城市列表的key **/
	private static final String CITY_NAMES_KEY = "citynames";
	
	/** gprs提示语 **/
	private static final String GPRS_NOTICE_KEY = "gprsnotice";
	
    /** 第一次使用应用时 **/
    private static final String FIRST_USE_KEY = "firstuse";
    
	/** 是否为定位城市的标记 **/
	public static final String YES = "yes";
	/**
	 * YES and NO are appended after a dash as the last field of each city entry and of the
	 * main-city value; getCityList and isMainCityLocating compare the third dash field against
	 * YES.
	 */
	public static final String NO = "no";
	
    /** 城市个数上限(不含定位城市) **/
    private static final int MAX_CITY_COUNT = 10;
	
    /** 偏好文件名 **/
    public static final String PREFS_NAME = AppComponents.PACKAGE_NAME + ".pres";
    
	private static final int ZERO = 0;
    
	/** 拇指滑动引导显示次数的key */
	private static final String SHOW_GUIDE_KEY = "showGuideActivity3";
	
	/** 上下文，引用外部Activity的通用Context **/
	private Context mContext;
	
	/**
	 * 创建weatherPrefrence对象
	 * @param context 传递一个通用的Context.如外部Activity的Context，而不是WeatherPrefrence所在的Activity
	 */
	public WeatherPrefStorage(Context context) {
		// Kept for setMainCity, which sends its content-resolver notifications through it.
		this.mContext = context;
		prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public String getUpgradeDate() {
		return prefs.getString(UPGRADE_DATE_KEY, EMPTY);
	}

	public String getUpgradeJson() {
		return prefs.getString(UPGRADE_JSON_KEY, EMPTY);
	}

	public String getNotShowUpgradeTips() {
		return prefs.getString(NOT_SHOW_UPGRADE_TIPS_KEY, EMPTY);
	}

	/**
	 * Whether the user joined the statistics plan; nothing here sets it, so it stays off.
	 */
	public boolean isStatisticsEnabled() {
		return prefs.getBoolean("statistics_enabled", false);
	}

	public boolean isTrafficAlertDialog() {
		return prefs.getBoolean(TRAFFIC_ALERT_DIALOG_KEY, false);
	}

	public boolean isAuthNetConnect() {
		return prefs.getBoolean(AUTH_NET_CONNECT_KEY, false);
	}

	public boolean isDateviewBlinkable() {
		return prefs.getBoolean(IS_DATEVIEW_BLINKABLE_KEY, true);
	}

	public int getCellAreaLocation() {
		// -1 means no cell-area location state has been stored.
		return prefs.getInt(CELL_AREA_LOCATION_KEY, -1);
	}

	public String getLocation() {
		return prefs.getString(LOCATION_KEY, EMPTY);
	}
	
	public String getLocationCity() {
		// Returns the part of the stored location before its first dash, e.g. "A-1" gives "A"; an
		// empty location yields an empty string, because splitting "" gives one empty element.
		return prefs.getString(LOCATION_KEY, EMPTY).split("-")[0];
	}

	public boolean isAlertThemeDialog() {
		return prefs.getBoolean(ALERT_THEME_DIALOG_KEY, false);
	}

	/**
	 * Whether the videos can play offline: framework builds look for config.xml under
	 * VideoConfig's video root, other builds ask whether the current theme's videos are there.
	 */
	public boolean hasOfflineConfig() {
		if (BuildFlags.isFrameworkBuild()) {
			return new File(VideoConfig.rootPath + "config.xml").exists();
		} else {
			return ThemeDownloadManager.getInstance().hasCompleteThemeFiles(null);
		}
	}

	public int getLiebaoAdStatus() {
		return prefs.getInt(LIEBAO_AD_STATUS_KEY, DEFAULT_ONE);
	}

	public boolean isLiebaoAdHidden() {
		// Hidden only when the stored status is exactly 0; with no stored value the default of 1
		// leaves it shown.
		return prefs.getInt(LIEBAO_AD_STATUS_KEY, DEFAULT_ONE) == 0;
	}

	/**
	 * 检测是否可用, 仅在SDK 21上检测, 结果保存到偏好文件
	 * 
	 * @return true : 可用
	 */
	public boolean isGrapAvailable() {
		
		// Every SDK level except 21 skips the check and reports true without storing anything.
		boolean isGrapAvailable = true;
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
			
			// On SDK 21 the result starts as false, so an exception or a missing service leaves
			// false, and that value is then stored.
			isGrapAvailable = false;
			try {
				String grapStatus = prefs.getString(IS_GRAP_AVAILABLE_KEY, null);
				if (grapStatus != null) {// 可以从SharePreference获取结果, 直接返回
					// A stored "y" or "n" is returned as is, so the process query only runs while
					// no result has been stored.
					return "y".equals(grapStatus);
				}
				
				// 能获取到多个运行中的进程时才认为可用
				ActivityManager m = (ActivityManager) AppComponents.appContext.getSystemService(Context.ACTIVITY_SERVICE);
				if (m != null){
					List<ActivityManager.RunningAppProcessInfo> infos = m.getRunningAppProcesses();
					if (infos != null){
						// More than one visible running process counts as available; a list of
						// one, or a null list, keeps false.
						if (infos.size() > 1) {
							isGrapAvailable = true;
						}
					}
				}
			} catch (Exception e) {
				// 异常： 走默认流程
			}
			
			// The outcome is stored even when it came from the exception path, so a failure is
			// remembered as "n".
			editor.putString(IS_GRAP_AVAILABLE_KEY, isGrapAvailable ? "y" : "n");
			editor.commit();
		}
		return isGrapAvailable;
	}
	
	/**
	 * 获取是否安装桌面图标
	 * @return 如果true，安装；如果false，不安装。
	 */
	public boolean isInstallIconApk() {
		return prefs.getBoolean(INSTALL_ICON_APK_KEY, true);
	}
	
	public String getChannelNumber() {
		return prefs.getString(CHANNEL_NUMBER_KEY, EMPTY);
	}
	
	public String getBaiduKey() {
		return prefs.getString(BAIDU_KEY_KEY, EMPTY);
	}


/**
	 * @return 获取SettingActivity中的设置所对应的key保存的值
	 */
	public UserSettings getSettings() {
		UserSettings settings = new UserSettings();
		// Each setting falls back to its FeatureFlags default when the key is absent. These are
		// the same keys saveSettings writes, so a save followed by getSettings returns the saved
		// values.
		settings.setAutoUpdate(prefs.getBoolean("auto_update", FeatureFlags.openAutoUpdate));
		settings.setUpdateFrequency(prefs.getString("update_frequency", FeatureFlags.autoUpdateFrequency));
		settings.setAutoLocate(prefs.getBoolean("auto_locate", FeatureFlags.openAutoLocate));
		settings.setWidgetAnimation(prefs.getBoolean("open_widget_animation", FeatureFlags.openFullscreenAnimation));
		// Audio and notification go through their own getters, so they share the defaults used
		// there.
		settings.setOpenAudio(isOpenAudio());
		settings.setNotificationSwitch(isNotificationSwitch());
		settings.setPushUmbrella(prefs.getBoolean("notification_push_umbrella", FeatureFlags.openPushUmbrella));
		settings.setPushRain(prefs.getBoolean("notification_push_rain", FeatureFlags.openPushPrewarning));
		settings.setPushWind(prefs.getBoolean("notification_push_wind", FeatureFlags.openPushWinder));
		settings.setLockAudio(prefs.getBoolean("key_lock_audio", FeatureFlags.openWeatherLockscreenAudio));
		settings.setLockSupport(prefs.getBoolean("key_lock_support", FeatureFlags.openWeatherLockscreen));
		settings.setLockBackground(prefs.getString("key_lock_background", FeatureFlags.lockscreenBackgroundType));
		settings.setAnimationDuration(prefs.getString("animation_duration", FeatureFlags.fullscreenAnimationDuration));
		settings.setTemperatureUnit(prefs.getString("temperature_unit", FeatureFlags.temperatureUnit));
		
		return settings;
	}

    /**
     * 温度单位是否为华氏度
     *
     * @return true: 华氏度
     */
    public boolean isTemperatureFahrenheit() {
		 // True only for the exact stored value "f"; any other unit string counts as not
		 // Fahrenheit.
		 return prefs.getString("temperature_unit", FeatureFlags.temperatureUnit).equals("f");
     }

	public boolean isWidgetAnimationEnabled() {
		boolean isCheck = prefs.getBoolean("open_widget_animation", FeatureFlags.openFullscreenAnimation);
		// A stored true is kept only while FullscreenAnimationManager reports started. Otherwise
		// the setting is written back as false, so later reads return false even after the manager
		// starts.
		if (isCheck) {
			if (FullscreenAnimationManager.getInstance().isStarted()) {
				return isCheck;
			}
			// 不具备条件,则自动禁用动画
			setWidgetAnimation(false);
		}
		return false;
	}

	public boolean isKeyLockAudio() {
		return prefs.getBoolean("key_lock_audio", FeatureFlags.openWeatherLockscreenAudio);
	}

	public boolean isKeyLockSupport() {
		return prefs.getBoolean("key_lock_support", FeatureFlags.openWeatherLockscreen);
	}

	public String getMainCity() {
		String mainCity = prefs.getString(MAIN_CITY_KEY, EMPTY);
		// The value is stored in saved-name form and translated for display on every read;
		// setMainCity compares its argument against this display form.
		return LocalizedNameManager.getInstance().translateCityForDisplay(mainCity);
	}
    
    public String getMainCityProvinceAndCity() {
        String mainCity = getMainCity();
        
        if(!mainCity.equals(EMPTY)) {
            String[] realMainCity = mainCity.split(DASH);
            // Keeps the first two dash fields, e.g. "A-1-no" gives "A-1"; a non-empty value
            // without a dash throws ArrayIndexOutOfBoundsException.
            mainCity = realMainCity[0] + DASH + realMainCity[1];
        }

        return mainCity;
    }
	
	public String getMainCityDistrict() {
		String mainCity = getMainCity();
		
		if(!mainCity.equals(EMPTY)) {
			String[] realMainCity = mainCity.split(DASH);
	        // Returns the second dash field, e.g. "A-1-no" gives "1"; an empty main city gives
	        // null rather than the empty string.
	        mainCity = realMainCity[1];
	        return mainCity;
		}
		return null;

	}

    /**
     * 清理渠道计数是否仍为初始值
     *
     * @return true: 仍为初始值
     */
	public boolean isCleanChannel() {
		// True while the counter still holds its default of 1. The first incrementCleanChannel
		// call stores 2 and makes this false, and nothing in this class lowers the counter again.
		return prefs.getInt(CLEAN_CHANNEL_KEY, DEFAULT_ONE) == 1;
	}

	public void incrementCleanChannel() {
		int cleanChannel = prefs.getInt(CLEAN_CHANNEL_KEY, DEFAULT_ONE);
		editor.putInt(CLEAN_CHANNEL_KEY, cleanChannel + 1);
		editor.commit();
	}

	public boolean isNotificationPushUmbrella() {
		return prefs.getBoolean("notification_push_umbrella", FeatureFlags.openPushUmbrella);
	}

	public boolean isNotificationPushRain() {
		return prefs.getBoolean("notification_push_rain", FeatureFlags.openPushPrewarning);
	}

	public boolean isNotificationPushWind() {
		return prefs.getBoolean("notification_push_wind", FeatureFlags.openPushWinder);
	}

	/**
	 * 第一次使用时解析天气数据
	 *
	 * @return true：第一次使用
	 */
	public boolean isFirstParse() {
        return prefs.getBoolean(FIRST_PARSE_KEY, true);
    }

	
	/**
	 * 更改所有设置的值
	 * @param settings
	 */
	public void saveSettings(UserSettings settings) {
		// All fourteen keys go into one commit, so getSettings reads back a consistent set.
		editor.putBoolean("auto_update", settings.isAutoUpdate());
		editor.putString("update_frequency", settings.getUpdateFrequency());
		editor.putBoolean("auto_locate", settings.isAutoLocate());
		editor.putBoolean("open_widget_animation", settings.isWidgetAnimation());
		editor.putBoolean("open_audio", settings.isOpenAudio());
		editor.putBoolean("notification_switch", settings.isNotificationSwitch());
		editor.putBoolean("notification_push_umbrella", settings.isPushUmbrella());
		editor.putBoolean("notification_push_rain", settings.isPushRain());
		editor.putBoolean("notification_push_wind", settings.isPushWind());
		editor.putBoolean("key_lock_audio", settings.isLockAudio());
		editor.putBoolean("key_lock_support", settings.isLockSupport());
		editor.putString("key_lock_background", settings.getLockBackground());
		editor.putString("animation_duration", settings.getAnimationDuration());
		editor.putString("temperature_unit", settings.getTemperatureUnit());
		editor.commit();
	}

	/**
	 * 保存流量提醒选项到偏好存储文件
	 * 
	 * @param checked 选项的状态
	 */
	public void setGprsNotice(final boolean checked) {
		editor.putBoolean(GPRS_NOTICE_KEY, checked);
		editor.commit();
	}
	
	/**
	 * 保存通知栏选项到偏好存储文件
	 * 
	 * @param checked
	 */
	public void setNotificationSwitch(final boolean checked) {
		editor.putBoolean("notification_switch", checked);
		editor.commit();
	}
	
	/**
	 * 保存语音播报到偏好文件
	 * 
	 * @param checked
	 */
	public void setOpenAudio(final boolean checked) {
		editor.putBoolean("open_audio", checked);
		editor.commit();
	}
	
	/**
	 * 保存自动定位到偏好文件
	 * @param autoLocate
	 */
	public  void setAutoLocate(boolean autoLocate) {
		editor.putBoolean("auto_locate", autoLocate);
		editor.commit();
	}
	
	/**
	 * 保存辅助功能
	 * @param needAssist
	 */
	public void setNeedAssist(boolean needAssist){
		editor.putBoolean(NEED_ASSIST_KEY, needAssist);
		editor.commit();
	}
	
	/**
	 * 第一次使用应用时保存到偏好文件
	 * 
	 * @param firstUse 使用状态
	 */
	public void setFirstUse(final boolean firstUse) {
		editor.putBoolean(FIRST_USE_KEY, firstUse);
		editor.commit();
	}

	/**
	 * 显示拇指滑动引导，增加显示总次数
	 * 
	 * @param isPreAdded 是否已经增加过
	 */
	public void incrementShowGuide(boolean isPreAdded) {
		// Skipped when the caller has already counted this showing. Starting from the default of
		// 7, the first call stores 8, after which isShowGuideFinished returns false.
		if (!isPreAdded) {
			int showGuideActivity = prefs.getInt(SHOW_GUIDE_KEY, SHOW_GUIDE_DEFAULT);
			editor.putInt(SHOW_GUIDE_KEY, showGuideActivity + 1);
			editor.commit();
		}
	}

	/**
	 * 保存城市到城市列表
	 * @param city 名字
	 * @param isLocated 是否为定位城市
	 * @param hasLocation 是否同时通知数据变化
	 * @return 非定位城市已存在时返回false
	 */
	public boolean saveCity(String city, boolean isLocated, boolean hasLocation) {
		String cities = prefs.getString(CITY_NAMES_KEY, EMPTY);
		
		// The entry is the saved-name form of city plus "-yes" or "-no". getCityList later splits
		// each entry on dashes into name, id and flag, so city has to supply the name and id
		// fields.
		String savedCity = LocalizedNameManager.getInstance().translateSavedCityName(city);
		StringBuilder newCity = new StringBuilder(savedCity);
		newCity.append(DASH);
		if (!isLocated) {
			newCity.append(NO);
		} else {
			newCity.append(YES);
		}
		StringBuilder newCities = new StringBuilder(cities);
		// An empty list means no cities yet, so the new entry becomes the whole list and the main
		// city.
		if (cities.equals(EMPTY)) {
			newCities.append(newCity);
			setMainCity(city + DASH + (isLocated ? YES : NO));
		} else {
			if (!isLocated) {
		        // 已存在则不重复添加
                if (cities.contains(newCity.toString())) {
                    // A non-located entry that is already present, found by a substring test on
                    // the whole list, is rejected: nothing is written and no listener is notified.
                    return false;
                }
                // New non-located cities go to the end, so the main city stays as it was.
                newCities.append(CITY_SEPARATOR).append(newCity);
			} else {
				
		            // A located city always becomes the first entry and the main city; the old
		            // entries are then copied behind it, except every entry containing YES.
		            newCities = new StringBuilder();
		            newCities.append(newCity);
		            setMainCity(city + DASH + (isLocated ? YES : NO));
		            
                    // Example: list "A-1-no<->B-2-yes" and located city "C-3" give
                    // "C-3-yes<->A-1-no"; "B-2-yes" is dropped and its data is deleted below.
                    String[] cs = cities.split(CITY_SEPARATOR);
                    for (String entry : cs) {
                        // 替换旧的定位城市
                        if (entry.contains(YES)) {
                            Logger.debug(TAG, "pre location city is " + entry + ",new locating city is " + newCity.toString());
                            // deleteCity is the entry without its flag, e.g. "B-2" from "B-2-yes".
                            String deleteCity = entry.substring(0, entry.lastIndexOf(DASH));
                            int fistIndex = cities.indexOf(deleteCity);
                            int lastIndex = cities.lastIndexOf(deleteCity);
                            Logger.debug(TAG,"deleteCity is " + deleteCity + "fistIndex = " + fistIndex + ", lastIndex = " + lastIndex);
                            // Forecast and database data are removed only when that name occurs
                            // once in the old list and the old entry differs from the new one. A
                            // city also saved as a non-located entry, or located again, keeps its
                            // data.
                            if (fistIndex == lastIndex && !entry.equals(newCity.toString())) {
								if (ForecastDataManager.getInstance().removeForecast(deleteCity)) {
									WeatherDatabase.deleteCityData(deleteCity);
								}
                            }
                            
                        } else {
                            newCities.append(CITY_SEPARATOR).append(entry);
                        }
                    }
                }

		}
		
		// The commit comes before the notifications so that each getCityList() call below parses
		// the new list.
		editor.putString(CITY_NAMES_KEY, newCities.toString());
		editor.commit();


		// With hasLocation, listeners get a data-changed event plus an update flagged as located;
		// otherwise the update carries isLocated.
		if (hasLocation) {
			CityDataController.getInstance().notifyDataChanged(getCityList(), city);
			CityDataController.getInstance().notifyCityUpdated(getCityList(), city, true);
		} else {
			CityDataController.getInstance().notifyCityUpdated(getCityList(), city, isLocated);
		}
		
		// Adding a city cancels AccessNetManager's default view; removeCity brings it back through
		// showDefaultIfEmpty when the list empties.
		AccessNetManager.getInstance().cancelDefault();
		
		return true;
	}
	
	/**
	 * 是否需要安装图标apk
	 * @param installIconApk 为false则不需要安装
	 */
	public void setInstallIconApk(boolean installIconApk) {
		editor.putBoolean(INSTALL_ICON_APK_KEY, installIconApk);
		editor.commit();
	}
	
	/**
	 * 保存动画选项
	 * @param widgetAnimation
	 */
	public  void setWidgetAnimation(boolean widgetAnimation) {
		editor.putBoolean("open_widget_animation", widgetAnimation);
		editor.commit();
	}

	/**
	 * 第一次使用时解析天气数据
	 *
	 * @param isFirst true：第一次使用
	 */
	public void setFirstParse(final boolean isFirst) {
        editor.putBoolean(FIRST_PARSE_KEY, isFirst);
        editor.commit();
    }
	
	/** 设置流量统计提示框已经弹出 **/
	public void setTrafficAlertDialog(boolean hasShowDialog) {
		editor.putBoolean(TRAFFIC_ALERT_DIALOG_KEY, hasShowDialog);
		editor.commit();
	}
	
	/** 网络认证后的重连 **/
	public void setAuthNetConnect(boolean isReConnect) {
		editor.putBoolean(AUTH_NET_CONNECT_KEY, isReConnect);
		editor.commit();
	}
	
    /** dateView是否使用闪烁 */
    public void setDateviewBlinkable(boolean isBlink) {
        editor.putBoolean(IS_DATEVIEW_BLINKABLE_KEY, isBlink);
        editor.commit();
    }
	
	/** 设置主题更换的对话框确认标记 **/
	public void setAlertThemeDialog(boolean hasDialog) {
		editor.putBoolean(ALERT_THEME_DIALOG_KEY, hasDialog);
		editor.commit();
	}

	/**
	 * Where the video download stopped (video.DownloadTask resumes from it); 0 when nothing is
	 * stored. Same keys as data.PreferenceStorage's, in the same preferences file.
	 */
	public long getVideoLength() {
		return prefs.getLong("video_length", 0);
	}

	public void setVideoLength(long videoLength) {
		editor.putLong("video_length", videoLength);
		editor.commit();
	}

	public void setDownloadVideoSuccess(boolean isDownloadVideoSuccess) {
		editor.putBoolean("download_video_success", isDownloadVideoSuccess);
		editor.commit();
	}
	
	/**
	 * 保存城市列表, 第一个城市为主城市
	 * @param list
	 */
	public void saveCityList(LinkedList list) {
		int listSize = list.size();
		// An empty list clears the main city, the stored list and the location, and sends no
		// list-changed notification.
		if (listSize == 0) {
			setMainCity(EMPTY);
			editor.putString(CITY_NAMES_KEY, EMPTY);
			editor.commit();
			setLocation(null);

		} else {
			StringBuilder newCities = new StringBuilder();
			// The first city is taken as the main city, and setMainCity runs before the others are
			// appended, while the builder holds only that first entry.
			City mainCity = (City)list.getFirst();
			// toStorageString supplies the whole first entry, while the later entries are rebuilt
			// here from name, id and flag.
			String mainCityName = LocalizedNameManager.getInstance().translateSavedCityName(mainCity.toStorageString());
			newCities.append(mainCityName);
			setMainCity(newCities.toString());
			for (int i = 1; i < listSize; ++i) {
				City city = (City)list.get(i);
				newCities.append(CITY_SEPARATOR);
				
				if(city.isLocated()) {
					// A located city is written under the name taken from the stored location, not
					// under its own name.
					newCities.append(getLocationCity());
				} else {
					newCities.append(LocalizedNameManager.getInstance().translateSavedCityName(city.getName()));
				}
				newCities.append(DASH).append(city.getId())
						.append(DASH).append((city.isLocated() ? YES : NO));
			}
			String oldCities = prefs.getString(CITY_NAMES_KEY, EMPTY);
			// 只有当地区名列表变化时更新SharedPreferences
			if (!oldCities.equals(newCities.toString())) {
				editor.putString(CITY_NAMES_KEY, newCities.toString());
				editor.commit();

				CityDataController.getInstance().notifyListChanged(getCityList());
			}
		}
	}

	/**	
	 * 设置主城市
	 * @param city 名字
	 */
	public void setMainCity(String city) {
		String mainCity = getMainCity();
		// Only a difference from the display form returned by getMainCity triggers the write and
		// the notifications, so repeating a call with the same city does nothing.
		if (!mainCity.equals(city)) {
			// Written in saved-name form, which getMainCity translates back on read.
			editor.putString(MAIN_CITY_KEY, LocalizedNameManager.getInstance().translateSavedCityName(city));
            editor.commit();

            mContext.getContentResolver().notifyChange(WeatherUris.SEARCH_FROM_WALLPAPER_URI, null);
            mContext.getContentResolver().notifyChange(WeatherUris.OPEN_QUERY_WEATHER_FOR_GIONEE_URI, null);

            // Listeners are signalled after the commit, so they read the new main city. The push
            // tags are then moved from the old main city to the new one.
            CityDataController.getInstance().notifyRefresh();

            // 主城市变化时推送刷新消息
            PushManagerHelper.getInstance().updateTagsForUser(mainCity, city);
            // 通知气压管理新的主城市
            if (AppConfig.isPressureSupported()) {
                // The pressure helper gets the display form of the city.
                PressureManagerHelper.getInstance().updateCity(LocalizedNameManager.getInstance().translateCityForDisplay(city));
            }
		}
	}
	
    public boolean containsCity(String city) {
		String cities = prefs.getString(CITY_NAMES_KEY, EMPTY);
		city = LocalizedNameManager.getInstance().translateSavedCityName(city);
		// A plain substring test over the whole stored string, so a match can fall anywhere in the
		// string, across an entry, a flag or a separator.
		return cities.contains(city);
	}
	
	public boolean isLocatingCity(String city) {
		String locateCity = getLocation();
		locateCity = LocalizedNameManager.getInstance().translateCityForDisplay(locateCity);
		// With no stored location, no city counts as the locating city.
		if (!EMPTY.equals(locateCity)) {
			// City is tried first as given and then in its display form, each time by checking
			// that it contains the translated location.
			if (city.contains(locateCity)) {
				return true;
			} 
			city = LocalizedNameManager.getInstance().translateCityForDisplay(city);
			if (!EMPTY.equals(city)) {
			     return city.contains(locateCity);
			}
		}
		
		return false;
	}

	public void setVersion(String version) {
		editor.putString(VERSION_KEY, version);
		editor.commit();
	}
	
	/**
	 * 保存渠道信息
	 * @param channelNumber 渠道号
	 */
	public void setChannelNumber(String channelNumber) {
		editor.putString(CHANNEL_NUMBER_KEY, channelNumber);
		editor.commit();
	}
	
	/**
	 * 保存百度key
	 * @param baiduKey 百度key
	 */
	public void setBaiduKey(String baiduKey) {
		editor.putString(BAIDU_KEY_KEY, baiduKey);
		editor.commit();
	}
	
	public boolean startsWithCity(String city) {
		String cities = prefs.getString(CITY_NAMES_KEY, EMPTY);
		city = LocalizedNameManager.getInstance().translateSavedCityName(city);
		// True when the stored list begins with the saved form of city, that is, when it prefixes
		// the first (main) entry.
		return cities.startsWith(city);
	}

	public void setUpgradeDate(String date) {
		editor.putString(UPGRADE_DATE_KEY, date);
		editor.commit();
	}

	public void setUpgradeJson(String json) {
		editor.putString(UPGRADE_JSON_KEY, json);
		editor.commit();
	}

	public void setNotShowUpgradeTips(String tip) {
		editor.putString(NOT_SHOW_UPGRADE_TIPS_KEY, tip);
		editor.commit();
	}
	
	public void setLocation(String location) {
		editor.putString(LOCATION_KEY, location);
		editor.commit();
	}
    
    public boolean isLocationCity(String id) {
        String cityId = getLocatingCityName();
        if (cityId != null && id != null) {
            // True only when id equals the value getLocatingCityName returns; with no located
            // entry or a null id the result is false.
            return id.equals(cityId);
        } else {
            return false;
        }
    }
	
    public void setCellAreaLocation(int cell_area_location) {
        editor.putInt(CELL_AREA_LOCATION_KEY, cell_area_location);
        editor.commit();
    }
    
    public void setLiebaoAdStatus(int status) {
        editor.putInt(LIEBAO_AD_STATUS_KEY, status);
        editor.commit();
    }

	public String getVersion() {
		return prefs.getString(VERSION_KEY, EMPTY);
	}

	/**
	 * 删除城市
	 * @param name 城市名
	 * @param location 是否为定位城市
	 */
	public void removeCity(String name, boolean location) {
		String cities = prefs.getString(CITY_NAMES_KEY, EMPTY);
		String[] cs = null;

		// With nothing stored, the method returns without touching the main city or notifying
		// anyone.
		if (EMPTY.equals(cities)) {
            return;
        } else {
            cs = cities.split(CITY_SEPARATOR);
        }
		
		// The target is the saved name plus "-yes" or "-no", so name must carry the same
		// name-and-id prefix as the stored entry for an entry to match.
		String savedName = LocalizedNameManager.getInstance().translateSavedCityName(name);
		StringBuilder targetBuilder = new StringBuilder(savedName);
		targetBuilder.append(DASH);
		if (!location) {
			targetBuilder.append(NO);
		} else {
			targetBuilder.append(YES);
		}
		
		String target = targetBuilder.toString();
		int count = cs.length;
		// With a single entry, the list, main city and location are all cleared without comparing
		// that entry to target.
		if (cs.length == 1) { // 原来的是只有一个Item
			editor.putString(CITY_NAMES_KEY, EMPTY);
			editor.commit();
			// Forecast and database data are dropped only when removeForecast reports that it
			// removed something.
			if(ForecastDataManager.getInstance().removeForecast(name)) {
	            WeatherDatabase.deleteCityData(name);
			}

			setMainCity(EMPTY);

			CityDataController.getInstance().notifyCityDeleted(getCityList(), name, location);
			if (getCityList().size() == 0) {
				AccessNetManager.getInstance().showDefaultIfEmpty();
			}
			setLocation(null);

		} else {
			// Only the first entry equal to target is acted on (see the break), but the rebuild
			// also drops any later duplicates of target.
			for (int i = 0; i < count; i++) {
				// 找到特定的这一个
				if (cs[i].equals(target)) {
					StringBuilder newCity = new StringBuilder();
					if (i != 0) {
						newCity.append(cs[0]);
						for (int j = 1; j < count; j++) {
							if (!cs[j].equals(target)) {
								newCity.append(CITY_SEPARATOR).append(cs[j]);
							}
						}
					} else {
						// 删除的是主城市时,下一个城市成为主城市
						newCity.append(cs[1]);// 新的MainCity
						// Removing the first entry promotes the next one:
						// "A-1-no<->B-2-no<->C-3-no" without "A-1-no" leaves "B-2-no<->C-3-no",
						// with "B-2-no" as main city.
						setMainCity(cs[1]);
						for (int j = 2; j < count; j++) {
							if (!cs[j].equals(target)) {
								newCity.append(CITY_SEPARATOR).append(cs[j]);
							}
						}
					}
					editor.putString(CITY_NAMES_KEY, newCity.toString());
					editor.commit();
                    // The data is kept when name appears more than once in the old list, for
                    // example as both a located and a non-located entry.
                    if(cities.indexOf(name) == cities.lastIndexOf(name)) {
						if (ForecastDataManager.getInstance().removeForecast(name)) {
							WeatherDatabase.deleteCityData(name);
						}
                    }


					CityDataController.getInstance().notifyCityDeleted(getCityList(), name, location);
					break;
				}
			}
			
			// The stored location is cleared whenever location is true, even if no entry matched
			// target.
			if (location) {
				setLocation(null);
			}
			
			if (getCityList().size() == 0) {
				AccessNetManager.getInstance().showDefaultIfEmpty();
			}
		}
	}

	public boolean isOpenAudio() {
		return prefs.getBoolean("open_audio", FeatureFlags.openAudio);
	}
	
	/**
	 * 得到流量统计提示框状态
	 * 
	 * @return 流量统计提示框状态
	 */
	public boolean isGprsNotice() {
		return prefs.getBoolean(GPRS_NOTICE_KEY, true);
	}
	
	/**
	 * 获取通知栏选项状态
	 *
	 * @return 通知栏选项状态
	 */
	public boolean isNotificationSwitch() {
		return prefs.getBoolean("notification_switch", FeatureFlags.openNotification);
	}
	
	public boolean isAutoLocate() {
		return prefs.getBoolean("auto_locate", FeatureFlags.openAutoLocate);
	}
	
	/**
	 * 是否关掉了辅助功能框
	 * @return true: 上次点击过'不再提醒',false：未点击过'不再提醒'
	 */
	public boolean isNeedAssist(){
		return prefs.getBoolean(NEED_ASSIST_KEY, true);
	}
    
    /**
     * 获取第一次使用应用的状态
     *
     * @return 第一次使用应用的状态
     */
    public boolean isFirstUse() {
        return prefs.getBoolean(FIRST_USE_KEY, true);
	}

	/**
	 * 解析cityNames字符串(xxxx-xxxx-xx<->xxxx-xxxx-xx<->xxxx-xxxx-xx形式),变为LinkedList<City>
	 * @return 城市列表
	 */
	public LinkedList getCityList() {
		String cities = prefs.getString(CITY_NAMES_KEY, EMPTY);
		LinkedList list = new LinkedList();
		if (!cities.equals(EMPTY)) {
			String[] cs = cities.split(CITY_SEPARATOR);
			City locationCity = null;
			for (String entry : cs) {
				// Each entry must have at least three dash fields, or this throws
				// ArrayIndexOutOfBoundsException. Only the name field is translated for display.
				String[] city = entry.split(DASH);
				City cityBean = new City();
				String cityName = LocalizedNameManager.getInstance().translateCityForDisplay(city[0]);
				cityBean.setName(cityName);// city
				cityBean.setId(city[1]);
				cityBean.setLocateFlag(city[2]);
				// If several entries are flagged YES, the last one wins.
				locationCity = city[2].equals(YES) ? cityBean : locationCity;
				list.add(cityBean);
			}
			
			// Without a located entry the deleted flags are left as City sets them.
			if (locationCity != null) {
				String locationCityId = locationCity.getId();
				for (Object item : list) {
					City city = (City) item;
					// 定位城市
					if (city.getId().equals(locationCityId)) {
						// Among entries that share the located city's id, the located one is kept
						// and a non-located one with the same getCity() value is marked deleted;
						// entries with other ids are marked not deleted. Example:
						// "A-1-no<->A-1-yes" marks the first deleted and the second not.
						if (city.isLocated()) {
							city.setDeleted(false);
						} else if (city.getCity().equals(
								locationCity.getCity())) {
							city.setDeleted(true);
						}
					} else {
						// 非定位城市
						city.setDeleted(false);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * 判断主城市是否是定位城市
	 * @return boolean
	 */
	public boolean isMainCityLocating() {
		String mainCity = getMainCity();
		if (!mainCity.equals(EMPTY)) {
			String[] realMainCity = mainCity.split(DASH);
			// The main city needs at least three dash fields here; the third is the located flag.
			if (realMainCity[2].equals(YES)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取定位城市编号
	 *
	 * @return 定位城市编号
	 */
	public String getLocatingCityId() {
		// Parses the whole list on every call and returns the first located entry's id, or null
		// when there is none.
		LinkedList<City> cityList = getCityList();
		if (cityList.size() != 0) {
			for (City city : cityList) {
				if (city.isLocated()) {
					return city.getId();
				}
			}
		}
		return null;
	}

	/**
	 * 获取定位城市名
	 * @return
	 */
	public String getLocatingCityName() {
		// Same scan as getLocatingCityId, but it returns getCity() of the first located entry.
		LinkedList<City> cityList = getCityList();
		if (cityList.size() != 0) {
			for (City city : cityList) {
				if (city.isLocated()) {
					return city.getCity();
				}
			}
		}
		return null;
	}

	/**
	 * 判断城市列表是否已满
	 * @return
	 */
	public boolean isCityListFull() {
		String cities = prefs.getString(CITY_NAMES_KEY, EMPTY);
		if (!EMPTY.equals(cities)) {
			int cityCount = cities.split(CITY_SEPARATOR).length;
			// The list is full at 10 entries, or at 11 when any entry contains YES, so a located
			// city does not take one of the ten slots. For example, 10 entries including a located
			// one are not full, but 11 are.
			return cityCount >= MAX_CITY_COUNT && cityCount >= (cities.contains(YES) ? MAX_CITY_COUNT + 1 : MAX_CITY_COUNT);
		}
		return false;
	}

	/**
	 * 判断拇指滑动引导的显示次数是否仍为默认值
	 *
	 * @return 是否仍为默认值
	 */
	public boolean isShowGuideFinished() {
		// True only while the stored count still equals 7, that is, before incrementShowGuide has
		// raised it.
		return prefs.getInt(SHOW_GUIDE_KEY, SHOW_GUIDE_DEFAULT) == SHOW_GUIDE_DEFAULT;
	}
}
