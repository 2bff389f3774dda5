/*
 * Reads and writes app settings and the saved city list in one private SharedPreferences file, and
 * reports city-list changes to DataController. The city list is a single string: entries are
 * joined by CITY_SEPARATOR, and each entry is a name, an ID and a yes/no located flag joined by
 * FIELD_SEPARATOR. The main city is stored under its own key in the same form. Methods that change
 * the list rewrite that string and commit it, may drop cached weather through DataService and
 * WeatherDbStorage, and then call the matching DataController notify method with a list freshly
 * parsed by getCityList. Plain settings are single boolean or string keys written with commit, so
 * each write is synchronous.
 */
package com.obvitec.weather.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.obvitec.weather.DataService;
import com.obvitec.weather.model.SettingsInfo;
import com.obvitec.weather.db_provider.WeatherDbStorage;
import com.obvitec.weather.push.InfoSendThread;
import com.obvitec.weather.utils.Utils;

import java.util.LinkedList;

/**
 * 用于管理天气设置的偏好
 * */
public class WeatherPreferences {

    private static final String TAG = "Weather_WeatherPrefrenceStorage";

    /**
     * Name of the preference file; MODE_PRIVATE keeps it readable only by this app.
     */
    public static final String PREF_NAME = "com.obvitec.weather.pres";

    public static final String EMPTY_VALUE = "";

    public static final String ACTION_UPDATE_WIDGET_NO_ANIMATION = "com.obvitec.weather.update_widget_no_animation";

    private static final String KEY_MAIN_CITY = "maincity";

    private static final String KEY_CITY_NAMES = "citynames";

    private static final String KEY_GPRS_NOTICE = "gprsnotice";

    private static final String KEY_FIRST_USE = "firstuse";

    /**
     * Located flags are stored as these literal strings, and several methods also search the raw
     * list string for the substring yes.
     */
    public static final String VALUE_YES = "yes";

    public static final String VALUE_NO = "no";

    private static final String versionKey = "version";

    /**
     * At most ten ordinary cities are allowed; isCityLimitReached allows one more when a located
     * city is present.
     */
    private static final int CITY_LIMIT = 10;

    private static final String EMPTY = "";

    private static final int DEFAULT_MODE = Context.MODE_PRIVATE;

    /** FIELD_SEPARATOR "-" */
    public static final String FIELD_SEPARATOR = "-";

    /** CITY_SEPARATOR "<->" */
    public static final String CITY_SEPARATOR = "<->";

    public static final String KEY_SHOW_GUIDE_ACTIVITY = "showGuideActivity";

    private Context mContext;

    private SharedPreferences prefs;

    /**
     * One editor is shared by every setter, and each commit writes everything put since the last
     * commit.
     */
    private SharedPreferences.Editor editor;

    /**
     * WeatherPreferences构造方法
     * @param context Context
     */
    public WeatherPreferences(Context context) {
        mContext = context;
        prefs = mContext.getSharedPreferences(PREF_NAME, DEFAULT_MODE);
        editor = prefs.edit();
    }

    /**
     * 保存设置方法
     * @param info SettingsInfo
     */
    public void saveSettings(SettingsInfo info) {
        // Writes all five setting keys and then commits once; getSettings reads the same keys back
        // with its own defaults.
        editor.putBoolean("auto_update", info.isAutoUpdate());
        editor.putString("update_frequency", info.getUpdateFrequency());
        editor.putBoolean("auto_locate", info.isAutoLocate());
        editor.putBoolean("open_audio", info.isOpenAudio());
        editor.putBoolean("notification_switch", info.isNotificationSwitch());
        editor.commit();
    }

    /**
     * 设置GPRS提示方法
     * @param notice 是否做提示
     */
    public void setGprsNotice(boolean notice) {
        editor.putBoolean(KEY_GPRS_NOTICE, notice);
        editor.commit();
    }

    /**
     * 设置通知开关
     * @param enable enable
     */
    public void setNotificationSwitch(boolean enable) {
        editor.putBoolean("notification_switch", enable);
        editor.commit();
    }

