/*
 * Stores the weather app's settings and flags in one private SharedPreferences file, and keeps the
 * user's added cities as one string. Each city entry holds three dash-separated fields (id, name,
 * then yes or no for located), and entries are joined with "<->". getCityList parses that string
 * back into CityEntry objects. addCity, deleteCity and setCityList rewrite the string, keep the
 * separately stored main city in step through setMainCity, and then pass a freshly parsed list to
 * DataController so its cached lists and listeners update. Every setter commits synchronously
 * through one shared editor.
 */
package com.obtatec.quarivan.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.obtatec.quarivan.baidupush.CityPushScheduler;
import com.obtatec.quarivan.db_provider.WeatherContract;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.settings.FeatureFlags;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;
import com.weather.db.CityWeatherStore;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

public class PreferenceStorage {

    private static final String KEY_NOT_SHOW_UPGRADE_TIPS = "not_show_upgrade_tips";

    private static final String KEY_UPGRADE_JSON = "upgrade_json";

    /**
     * Starting value of the guide counter. isGuideNotShown is true only while the stored count
     * still equals 7, so the first incrementGuideCount(false) stores 8 and turns it false.
     */
    private static final int DEFAULT_GUIDE_COUNT = 7;

    // 添加城市个数的上限
    private static final int DEFAULT_CITY_LIMIT = 10;

    private static final int DEFAULT_ZERO = 0;

    /**
     * Splits the fields inside one city entry. getCityList reads the first three dash-separated
     * parts, so an id or name holding an extra dash shifts the fields it reads.
     */
    public static final String SEPARATOR = "-";

    public static final String EMPTY = "";

    public static final String YES = "yes";

    public static final String NO = "no";

    public static final String KEY_BAIDU = "baidu_key";

    public static final String KEY_AUTH_DIALOG = "auth_dialog";

    /**
     * Starting value of the clean-channel counter. isCleanChannelPending stays true until
     * incrementCleanChannel stores 2.
     */
    public static final int DEFAULT_CLEAN_CHANNEL = 1;
    
    public static final String KEY_CLEAN_CHANNEL = "clean_channel";
    
    public static final String KEY_ALERT_THEME_DIALOG = "alert_theme_dialog";

    private static final String TAG = "WeatherPrefrenceStorage";
    /**
     * Joins whole city entries in the citynames string, e.g. "p-a-yes<->q-b-no" holds two entries.
     */
    private static final String CITY_SEPARATOR = "<->";
    private static final String EMPTY_DEFAULT = "";
    /**
     * Holds the main city as one id-name-flag entry, written only through setMainCity.
     */
    private static final String KEY_MAIN_CITY = "maincity";
    private static final String KEY_CITY_NAMES = "citynames";
    private static final String KEY_GPRS_NOTICE = "gprsnotice";
    private static final String KEY_FIRST_USE = "firstuse";
    private static final String KEY_VERSION = "version";
    private static final String KEY_DOWNLOAD_VIDEO_SUCCESS = "download_video_success";
    private static final String KEY_VIDEO_LENGTH = "video_length";
    private static final String KEY_SHOW_GUIDE = "showGuideActivity3";
    private static final String KEY_INSTALL_ICON_APK = "install_icon_apk";
    private static final String KEY_NEED_ASSIST = "need_assist";
    private static final String KEY_CHANNEL_NUMBER = "channel_number";
    private static final String KEY_FIRST_PARSE = "first_parse";
    private static final String KEY_UPGRADE_DATE = "upgrade_date";

    private Context context;
    private SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by every setter. Each commit writes all puts
     * pending on it, synchronously.
     */
    private SharedPreferences.Editor editor;

    public static final String PREFS_NAME = AppConstants.packageName + ".pres";

    /**
     * Keeps the context because setMainCity needs its content resolver to notify observers.
     */
    public PreferenceStorage(Context context) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public boolean isNotificationPushRain() {
        // Until a value is stored, for example by saveSettings, the default comes from
        // FeatureFlags.
        return preferences.getBoolean("notification_push_rain", FeatureFlags.openPushPrewarning);
    }

