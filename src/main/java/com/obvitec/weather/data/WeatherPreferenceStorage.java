/*
 * Persists the app's settings and its city list in one private SharedPreferences file and
 * announces city changes through DataController. The list is stored under "citynames" as entries
 * joined by "<->", each entry being "province-city-flag", where the flag is "yes" for the located
 * city and "no" otherwise. The main city is kept separately in the same three-field form, and the
 * list methods keep it in step with the first entry. addCity, removeCity and saveCityList rewrite
 * the string and commit. They drop cached weather for a city no longer listed, then call the
 * matching DataController notify method with a freshly parsed getCityList.
 */
package com.obvitec.weather.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.obvitec.weather.DataService;
import com.obvitec.weather.db_provider.WeatherDbStorage;
import com.obvitec.weather.model.WeatherSettings;
import com.obvitec.weather.push.InfoSendThread;
import com.obvitec.weather.utils.Utils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * @ClassName: WeatherPreferenceStorage
 * @Description: 这个类获取和设置SharedPreferences中，即xml配置文件中的参数。
 */
public class WeatherPreferenceStorage {

    public static final String PREF_NAME = "com.obvitec.weather.pres";
    
    private static final String TAG = "Weather_WeatherPrefrenceStorage";
    private Context context;
    private SharedPreferences prefs;
    /**
     * One editor is made here and reused by every setter; each write is followed by commit, so it
     * reaches storage before the call returns.
     */
    private SharedPreferences.Editor editor;

    /**
     * Limit read by isCityListFull; a located entry is not counted against it.
     */
    private static final int MAX_CITIES = 10;

    private static final int MODE_PRIVATE = 0;

    private static final String KEY_FIRST_USE = "firstuse";
    
    public static final String EMPTY = "";

    private static final String EMPTY_STRING = "";

    private static final String KEY_CITY_NAMES = "citynames";

    public static final String CITY_SEPARATOR = "<->";

    public static final String FIELD_SEPARATOR = "-";

    private static final String KEY_MAIN_CITY = "maincity";

    public static final String ACTION_UPDATE_WIDGET_NO_ANIMATION = "com.obvitec.weather.update_widget_no_animation";
    
    public static final String SHOW_GUIDE_ACTIVITY = "showGuideActivity";
    
    public static final String NO = "no";

    public static final String YES = "yes";

    private static final String KEY_VERSION = "version";

    private static final String KEY_GPRS_NOTICE = "gprsnotice";
    