    /**
     * 设置是否打开音频
     * @param open 是否打开音频
     */
    public void setOpenAudio(boolean open) {
        editor.putBoolean("open_audio", open);
        editor.commit();
    }

    /**
     * 设置是否自动定位
     * @param autoLocate 是否自动定位
     */
    public void setAutoLocate(boolean autoLocate) {
        editor.putBoolean("auto_locate", autoLocate);
        editor.commit();
    }

    /**
     * 保存need_assist偏好
     * @param need need
     */
    public void setNeedAssist(boolean need) {
        editor.putBoolean("need_assist", need);
        editor.commit();
    }

    /**
     * 设置是否第一次使用
     * @param firstUse 是否是第一次使用
     */
    public void setFirstUse(boolean firstUse) {
        editor.putBoolean(KEY_FIRST_USE, firstUse);
        editor.commit();
    }

    /**
     * 设置是否展示GuideActivity
     * @param value 是否展示
     */
    public void setShowGuideActivity(boolean value) {
        editor.putBoolean(KEY_SHOW_GUIDE_ACTIVITY, value);
        editor.commit();
    }

    /**
     * 添加城市
     * @param city 添加的城市, 形如 名字-ID
     * @param locatedFlag 是否是定位城市
     * @param cityChanged true时通知主城市切换, 否则通知城市添加
     * @return 是否成功添加城市
     */
    public boolean addCity(String city, boolean locatedFlag, boolean cityChanged) {
        // The entry is the city plus -yes or -no. For example, Beijing-101 that is not located
        // becomes Beijing-101-no.
        String currentCities = prefs.getString(KEY_CITY_NAMES, EMPTY);
        StringBuilder newCity = new StringBuilder(city);
        newCity.append(FIELD_SEPARATOR);

        if (!locatedFlag) {
            newCity.append(VALUE_NO);
        } else {
            newCity.append(VALUE_YES);
        }

        StringBuilder cityStringBuilder = new StringBuilder(currentCities);
        // There are three cases. An empty list makes the new entry the whole list and the main
        // city. A located city is put first and replaces earlier located entries. An ordinary city
        // is appended unless the exact entry is already stored, in which case the method returns
        // false with no changes.
        if (!currentCities.equals(EMPTY)) {
            if (locatedFlag) {

                // Rebuilt from scratch so the new located entry comes first; it becomes the main
                // city before the list is committed.
                cityStringBuilder = new StringBuilder();

                String[] citiesString = currentCities.split(CITY_SEPARATOR);
                cityStringBuilder.append(newCity);

                setMainCity(city + FIELD_SEPARATOR + (locatedFlag ? VALUE_YES : VALUE_NO));
                String key, preLocateCity;
                int firstIndex, lastIndex;
                for (String cityString : citiesString) {
                    // Entries without the substring yes are copied. Each entry that contains yes
                    // is dropped, including the earlier located city.
                    if (!cityString.contains("yes")) {
                        cityStringBuilder.append(CITY_SEPARATOR).append(cityString);
                    } else {
                        // 替换原来的定位城市
                        preLocateCity = cityString;
                        Log.d(TAG, "pre location city is " + preLocateCity + ",new locating city is " + newCity.toString());
                        // key is the entry without its flag; for example, Beijing-101-yes gives
                        // Beijing-101.
                        key = preLocateCity.substring(0, preLocateCity.lastIndexOf(FIELD_SEPARATOR));
                        firstIndex = currentCities.indexOf(key);
                        lastIndex = currentCities.lastIndexOf(key);
                        Log.d(TAG, "deleteCity is " + key + "fistIndex = " + firstIndex + ", lastIndex = " + lastIndex);
                        // Cached weather for the old key is dropped only when the key occurs once
                        // in the stored string and the old entry differs from the new one. The
                        // database record is deleted only if DataService.removeWeather returns
                        // true.
                        if (firstIndex == lastIndex && !cityString.equals(newCity.toString())) {
                            if (DataService.removeWeather(key)) {
                                WeatherDbStorage database = new WeatherDbStorage(mContext);
                                database.deleteCityWeather(key);
                            }
                        }
                    }
                }
            } else {
                // The duplicate check is a substring test on the whole stored string.
                if (!currentCities.contains(newCity.toString())) {
                    cityStringBuilder.append(CITY_SEPARATOR).append(newCity);
                } else {
                    return false;
                }
            }

        } else {
            cityStringBuilder.append(newCity);
            // The first city ever saved becomes the main city.
            setMainCity(city + FIELD_SEPARATOR + (locatedFlag ? VALUE_YES : VALUE_NO));
        }

        editor.putString(KEY_CITY_NAMES, cityStringBuilder.toString());
        editor.commit();

        // For a located city, registration starts when readRid returns -1. Otherwise a sender
        // thread gets the rid and the second dash-separated part of city, for example 101 from
        // Beijing-101.
        if (locatedFlag) {
            String rid = Utils.readRid(mContext);
            if ("-1".equals(rid)) {
                Utils.registerRid(mContext);
            } else {
                InfoSendThread sendThread = new InfoSendThread(mContext, rid, city.split("-")[1]);
                sendThread.start();
            }
        }

        // cityChanged picks which listeners are told. Both paths pass the committed list, parsed
        // again.
        if (cityChanged) {
            DataController.getInstance().notifyCityChanged(getCityList(), city);
        } else {
            DataController.getInstance().notifyCityAdded(getCityList(), city, locatedFlag);
        }
        return true;
    }