    public boolean isNotificationPushWind() {
        return preferences.getBoolean("notification_push_wind", FeatureFlags.openPushWinder);
    }

    /**
     * 是否是第一次解析
     */
    public boolean isFirstParse() {
        // Reads true until setFirstParse(false) has been committed.
        return preferences.getBoolean(KEY_FIRST_PARSE, true);
    }

    /**
     * 上一次升级时间
     */
    public String getUpgradeDate() {
        return preferences.getString(KEY_UPGRADE_DATE, EMPTY);
    }

    /**
     * 升级信息
     */
    public String getUpgradeJson() {
        return preferences.getString(KEY_UPGRADE_JSON, EMPTY);
    }

    /**
     * 是否需要展示更新升级提示
     */
    public String getNotShowUpgradeTips() {
        return preferences.getString(KEY_NOT_SHOW_UPGRADE_TIPS, EMPTY);
    }

    /**
     * 是否显示权限申请弹框
     */
    /**
     * The same statistics-plan switch as city.WeatherPrefStorage's, in the same preferences file.
     */
    public boolean isStatEnabled() {
        return preferences.getBoolean("statistics_enabled", false);
    }

    public boolean isAuthDialog() {
        return preferences.getBoolean(KEY_AUTH_DIALOG, false);
    }

    /**
     * 是否展示主题弹框
     */
    public boolean isAlertThemeDialog() {
        return preferences.getBoolean(KEY_ALERT_THEME_DIALOG, false);
    }

    /**
     * 设置Video的时长
     */
    public void setVideoLength(long videoLength) {
        // Stored as a long. getVideoLength returns 0 when nothing has been stored.
        editor.putLong(KEY_VIDEO_LENGTH, videoLength);
        editor.commit();
    }

    /**
     * Writes each UserSettings getter under a fixed key in a single commit. getSettings reads the
     * same keys back, so a key renamed here must also be renamed there.
     */
    public void saveSettings(UserSettings settings) {
        editor.putBoolean("auto_update", settings.getPushEnabled());
        editor.putString("update_frequency", settings.getUpdateUrl());
        editor.putBoolean("auto_locate", settings.getAutoLocate());
        editor.putBoolean("open_widget_animation", settings.getNotifyEnabled());
        editor.putBoolean("open_audio", settings.getLockscreenEnabled());
        editor.putBoolean("notification_switch", settings.getAudioEnabled());
        editor.putBoolean("notification_push_umbrella", settings.getAutoUpdate());
        editor.putBoolean("notification_push_rain", settings.getFullscreenAnimation());
        editor.putBoolean("notification_push_wind", settings.getWidgetAnimation());
        editor.putBoolean("key_lock_audio", settings.getWifiOnly());
        editor.putBoolean("key_lock_support", settings.getAutoUpdateWifi());
        editor.putString("key_lock_background", settings.getRingtone());
        editor.putString("animation_duration", settings.getCityName());
        editor.commit();
    }

    public void setChannelNumber(String channel) {
        editor.putString(KEY_CHANNEL_NUMBER, channel);
        editor.commit();
    }