    public WeatherPreferenceStorage(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Missing keys fall back to auto update off, frequency "3", auto locate off, and audio and
     * notifications on.
     */
    public WeatherSettings getSettings() {
        WeatherSettings settings = new WeatherSettings();
        
        settings.setAutoUpdate(prefs.getBoolean("auto_update", false));
        settings.setUpdateFrequency(prefs.getString("update_frequency", "3"));
        settings.setAutoLocate(prefs.getBoolean("auto_locate", false));
        
        // One-time migration: an older boolean preference for widget animation is copied into
        // system settings as "yes" or "no" and then removed, so later reads find only the system
        // value.
        if (prefs.contains("open_widget_animation")) {
            String old_key = prefs.getBoolean("open_widget_animation", true) ? YES : NO;
            Settings.System.putString(context.getContentResolver(), "open_widget_animation", old_key);
            prefs.edit().remove("open_widget_animation").commit();
        }
        // A missing system value counts as on; any value other than "yes" counts as off.
        String openWidgetAnimation = Settings.System.getString(context.getContentResolver(), "open_widget_animation");
        settings.setWidgetAnimation(openWidgetAnimation != null ? openWidgetAnimation.equals(YES) : true);
        
        settings.setOpenAudio(isOpenAudio());
        settings.setNotificationSwitch(isNotificationSwitch());
        
        return settings;
    }

    /**
     * Widget animation is not written here, since it lives only in system settings.
     */
    public void saveSettings(WeatherSettings weatherSettings) {
        editor.putBoolean("auto_update", weatherSettings.isAutoUpdate());
        editor.putString("update_frequency", weatherSettings.getUpdateFrequency());
        editor.putBoolean("auto_locate", weatherSettings.isAutoLocate());
        editor.putBoolean("open_audio", weatherSettings.isOpenAudio());
        editor.putBoolean("notification_switch", weatherSettings.isNotificationSwitch());
        editor.commit();
    }
    
    /**
     * Writes only when the value differs, but always notifies city-list listeners, so they are
     * called even when the main city is unchanged.
     */
    public void setMainCity(String mainCity) {
        if (!getMainCity().equals(mainCity)) {
            editor.putString(KEY_MAIN_CITY, mainCity);
            editor.commit();
        }
        DataController.getInstance().notifyCityListChanged();
    }

    /**
     * 删除城市
     */
    public void removeCity(String deleteCity, boolean hasLocated) {
        // deleteCity is the "province-city" part. It is matched against whole entries as
        // "province-city-yes" when hasLocated is set, and as "province-city-no" otherwise. With
        // two or more entries, nothing is written or announced if no entry matches.
        String cityNames = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        if("".equals(cityNames)){
            Log.d(TAG, "The delete city is " + deleteCity + ",but original city is null");
        } else {
            String citySet[] = cityNames.split(CITY_SEPARATOR);
            int length = citySet.length;
            StringBuilder deletedName = new StringBuilder(deleteCity);
            deletedName.append(FIELD_SEPARATOR);
            if (!hasLocated) {
                deletedName.append(NO);
            } else {
                deletedName.append(YES);
                // For a located city this starts InfoSendThread with "0" whenever the stored rid
                // is not "-1", before the list is searched.
                String rid = Utils.readRid(context);
                if(!"-1".equals(rid)){
                   InfoSendThread infoSend = new InfoSendThread(context,rid, "0");
                   infoSend.start();
                }
            }
            String sourceName = deletedName.toString();
            // A single stored entry is cleared outright, without comparing it to sourceName. Its
            // weather is dropped and the main city emptied before listeners hear of the removal.
            if (citySet.length == 1) {
                editor.putString(KEY_CITY_NAMES, EMPTY_STRING);
                editor.commit();
                if (DataService.removeWeather(deleteCity)) {
                    new WeatherDbStorage(context).deleteWeather(deleteCity);
                }
                setMainCity(EMPTY_STRING);
                DataController.getInstance().notifyCityRemoved(getCityList(), deleteCity, hasLocated);
                return;
            }
            // Only the first exact match triggers the rebuild (see the break), but the rebuild
            // skips every entry equal to sourceName, so all exact copies go.
            for (int i = 0; i < length; i++) {
                if (citySet[i].equals(sourceName)) {
                    StringBuilder cityList = new StringBuilder();
                    // Entry 0 stays in front, so the main city does not change.
                    if (i != 0) {
                        cityList.append(citySet[0]);
                        for (int j = 1; j < length; j++) {
                            if (!citySet[j].equals(sourceName)) {
                                cityList.append(CITY_SEPARATOR);
                                cityList.append(citySet[j]);
                            }
                        }
                    } else {
                        // Removing entry 0 makes entry 1 both the new front and the main city; for
                        // example "P-A-yes<->P-B-no<->P-C-no" minus "P-A-yes" becomes
                        // "P-B-no<->P-C-no" with main city "P-B-no".
                        cityList.append(citySet[1]);
                        setMainCity(citySet[1]);
                        for (int j = 2; j < length; j++) {
                            if (!citySet[j].equals(sourceName)) {
                                cityList.append(CITY_SEPARATOR);
                                cityList.append(citySet[j]);
                            }
                        }
                    }
                    editor.putString(KEY_CITY_NAMES, cityList.toString());
                    editor.commit();
                    // 只有在不重复城市的情况下才删除其天气数据
                    int fistIndex = cityNames.indexOf(deleteCity);
                    // Both indexes are taken in the string read before the rewrite. For example,
                    // in "P-A-no<->P-A-yes" the text "P-A" is found at 0 and at 9, so removing
                    // either copy keeps the weather that the other copy still shows.
                    int lastIndex = cityNames.lastIndexOf(deleteCity);
                    Log.d(TAG, "fistIndex = " + fistIndex + ", lastIndex = " + lastIndex);
                    if (fistIndex == lastIndex) { // 没有重复的，则删除
                        if (DataService.removeWeather(deleteCity)) {
                            new WeatherDbStorage(context).deleteWeather(deleteCity);
                        }
                    }
                    // Listeners receive the list parsed again from what was just committed.
                    DataController.getInstance().notifyCityRemoved(getCityList(), deleteCity, hasLocated);
                    break;
                }
            }
        }
    }

    /**
     * Elements must be CityInfo; they are written in list order, and the first one's full name
     * also becomes the main city.
     */
    public void saveCityList(LinkedList cityList) {
        // An empty list clears both keys and skips notifyDataChanged; only the city-list notice
        // from setMainCity fires.
        if (cityList.size() == 0) {
            setMainCity("");
            editor.putString(KEY_CITY_NAMES, "");
            editor.commit();
            return;
        }
        StringBuilder cityNames = new StringBuilder();
        cityNames.append(((CityInfo) cityList.getFirst()).getFullName());
        setMainCity(cityNames.toString());
        int size = cityList.size();
        for (int i = 1; i < size; i++) {
            CityInfo city = (CityInfo) cityList.get(i);
            cityNames.append(CITY_SEPARATOR);
            cityNames.append(city.getProvince());
            cityNames.append(FIELD_SEPARATOR);
            cityNames.append(city.getCity());
            cityNames.append(FIELD_SEPARATOR);
            cityNames.append(city.isLocating() ? YES : NO);
        }
        // An identical string counts as no change: nothing is committed and data listeners are not
        // called, although setMainCity above has already run.
        String oldNames = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        if (oldNames.equals(cityNames.toString())) {
            Log.d(TAG, "The city list dosen't change!");
            return;
        }
        editor.putString(KEY_CITY_NAMES, cityNames.toString());
        editor.commit();
        DataController.getInstance().notifyDataChanged(getCityList());
    }

    public void setGprsNotice(boolean flag) {
        editor.putBoolean(KEY_GPRS_NOTICE, flag);
        editor.commit();
    }

    /**
     * 添加城市
     */
    public boolean addCity(String city, boolean locating, boolean isMainCityLocated) {
        // city is "province-city"; its second field is what InfoSendThread receives below. Returns
        // false only when a manual add finds the same "province-city-no" text already stored;
        // every other path commits and returns true.
        String originalCities = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        StringBuilder currentCity = new StringBuilder(city);
        currentCity.append(FIELD_SEPARATOR);
        if (!locating) {
            currentCity.append(NO);
        } else {
            currentCity.append(YES);
        }
        StringBuilder storedStr = new StringBuilder(originalCities);
        if (!originalCities.equals(EMPTY)) {
            if (!locating) { // 手动添加
                // This is a substring check on the whole stored string, not a comparison entry by
                // entry.
                if (originalCities.contains(currentCity.toString())) {
                    return false;
                } else {
                    storedStr.append(CITY_SEPARATOR).append(currentCity);
                }
            } else {
                String preLocatedCity = "";
                // A located city rebuilds the list: it goes first and becomes the main city, and
                // old entries without "yes" follow in their order. Any previously located entry is
                // dropped, so at most one located entry survives.
                storedStr = new StringBuilder();
                String[] cityNames = originalCities.split(CITY_SEPARATOR);
                storedStr.append(currentCity);
                setMainCity(city + FIELD_SEPARATOR + (locating ? YES : NO));
                for (String cityName : cityNames) {
                    if (!cityName.contains(YES)) {
                        storedStr.append(CITY_SEPARATOR).append(cityName);
                    } else { // 原来定位的城市
                        Log.d(TAG, "pre location city is " + cityName + 
                                ",new locating city is " + currentCity.toString());
                        preLocatedCity = cityName;
                        String deleteCity = preLocatedCity.substring(0, 
                                preLocatedCity.lastIndexOf(FIELD_SEPARATOR));
                        // 只有在不重复城市的情况下才删除其天气数据
                        int fistIndex = originalCities.indexOf(deleteCity);
                        int lastIndex = originalCities.lastIndexOf(deleteCity);
                        Log.d(TAG, "deleteCity is " + deleteCity + 
                                "fistIndex = " + fistIndex + ", lastIndex = " + lastIndex);
                        // Weather for the old located city is deleted only if its "province-city"
                        // occurs once in the old string and the new located entry is a different
                        // one. Example: with old "P-A-yes<->P-B-no" and new "P-B-yes", "P-A"
                        // occurs once and differs, so its weather is deleted.
                        if (fistIndex == lastIndex) { // 没有重复的，则删除
                            if(!cityName.equals(currentCity.toString())){
                                if (DataService.removeWeather(deleteCity)) {
                                    new WeatherDbStorage(context).deleteWeather(deleteCity);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The first city ever stored becomes the main city, whether it was located or added by
            // hand.
            storedStr.append(currentCity);
            setMainCity(city + FIELD_SEPARATOR + (locating ? YES : NO));
        }
        editor.putString(KEY_CITY_NAMES, storedStr.toString());
        editor.commit();
        // For a located city, registers a rid when none is stored ("-1"); otherwise it starts
        // InfoSendThread with the city field of city.
        if (locating) {
            String rid = Utils.readRid(context);
            if ("-1".equals(rid)) {
                Utils.registerRid(context);
            } else {
                InfoSendThread infoSend = new InfoSendThread(context, rid, city.split("-")[1]);
                infoSend.start();
            }
        }
        // isMainCityLocated chooses the listener group: main-city listeners get only the city
        // string, while city-added listeners also get the locating flag.
        if (isMainCityLocated) {
            DataController.getInstance().notifyMainCityChanged(getCityList(), city);
        } else {
            DataController.getInstance().notifyCityAdded(getCityList(), city, locating);
        }
        return true;
    }

    public void setNotificationSwitch(boolean isAllowMsgNotif) {
        editor.putBoolean("notification_switch", isAllowMsgNotif);
        editor.commit();
    }
    
    public boolean isGprsNotice() {
        return prefs.getBoolean(KEY_GPRS_NOTICE, true);
    }

    /**
     * Substring test on the whole stored string, not a match against single entries.
     */
    public boolean containsCity(String cityName) {
        String originalCities = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        return originalCities.contains(cityName);
    }

    public void setOpenAudio(boolean openAudio) {
        editor.putBoolean("open_audio", openAudio);
        editor.commit();
    }

    public boolean isNotificationSwitch() {
        return prefs.getBoolean("notification_switch", true);
    }

    /**
     * True when any entry says "yes" and locatingCity occurs at least twice; for example
     * "P-A-no<->P-A-yes" with "P-A" gives true.
     */
    public boolean isDuplicateCity(String locatingCity) {
        String cityList = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        return cityList.contains(YES) && 
                cityList.indexOf(locatingCity) != cityList.lastIndexOf(locatingCity);
    }

    public void setVersion(String version) {
        editor.putString(KEY_VERSION, version);
        editor.commit();
    }
    
    public void setAutoLocate(boolean auto_locate) {
        editor.putBoolean("auto_locate", auto_locate);
        editor.commit();
    }
    
    public boolean isOpenAudio() {
         return prefs.getBoolean("open_audio", true);
     }
    
    /**
     * Stored inverted: dismissing writes false under "need_assist", and isNeedAssist defaults to
     * true.
     */
    public void setAssistDismissed(boolean isDismissed) {
    	editor.putBoolean("need_assist", !isDismissed);
    	editor.commit();
    }

    public boolean isAutoLocate() {
        return prefs.getBoolean("auto_locate", false);
    }

    public void setFirstUse(boolean firstUse) {
        editor.putBoolean(KEY_FIRST_USE, firstUse);
        editor.commit();
    }

    public boolean isNeedAssist() {
    	return prefs.getBoolean("need_assist", true);
    }
    
    public void setShowGuide(boolean showGuide) {
        editor.putBoolean(SHOW_GUIDE_ACTIVITY, showGuide);
        editor.commit();
    }

    public boolean isFirstUse() {
        return prefs.getBoolean(KEY_FIRST_USE, true);
    }

    /**
     * Each entry must split on "-" into at least three fields; fewer makes the field reads throw
     * ArrayIndexOutOfBoundsException.
     */
    public LinkedList getCityList() {
        String cityData = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        LinkedList cityList = new LinkedList();
        if (!cityData.equals(EMPTY_STRING)) {
            String cityNames[] = cityData.split(CITY_SEPARATOR);
            CityInfo preLocatedCity = null;
            int i = 0;
            for (int length = cityNames.length; i < length; i++) {
                String cityName = cityNames[i];
                String names[] = cityName.split(FIELD_SEPARATOR);
                CityInfo city = new CityInfo();
                city.setProvince(names[0]);
                city.setCity(names[1]);
                city.setLocating(names[2]);
                if (names[2].equals(YES)) {
                    // If several entries say "yes", the last one is used below.
                    preLocatedCity = city; 
                }
                cityList.add(city);
            }
            
            // Marks as selected every manual entry whose city field equals the located city's, and
            // clears the flag on all others. DataController leaves selected entries out of its
            // visible list, so the located copy stands in for the manual one. Without a located
            // entry every flag keeps its default false.
            if (preLocatedCity != null) {
                String preLocatingCityName = preLocatedCity.getCity();
                for (Iterator iterator = cityList.iterator(); iterator.hasNext();) {
                    CityInfo city = (CityInfo) iterator.next();
                    if (city.getCity().equals(preLocatingCityName)) {
                        if (!city.isLocating()) {
                            city.setSelected(true);
                        }else{
                            city.setSelected(false);
                        }
                    }else {
                        city.setSelected(false);
                    }
                }
            }
        }
        return cityList;
    }

    public String getMainCity() {
        return prefs.getString(KEY_MAIN_CITY, EMPTY);
    }
    
    /**
     * Drops the flag, so "P-A-yes" gives "P-A"; an empty main city is returned unchanged.
     */
    public String getMainCityShortName(){
        String city = getMainCity();
        String cityShortName = city;
        if(!city.equals(EMPTY)){
           cityShortName = city.split(FIELD_SEPARATOR)[0] + FIELD_SEPARATOR + city.split(FIELD_SEPARATOR)[1];
        }
        return cityShortName;
    }

    /**
     * Reads the third field of the main city, so a stored value with fewer than three fields
     * throws.
     */
    public boolean isMainCityLocated() {
        String mainCity = getMainCity();
        return !mainCity.equals(EMPTY) && mainCity.split(FIELD_SEPARATOR)[2].equals(YES);
    }

    /**
     * Returns the city field of the first located entry, or null when the list is empty or has no
     * located entry.
     */
    public String getLocatedCity() {
        LinkedList cityList = getCityList();
        if (cityList.size() != 0) {
            Iterator iterator = cityList.iterator();
            CityInfo city;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                city = (CityInfo) iterator.next();
            } while (!city.isLocating());
            return city.getCity();
        } else {
            return null;
        }
    }
    
    public String getLocatedCityShortName() {
        LinkedList cityList = getCityList();
        if (cityList.size() != 0) {
            Iterator iterator = cityList.iterator();
            CityInfo city;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                city = (CityInfo) iterator.next();
            } while (!city.isLocating());
            return city.getShortName();
        } else {
            return null;
        }
    }

    /**
     * With a located entry present the limit becomes 11, so ten manual cities fit beside it. For
     * example, ten entries with one "yes" gives 10 >= 11, which is false, so the list is not full.
     */
    public boolean isCityListFull() {
        String cityList = prefs.getString(KEY_CITY_NAMES, EMPTY_STRING);
        if (EMPTY_STRING.equals(cityList)) {
            return false;
        }
        int cityCount = cityList.split(CITY_SEPARATOR).length;
        return cityCount >= MAX_CITIES && cityCount >= (cityList.contains(YES) ? MAX_CITIES + 1 : MAX_CITIES);
    }

    public String getVersion() {
        return prefs.getString(KEY_VERSION, EMPTY_STRING);
    }

    public boolean isShowGuide() {
        return prefs.getBoolean(SHOW_GUIDE_ACTIVITY, true);
    }
}