    /**
     * 保存城市集合, 第一个城市作为主城市
     * @param cities LinkedList 城市集合
     */
    public void saveCityList(final LinkedList cities) {

        if (cities.size() != 0) {

            // The first element becomes the main city, and the rest follow in order in the same
            // name-ID-flag layout as toStorageString.
            String mainCity = ((CityInfo)cities.getFirst()).toStorageString();
            StringBuilder builder = new StringBuilder();
            builder.append(mainCity);
            // Runs before the check for an unchanged list, so the main city is written and
            // notifyUpdate fires even when the list string stays the same.
            setMainCity(mainCity);

            CityInfo info;
            int size = cities.size();
            for (int i = 1; i < size; i++) {
                info = (CityInfo)cities.get(i);

                builder.append(CITY_SEPARATOR);
                builder.append(info.getName()).append(FIELD_SEPARATOR)
                        .append(info.getId()).append(FIELD_SEPARATOR);
                builder.append(info.isLocated() ? VALUE_YES : VALUE_NO);
            }

            // Skips the write and notifyCityListChanged when the stored string already equals the
            // rebuilt one.
            if (prefs.getString(KEY_CITY_NAMES, EMPTY).equals(builder.toString())) {
                Log.d(TAG, "The city list dosen't change!");
                return;
            }

            editor.putString(KEY_CITY_NAMES, builder.toString());
            editor.commit();

            DataController.getInstance().notifyCityListChanged(getCityList());
        } else {
            // An empty list clears both keys. In this branch no CityListListener is told, and only
            // UpdateListeners hear about it through setMainCity.
            setMainCity(EMPTY);
            editor.putString(KEY_CITY_NAMES, EMPTY);
            editor.commit();
        }
    }

    /**
     * 设置主城市
     * @param city String 主城市
     */
    public void setMainCity(String city) {
        // Writes only when the value changes, but notifies UpdateListeners on every call.
        if (!getMainCity().equals(city)) {
            editor.putString(KEY_MAIN_CITY, city);
            editor.commit();
        }
        DataController.getInstance().notifyUpdate();
    }