    /**
     * Removes the entry built from id plus the located flag, in the same id-flag form addCity
     * writes. It then reports the reparsed list to DataController's delete listeners.
     */
    public void deleteCity(String id, boolean location) {
        String currentCityNames = preferences.getString(KEY_CITY_NAMES, "");
        // With nothing stored it only logs and returns, so no listener is called.
        if (EMPTY_DEFAULT.equals(currentCityNames)) {
            Logger.verbose(TAG, "The delete city is " + id + ",but original city is null");
            return;
        }
        String[] cityList = currentCityNames.split(CITY_SEPARATOR);
        int len = cityList.length;

        // Target entry text: the translated id followed by "-no", or by "-yes" when location is
        // true.
        StringBuilder temp = new StringBuilder(TranslatorManager.getInstance().toChineseName(id));
        temp.append(SEPARATOR);

        if (!location) {
            temp.append(NO);
        } else {
            temp.append(YES);
        }

        String newCityName = temp.toString();
        // When only one entry is stored, the string is cleared without comparing that entry to the
        // target. The forecast data for id is then dropped and the main city is reset to empty.
        if (cityList.length == 1) {
            editor.putString(KEY_CITY_NAMES, "");
            editor.commit();
            ForecastDataManager manager = ForecastDataManager.getInstance();
            boolean deleted = manager.removeCity(id);
            if (deleted) {
                CityWeatherStore.deleteCityData(id);
            }
            setMainCity("");
            DataController.getInstance().notifyCityDeleted(this.getCityList(), id, location);
            // The list was just cleared, so getCityList is empty here and the add-city notice is
            // sent.
            if (this.getCityList().size() == 0) {
                WeatherNotificationManager.getInstance().sendAddCityNotice();
            }
        } else {
            // Acts only on the first matching entry, then breaks. If no entry matches, nothing is
            // written or notified.
            for (int i = 0; i < len; i++) {
                String city = cityList[i];
                if (city.equals(newCityName)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Deleting a later entry keeps the first entry at the head, so the main city
                    // is left alone.
                    if (i != 0) {
                        stringBuilder.append(cityList[0]);

                        // Every entry equal to the target is skipped, so duplicate copies are
                        // removed too.
                        for (int j = 1; j < len; j++) {
                            if (!cityList[j].equals(newCityName)) {
                                stringBuilder.append(CITY_SEPARATOR).append(cityList[j]);
                            }
                        }
                    } else {
                        // Deleting the first entry promotes the second entry to head of the list
                        // and to main city, e.g. "a<->b<->c" becomes "b<->c" with main city b.
                        stringBuilder.append(cityList[1]);
                        setMainCity(cityList[1]); // 重设为主城市
                        for (int k = 2; k < len; k++) {
                            if (!cityList[k].equals(newCityName)) {
                                stringBuilder.append(CITY_SEPARATOR).append(cityList[k]);
                            }
                        }
                    }
                    editor.putString(KEY_CITY_NAMES, stringBuilder.toString());
                    editor.commit();

                    // The id occurring only once in the old string means no other entry, such as
                    // an unlocated copy of the located city, still uses it. Only in that case are
                    // the cached forecast and database rows removed.
                    int fistIndex = currentCityNames.indexOf(id);
                    int lastIndex = currentCityNames.lastIndexOf(id);
                    Logger.verbose(TAG, "fistIndex = " + fistIndex + ", lastIndex = " + lastIndex);
                    if (fistIndex == lastIndex) {
                        ForecastDataManager manager = ForecastDataManager.getInstance();
                        boolean deleted = manager.removeCity(id);
                        if (deleted) {
                            CityWeatherStore.deleteCityData(id);
                        }
                    }

                    // Listeners get a list reparsed after the commit, so the deleted city is
                    // already gone from it.
                    DataController.getInstance().notifyCityDeleted(this.getCityList(), id, location);
                    break;
                }
            }
            // Sends the add-city notice only when the deletion left no cities.
            if (this.getCityList().size() == 0) {
                WeatherNotificationManager.getInstance().sendAddCityNotice();
            }
        }
    }


    /**
     * Set all added cities to shared preference.
     */
    public void setCityList(LinkedList cityEntryList) {
        // An empty list clears both the main city and the city names, without calling
        // updateCities.
        if (cityEntryList.size() == 0) {
            setMainCity("");
            editor.putString(KEY_CITY_NAMES, EMPTY_DEFAULT);
            editor.commit();
        } else {
            StringBuilder cityNames = new StringBuilder();
            CityEntry cityEntry = (CityEntry) cityEntryList.getFirst();
            // The first entry is written from its full key, the same id-name-flag text the loop
            // below builds field by field. That entry also becomes the main city.
            cityNames.append(TranslatorManager.getInstance().toChineseName(cityEntry.getFullKey()));

            setMainCity(cityNames.toString());

            for (int i = 1, size = cityEntryList.size(); i < size; i++) {
                cityEntry = (CityEntry) cityEntryList.get(i);
                cityNames.append(CITY_SEPARATOR);
                cityNames.append(TranslatorManager.getInstance().toChineseName(cityEntry.getCityId()));
                cityNames.append(SEPARATOR);
                cityNames.append(cityEntry.getCityName());
                cityNames.append(SEPARATOR);
                cityNames.append(cityEntry.isLocated() ? YES : NO);
            }

            // Compares the rebuilt text with the stored one, so re-saving an identical list is
            // detected.
            String currentCityNames = preferences.getString(KEY_CITY_NAMES, EMPTY_DEFAULT);

            // Unchanged text means nothing is written and updateCities is not called, so listeners
            // get no callback.
            if (currentCityNames.equals(cityNames.toString())) {
                Logger.verbose(TAG, "The city list dosen't change! " + cityNames.toString() + " " + currentCityNames);
            } else {
                editor.putString(KEY_CITY_NAMES, cityNames.toString());
                editor.commit();

                // Hands DataController a reparsed list rather than the argument, so it sees the
                // selected marks getCityList computes.
                DataController.getInstance().updateCities(this.getCityList());
            }
        }
    }

    public void setInstallIconApk(boolean installIcon) {
        editor.putBoolean(KEY_INSTALL_ICON_APK, installIcon);
        editor.commit();
    }

    public boolean isInstallIconApk() {
        // Defaults to true until setInstallIconApk stores a value.
        return preferences.getBoolean(KEY_INSTALL_ICON_APK, true);
    }

    /**
     * 添加城市或通知城市状态改变
     */
    public boolean addCity(String cityId, boolean location, boolean clearData) {
        // Current entries. newCity below uses their id-flag form so that substring and equality
        // checks against them line up.
        String currentCityNames = preferences.getString(KEY_CITY_NAMES, EMPTY_DEFAULT);

        StringBuilder newCity = new StringBuilder(TranslatorManager.getInstance().toChineseName(cityId));
        newCity.append(SEPARATOR);
        if (!location) {
            newCity.append(NO);
        } else {
            newCity.append(YES);
        }

        StringBuilder newCities = new StringBuilder(currentCityNames);

        // The non-empty case splits on location. An unlocated city is appended at the end; a
        // located city is put at the head.
        if (!currentCityNames.equals(EMPTY_DEFAULT)) {
            if (!location) {
                // An unlocated city already present makes the method return false, with nothing
                // written or notified. The check is a substring test on the whole string.
                if (currentCityNames.contains(newCity.toString())) {
                    return false;
                }
                newCities.append(CITY_SEPARATOR).append(newCity);
            } else {
                // 定位城市放在首位，并替换原有的定位城市
                newCities = new StringBuilder();
                // For a located city the list is rebuilt with it first, and every old entry
                // containing yes is dropped, e.g. "p-a-no<->q-b-yes" plus a new located "r-c"
                // gives "r-c-yes<->p-a-no".
                String[] result = currentCityNames.split(CITY_SEPARATOR);
                newCities.append(newCity);
                // The located city always becomes the main city.
                setMainCity(cityId + SEPARATOR + (location ? YES : NO));
                for (String city : result) {
                    if (!city.contains(YES)) {
                        newCities.append(CITY_SEPARATOR).append(city);
                    } else {
                        Logger.verbose(TAG, "pre location city is " + city + ",new locating city is " + newCity.toString());
                        // Cuts the trailing flag off to get the old located city's id.
                        String deleteCity = city.substring(0, city.lastIndexOf(SEPARATOR));
                        int fistIndex = currentCityNames.indexOf(deleteCity);
                        int lastIndex = currentCityNames.lastIndexOf(deleteCity);
                        Logger.verbose(TAG, "deleteCity is " + deleteCity + "fistIndex = " + fistIndex + ", lastIndex = " + lastIndex);
                        // The old located city's data is removed only when its id appears once in
                        // the old string and it is not the new located city. Locating into the
                        // same city again therefore keeps its data.
                        if (fistIndex == lastIndex && !city.equals(newCity.toString())) {
                            ForecastDataManager manager = ForecastDataManager.getInstance();
                            boolean deleted = manager.removeCity(deleteCity);
                            if(deleted) {
                                CityWeatherStore.deleteCityData(deleteCity);
                            }
                        }
                    }
                }
            }
        } else {
            // The first city becomes both the only entry and the main city.
            newCities.append(newCity);
            setMainCity(cityId + SEPARATOR + (location ? YES : NO));
        }

        editor.putString(KEY_CITY_NAMES, newCities.toString());
        editor.commit();

        // With clearData, name listeners are told and the state is reported as located. Otherwise
        // only the state change is reported, with the real location flag. In both cases the cached
        // list is replaced first.
        if (clearData) {
            DataController.getInstance().notifyCityNameListeners(this.getCityList(), cityId);
            DataController.getInstance().notifyCityStateListeners(this.getCityList(), cityId, true);
        } else {
            DataController.getInstance().notifyCityStateListeners(this.getCityList(), cityId, location);
        }
        // Any successful add cancels the add-city notice that is raised when the list empties.
        WeatherNotificationManager.getInstance().cancelAddCityNotice();
        return true;
    }