    /**
     * 城市列表中是否包含该城市
     * @param city String 城市
     * @return 是否有city
     */
    public boolean hasCity(String city) {
        String currentCities = prefs.getString(KEY_CITY_NAMES, EMPTY);
        for (String cityString : currentCities.split(CITY_SEPARATOR)) {
            // Wrapping both sides in separators makes the match cover whole fields. For stored
            // Beijing-101-no, city 101 or Beijing-101 matches, but 10 does not.
            if ((FIELD_SEPARATOR + cityString + FIELD_SEPARATOR)
                    .contains(FIELD_SEPARATOR + city + FIELD_SEPARATOR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 存在定位城市时, 该城市是否在列表中出现多次
     * @param city String 城市
     * @return boolean 是否重复
     */
    public boolean hasDuplicateCity(String city) {
        String currentCities = prefs.getString(KEY_CITY_NAMES, EMPTY);
        // With no located entry this returns false. With one, true means city occurs more than
        // once as a substring of the stored string.
        if (currentCities.contains("yes")) {
            if (currentCities.indexOf(city) == currentCities.lastIndexOf(city)) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * 保存版本
     * @param version String 版本
     */
    public void setVersion(String version) {
        editor.putString(versionKey, version);
        editor.commit();
    }

    /**
     * 获取保存的版本号
     * @return String 返回版本号
     */
    public String getVersion() {
        return prefs.getString(versionKey, EMPTY);
    }

    /**
     * 删除城市
     * @param city String 需要删除的城市
     * @param isLocateCity boolean 是否是定位的城市
     */
    public void deleteCity(String city, boolean isLocateCity) {

        String currentCities = prefs.getString(KEY_CITY_NAMES, EMPTY);
        // An empty stored list is only logged: nothing is written, no weather is removed and no
        // listener is told.
        if(EMPTY.equals(currentCities)){
            Log.d(TAG, "The delete city is " + city + ",but original city is null");
            return;
        }
        String[] citiesString = currentCities.split(CITY_SEPARATOR);

        StringBuilder deletingCity = new StringBuilder(city);
        deletingCity.append(FIELD_SEPARATOR);
        // Deleting the located city starts a sender thread with ID 0 when a rid other than -1 is
        // stored.
        if (!isLocateCity) {
            deletingCity.append(VALUE_NO);
        } else {
            deletingCity.append(VALUE_YES);
            String rid = Utils.readRid(mContext);
            if (!"-1".equals(rid)) {
                InfoSendThread sendThread = new InfoSendThread(mContext, rid, "0");
                sendThread.start();
            }
        }

        String deleteCityString = deletingCity.toString();
        int i, length = citiesString.length;

        // A single stored entry is cleared outright without being compared with city, and the main
        // city is emptied.
        if (citiesString.length != 1) {
            for (i = 0; i < length; i++) {

                // Acts on the first exact match of the city plus its flag, then leaves the loop
                // through break. If nothing matches, nothing is written or reported.
                if (citiesString[i].equals(deleteCityString)) {
                    StringBuilder newCities = new StringBuilder();

                    // Deleting an entry other than the first keeps the main city; every entry
                    // equal to the deleted one is skipped while copying.
                    if (i != 0) {
                        newCities.append(citiesString[0]);
                        for (i = 1; i < length; i++) {
                            if (!citiesString[i].equals(deleteCityString)) {
                                newCities.append(CITY_SEPARATOR).append(citiesString[i]);
                            }
                        }
                    } else {
                        // 删除的是主城市, 下一个城市成为主城市
                        newCities.append(citiesString[1]);
                        // Index 1 exists because this branch needs at least two entries.
                        setMainCity(citiesString[1]);
                        for (i = 2; i < length; i++) {
                            if (!citiesString[i].equals(deleteCityString)) {
                                newCities.append(CITY_SEPARATOR).append(citiesString[i]);
                            }
                        }
                    }

                    editor.putString(KEY_CITY_NAMES, newCities.toString());
                    editor.commit();
                    int firstIndex, lastIndex;
                    // Weather is dropped only when city occurs once in the old string, so a city
                    // stored as both a located and an ordinary entry keeps its data.
                    firstIndex = currentCities.indexOf(city);
                    lastIndex = currentCities.lastIndexOf(city);
                    Log.d(TAG, "fistIndex = " + firstIndex + ", lastIndex = " + lastIndex);
                    if (firstIndex == lastIndex) {
                        if (DataService.removeWeather(city)) {
                            WeatherDbStorage database = new WeatherDbStorage(mContext);
                            database.deleteCityWeather(city);
                        }
                    }

                    DataController.getInstance().notifyCityDeleted(getCityList(), city, isLocateCity);
                    break;
                }
            }
        } else {
            editor.putString(KEY_CITY_NAMES, EMPTY);
            editor.commit();
            if (DataService.removeWeather(city)) {
                WeatherDbStorage database = new WeatherDbStorage(mContext);
                database.deleteCityWeather(city);
            }

            setMainCity(EMPTY);
            DataController.getInstance().notifyCityDeleted(getCityList(), city, isLocateCity);
        }
    }

    /**
     * 是否打开音频
     * @return boolean 是否打开音频
     */
    public boolean isOpenAudio() {
        // Audio counts as on when the key was never set.
        return prefs.getBoolean("open_audio", true);
    }

    /**
     * 获取设置信息
     * @return SettingsInfo 设置信息
     */
    public SettingsInfo getSettings() {
        SettingsInfo info = new SettingsInfo();
        info.setAutoUpdate(prefs.getBoolean("auto_update", false));
        // The update frequency defaults to the string 3.
        info.setUpdateFrequency(prefs.getString("update_frequency", "3"));
        info.setAutoLocate(prefs.getBoolean("auto_locate", false));

        // 旧偏好中的值迁移到系统设置
        if (prefs.contains("open_widget_animation")) {
            // The old boolean is copied into the system setting as yes or no and then removed from
            // preferences, so the move happens only once.
            boolean value = prefs.getBoolean("open_widget_animation", true);
            String stringValue = value ? "yes" : "no";
            Settings.System.putString(mContext.getContentResolver(), "open_widget_animation",
                    stringValue);

            prefs.edit().remove("open_widget_animation").commit();
        }

        String widgetAnimation = Settings.System.getString(mContext.getContentResolver(),
                "open_widget_animation");
        // A missing system value counts as enabled.
        boolean openWidgetAnimation = widgetAnimation != null ? widgetAnimation.equals("yes") : true;
        info.setOpenWidgetAnimation(openWidgetAnimation);

        info.setOpenAudio(isOpenAudio());
        info.setNotificationSwitch(isNotificationSwitch());
        return info;
    }

    /**
     * 是否做GPRS提示
     * @return boolean true做GPRS提示
     */
    public boolean isGprsNotice() {
        // The GPRS notice counts as on when the key was never set.
        return prefs.getBoolean(KEY_GPRS_NOTICE, true);
    }

    /**
     * 通知开关
     * @return boolean 通知开关是否打开
     */
    public boolean isNotificationSwitch() {
        return prefs.getBoolean("notification_switch", true);
    }

    /**
     * 是否自动定位
     * @return boolean true自动定位
     */
    public boolean isAutoLocate() {
        return prefs.getBoolean("auto_locate", false);
    }

    /**
     * 读取need_assist偏好
     * @return boolean need_assist的值
     */
    public boolean isNeedAssist() {
        // need_assist counts as true when the key was never set.
        return prefs.getBoolean("need_assist", true);
    }

    /**
     * 是否第一次使用
     * @return boolean true第一次使用
     */
    public boolean isFirstUse() {
        // Counts as a first use until setFirstUse stores false.
        return prefs.getBoolean(KEY_FIRST_USE, true);

    }

    /**
     * 获取城市列表
     * @return LinkedList 城市列表
     */
    public LinkedList getCityList() {
        // Parses the stored string into new CityInfo objects on each call; an empty string gives
        // an empty list.
        String cityListString = prefs.getString(KEY_CITY_NAMES, EMPTY);
        LinkedList cityList = new LinkedList();
        if (!cityListString.equals(EMPTY)) {

            String[] citiesString = cityListString.split(CITY_SEPARATOR);

            CityInfo tempCityInfo = null, cityInfo;
            String[] fields;
            for (String cityString : citiesString) {
                // Each entry needs three dash-separated fields. For example, Beijing-101-yes gives
                // name Beijing, ID 101 and flag yes.
                fields = cityString.split(FIELD_SEPARATOR);
                cityInfo = new CityInfo();
                cityInfo.setName(fields[0]);
                cityInfo.setId(fields[1]);
                cityInfo.setLocatedFlag(fields[2]);
                if (fields[2].equals(VALUE_YES)) {
                    // If several entries are located, the last one is used.
                    tempCityInfo = cityInfo;
                }

                cityList.add(cityInfo);
            }

            // An ordinary entry with the same ID as the located one is marked selected. For
            // Beijing-101-yes, Shanghai-102-no and Beijing-101-no, only the third is selected.
            // With no located entry, every entry keeps false.
            if (tempCityInfo != null) {
                String locatedCityId = tempCityInfo.getId();
                for (CityInfo city : (LinkedList<CityInfo>)cityList) {
                    if (!city.getId().equals(locatedCityId)) {
                        city.setSelected(false);
                    } else {
                        if (!city.isLocated()) {
                            city.setSelected(true);
                        } else {
                            city.setSelected(false);
                        }
                    }
                }
            }
        }

        return cityList;
    }

    /**
     * 获取主城市
     * @return String 主城市
     */
    public String getMainCity() {
        return prefs.getString(KEY_MAIN_CITY, EMPTY);
    }

    public String getMainCityKey() {
        String mainCity = getMainCity();
        String key = mainCity;
        if (!mainCity.equals(EMPTY)) {
            // Drops the flag, so Beijing-101-yes gives Beijing-101; an empty main city is returned
            // as it is.
            key = mainCity.split(FIELD_SEPARATOR)[0] + FIELD_SEPARATOR + mainCity.split(FIELD_SEPARATOR)[1];
        }

        return key;
    }

    /**
     * 主城市是否是定位城市
     * @return boolean true主城市是定位城市
     */
    public boolean isMainCityLocated() {
        String mainCity = getMainCity();
        if (!mainCity.equals(EMPTY)) {
            // Reads the third field; an empty main city gives false.
            return mainCity.split(FIELD_SEPARATOR)[2].equals(VALUE_YES);
        }

        return false;
    }

    /**
     * 获取定位城市的ID
     * @return String 定位城市的ID, 没有时为null
     */
    public String getLocatedCityId() {
        // Returns the first located entry's ID, or null when there is none.
        LinkedList cityList = getCityList();
        if (cityList.size() != 0) {
            for (CityInfo info : (LinkedList<CityInfo>)cityList) {
                if (info.isLocated()) {
                    return info.getId();
                }
            }
        }
        return null;
    }

    public String getLocatedCityName() {
        LinkedList cityList = getCityList();
        if (cityList.size() != 0) {
            for (CityInfo info : (LinkedList<CityInfo>)cityList) {
                if (info.isLocated()) {
                    // Returns name-ID through getCity, not the name alone.
                    return info.getCity();
                }
            }
        }
        return null;
    }
    /**
     * 是否到了城市的限制
     * @return boolean 是否到了城市的限制
     */
    public boolean isCityLimitReached() {

        String currentCities = prefs.getString(KEY_CITY_NAMES, EMPTY);
        if (!"".equals(currentCities)) {
            String[] cities = currentCities.split(CITY_SEPARATOR);
            int count = cities.length;
            // Ten entries that include a located one return false and eleven return true; ten
            // entries with no located one return true.
            if (count >= CITY_LIMIT) {
                // 定位城市不计入限制
                if (count >= (currentCities.contains("yes") ? CITY_LIMIT + 1 : CITY_LIMIT)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否显示GuideActivity
     * @return boolean true显示Guide
     */
    public boolean isShowGuideActivity() {
        // The guide is shown until setShowGuideActivity stores false.
        return prefs.getBoolean(KEY_SHOW_GUIDE_ACTIVITY, true);
    }
}