    public String getChannelNumber() {
        // Returns the empty string until setChannelNumber has stored a value.
        return preferences.getString(KEY_CHANNEL_NUMBER, EMPTY);
    }

    public void setBaiduKey(String key) {
        editor.putString(KEY_BAIDU, key);
        editor.commit();
    }

    public void setOpenWidgetAnimation(boolean openWidgetAnimation) {
        editor.putBoolean("open_widget_animation", openWidgetAnimation);
        editor.commit();
    }

    public String getBaiduKey() {
        return preferences.getString(KEY_BAIDU, EMPTY);
    }

    public void setGprsNotice(boolean gprsNotice) {
        editor.putBoolean(KEY_GPRS_NOTICE, gprsNotice);
        editor.commit();
    }

    /**
     * Prefix test on the whole stored string, which starts with the head entry. Any city whose
     * translated text begins that entry matches.
     */
    public boolean startsWithCity(String city) {
        String cityName = preferences.getString(KEY_CITY_NAMES, EMPTY_DEFAULT);
        return cityName.startsWith(TranslatorManager.getInstance().toChineseName(city));
    }

    /**
     * Each value falls back to its FeatureFlags default when unset. Two come from isOpenAudio and
     * isNotificationSwitch, so they share those getters' defaults.
     */
    public UserSettings getSettings() {
        UserSettings settings = new UserSettings();
        settings.setPushEnabled(preferences.getBoolean("auto_update", FeatureFlags.openAutoUpdate));
        settings.setUpdateUrl(preferences.getString("update_frequency", FeatureFlags.autoUpdateFrequency));
        settings.setAutoLocate(preferences.getBoolean("auto_locate", FeatureFlags.openAutoLocate));
        settings.setNotifyEnabled(preferences.getBoolean("open_widget_animation", FeatureFlags.openFullscreenAnimation));
        settings.setLockscreenEnabled(isOpenAudio());
        settings.setAudioEnabled(isNotificationSwitch());
        settings.setAutoUpdate(preferences.getBoolean("notification_push_umbrella", FeatureFlags.openPushUmbrella));
        settings.setFullscreenAnimation(preferences.getBoolean("notification_push_rain", FeatureFlags.openPushPrewarning));
        settings.setWidgetAnimation(preferences.getBoolean("notification_push_wind", FeatureFlags.openPushWinder));
        settings.setWifiOnly(preferences.getBoolean("key_lock_audio", FeatureFlags.openWeatherLockscreenAudio));
        settings.setAutoUpdateWifi(preferences.getBoolean("key_lock_support", FeatureFlags.openWeatherLockscreen));
        settings.setRingtone(preferences.getString("key_lock_background", FeatureFlags.lockscreenBackgroundType));
        settings.setCityName(preferences.getString("animation_duration", FeatureFlags.fullscreenAnimationDuration));
        return settings;
    }

    /**
     * 设置主城市信息，包含切换城市、定位或添加城市
     */
    public void setMainCity(String maincity) {
        // Compares the argument with the read-back form from getMainCity. If they are equal,
        // nothing is written, broadcast or rescheduled.
        String oldMainCity = getMainCity();

        if (!oldMainCity.equals(maincity)) {
            // Stored through toChineseName, and getMainCity reverses this with toEnglishName.
            editor.putString(KEY_MAIN_CITY, TranslatorManager.getInstance().toChineseName(maincity));
            editor.commit();
            // Notifies both content URIs after the commit, so observers of those providers
            // re-query the new main city.
            context.getContentResolver().notifyChange(WeatherContract.SEARCH_WALLPAPER_URI, null);
            context.getContentResolver().notifyChange(WeatherContract.OPEN_QUERY_GIONEE_URI, null);

            // Main city listeners run after the write, so a call to getMainCity from them returns
            // the new value.
            DataController.getInstance().notifyMainCityChanged();

            // Clearing the main city skips CityPushScheduler. Any other change passes the old and
            // new main city to it.
            if (!maincity.equals("")) {
                CityPushScheduler.getInstance().scheduleCityChange(oldMainCity, maincity);
            }
        }
    }

    public void setNotificationSwitch(boolean enabled) {
        editor.putBoolean("notification_switch", enabled);
        editor.commit();
    }

    public void setOpenAudio(boolean openAudio) {
        editor.putBoolean("open_audio", openAudio);
        editor.commit();
    }

    public boolean isOpenWidgetAnimation() {
        return preferences.getBoolean("open_widget_animation", FeatureFlags.openFullscreenAnimation);
    }

    public boolean containsCity(String city) {
        String cityList = preferences.getString(KEY_CITY_NAMES, EMPTY_DEFAULT);
        // Substring test on the whole stored string, so text matching part of any entry also
        // counts.
        return cityList.contains(TranslatorManager.getInstance().toChineseName(city));
    }

    public void setAutoLocate(boolean autoLocate) {
        editor.putBoolean("auto_locate", autoLocate);
        editor.commit();
    }

    public boolean isGprsNotice() {
        // Defaults to true until setGprsNotice stores a value.
        return preferences.getBoolean(KEY_GPRS_NOTICE, true);
    }

    /**
     * Compares city with the id-name key of the located entry. Returns false when no entry is
     * located.
     */
    public boolean isLocatingCity(String city) {
        String locatedCity = getLocatedCity();
        if (locatedCity != null) {
            return locatedCity.equals(city);
        }
        return false;
    }

    public void setVersion(String version) {
        editor.putString(KEY_VERSION, version);
        editor.commit();
    }

    public void setNeedAssist(boolean needAssist) {
        editor.putBoolean(KEY_NEED_ASSIST, needAssist);
        editor.commit();
    }

    public boolean isNotificationSwitch() {
        return preferences.getBoolean("notification_switch",
                FeatureFlags.openNotification);
    }

    public void setUpgradeDate(String date) {
        editor.putString(KEY_UPGRADE_DATE, date);
        editor.commit();
    }

    public void setFirstUse(boolean firstuse) {
        editor.putBoolean(KEY_FIRST_USE, firstuse);
        editor.commit();
    }

    public boolean isOpenAudio() {
        return preferences.getBoolean("open_audio", FeatureFlags.openAudio);
    }

    public void setUpgradeJson(String upgradeJson) {
        editor.putString(KEY_UPGRADE_JSON, upgradeJson);
        editor.commit();
    }

    public void setDownloadVideoSuccess(boolean isDownloadVideoSuccess) {
        editor.putBoolean(KEY_DOWNLOAD_VIDEO_SUCCESS, isDownloadVideoSuccess);
        editor.commit();
    }

    public boolean isAutoLocate() {
        return preferences.getBoolean("auto_locate", FeatureFlags.openAutoLocate);
    }

    public void setNotShowUpgradeTips(String upgradeVersion) {
        editor.putString(KEY_NOT_SHOW_UPGRADE_TIPS, upgradeVersion);
        editor.commit();
    }

    /**
     * 新手引导页计数加一，res为true时不计数
     */
    public void incrementGuideCount(boolean res) {
        if (res) {
            return;
        }
        // A missing counter starts at 7, so the first counted call stores 8.
        int count = preferences.getInt(KEY_SHOW_GUIDE, DEFAULT_GUIDE_COUNT);
        editor.putInt(KEY_SHOW_GUIDE, (++count));
        editor.commit();
    }

    public boolean isNeedAssist() {
        return preferences.getBoolean(KEY_NEED_ASSIST, true);
    }

    public void setFirstParse(boolean firstParse) {
        editor.putBoolean(KEY_FIRST_PARSE, firstParse);
        editor.commit();
    }

    public boolean isFirstUse() {
        // Reads true until setFirstUse(false) is committed.
        return preferences.getBoolean(KEY_FIRST_USE, true);
    }

    public void setAuthDialog(boolean authDialog) {
        editor.putBoolean(KEY_AUTH_DIALOG, authDialog);
        editor.commit();
    }

    public boolean hasOfflineConfig() {
        // Framework builds look for config.xml under VideoConfig's video root. Other builds report
        // true when the current theme's directory holds its videos.
        if (BuildFlags.isFrameworkBuild()) {
            File configFile = new File(VideoConfig.rootPath + "config.xml");
            return configFile.exists();
        } else {
            return ThemeDownloadManager.getInstance().hasCompleteThemeFiles(null);
        }
    }

    public long getVideoLength() {
        return preferences.getLong(KEY_VIDEO_LENGTH, 0);
    }

    public void setAlertThemeDialog(boolean alertThemeDialog) {
        editor.putBoolean(KEY_ALERT_THEME_DIALOG, alertThemeDialog);
        editor.commit();
    }

    public LinkedList getCityList() {
        // Parses a new list with new CityEntry objects on every call. An empty string gives an
        // empty list.
        String cityNames = preferences.getString(KEY_CITY_NAMES, EMPTY_DEFAULT);
        LinkedList cityList = new LinkedList();
        if (!cityNames.equals(EMPTY_DEFAULT)) {
            String[] result = cityNames.split(CITY_SEPARATOR);
            CityEntry locatedCity = null;
            for (String city : result) {
                // Only the first three dash fields are used. An entry with fewer than three throws
                // ArrayIndexOutOfBoundsException.
                String[] fields = city.split(SEPARATOR);
                CityEntry cityEntry = new CityEntry();
                cityEntry.setCityId(TranslatorManager.getInstance().toEnglishName(fields[0]));
                cityEntry.setCityName(fields[1]);
                cityEntry.setLocatedFlag(fields[2]);
                // If several entries carry yes, the last one becomes the reference located city.
                if (fields[2].equals(YES)) {
                    locatedCity = cityEntry;
                }
                cityList.add(cityEntry);
            }
            if (locatedCity != null) {
                // 与定位城市同名的非定位城市标记为选中
                String locatedCityName = locatedCity.getCityName();
                // Marks as selected every unlocated entry whose name equals the located city's
                // name, e.g. in "p-x-yes<->p-x-no" only the second entry is selected.
                // DataController leaves selected entries out of its visible list.
                for (int i = 0; i < cityList.size(); i++) {
                    CityEntry cityEntry = (CityEntry) cityList.get(i);
                    if (!cityEntry.getCityName().equals(locatedCityName)) {
                        cityEntry.setSelected(false);
                    } else if (cityEntry.isLocated()) {
                        cityEntry.setSelected(false);
                    } else {
                        cityEntry.setSelected(true);
                    }
                }
            }
        }
        return cityList;
    }

    public String getMainCity() {
        // Returns the empty string when no main city has been stored. The getters below use that
        // to mean none.
        String mainCity = preferences.getString(KEY_MAIN_CITY, EMPTY_DEFAULT);
        return TranslatorManager.getInstance().toEnglishName(mainCity);
    }

    public String getMainCityProvince() {
        String mainCity = getMainCity();
        // Returns the first two fields of the main city entry, or the empty string when none is
        // set.
        if (!mainCity.equals("")) {
            String[] result = mainCity.split(SEPARATOR);
            return result[0] + SEPARATOR + result[1];
        }
        return mainCity;
    }

    public String getMainCityName() {
        String city = getMainCity();
        // Returns the second field of the main city, or null when none is set.
        if (!city.equals("")) {
            String[] result = city.split(SEPARATOR);
            return result[1];
        }
        return null;
    }

    public boolean isMainCityLocated() {
        String city = getMainCity();
        // True only when the third field of the main city is yes.
        if (!city.equals("")) {
            String[] result = city.split(SEPARATOR);
            return result[2].equals(YES);
        }
        return false;
    }

    public String getLocatedCityName() {
        LinkedList cityList = getCityList();
        // Returns the name of the first located entry in list order, or null if none.
        if (cityList.size() != 0) {
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                CityEntry cityEntry = (CityEntry) iterator.next();
                if (cityEntry.isLocated()) {
                    return cityEntry.getCityName();
                }
            }
        }
        return null;
    }

    public String getLocatedCity() {
        LinkedList cityList = getCityList();
        // Returns the id-name key of the first located entry, or null if none.
        if (cityList.size() != 0) {
            Iterator iterator = cityList.iterator();
            while (iterator.hasNext()) {
                CityEntry cityEntry = (CityEntry) iterator.next();
                if (cityEntry.isLocated()) {
                    return cityEntry.getCityKey();
                }
            }
        }
        return null;
    }

    public boolean isCityListFull() {
        // An empty string never counts as full.
        String res = preferences.getString(KEY_CITY_NAMES, EMPTY_DEFAULT);
        int citySize;
        if (EMPTY_DEFAULT.equals(res)) {
            return false;
        } else {
            String[] cities = res.split(CITY_SEPARATOR);
            citySize = cities.length;
            int citySizeLimit;
            // Any yes in the string raises the limit to 11 so a located city is not counted. For
            // example, 10 unlocated entries are full, while 10 entries that include a located one
            // are not.
            if (res.contains(YES)) {
                // 已有定位城市时，定位城市不计入上限
                citySizeLimit = DEFAULT_CITY_LIMIT + 1; // 11个
            } else {
                citySizeLimit = DEFAULT_CITY_LIMIT;
            }
            // citySizeLimit is never below 10, so this holds exactly when citySize reaches
            // citySizeLimit.
            if ((citySize >= DEFAULT_CITY_LIMIT)
                    && (citySize >= citySizeLimit)) {
                return true;
            }
        }
        return false;
    }

    public String getVersion() {
        return preferences.getString(KEY_VERSION, EMPTY);
    }

    public boolean isGuideNotShown() {
        int count = preferences.getInt(KEY_SHOW_GUIDE, DEFAULT_GUIDE_COUNT);
        return count == DEFAULT_GUIDE_COUNT;
    }

    public boolean isCleanChannelPending() {
        // A missing value reads as 1, so this is pending until the first increment.
        int count = preferences.getInt(KEY_CLEAN_CHANNEL, DEFAULT_CLEAN_CHANNEL);
        return count == DEFAULT_CLEAN_CHANNEL;
    }

    public void incrementCleanChannel() {
        int count = preferences.getInt(KEY_CLEAN_CHANNEL, DEFAULT_CLEAN_CHANNEL);
        // The first call stores 2, which makes isCleanChannelPending false from then on.
        editor.putInt(KEY_CLEAN_CHANNEL, ++count);
        editor.commit();
    }

    public boolean isNotificationPushUmbrella() {
        return preferences.getBoolean("notification_push_umbrella", FeatureFlags.openPushUmbrella);
    }
}
