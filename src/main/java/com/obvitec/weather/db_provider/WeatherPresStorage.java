/*
 * Declares preference key texts, separators and three public status codes next to a constructor
 * and city-list methods, each of which raises java.lang.Error as its only statement. Because the
 * constructor never returns, new WeatherPresStorage(...) cannot yield an object, and only the
 * static constants are usable from other code. Error extends Throwable rather than Exception, so a
 * catch (Exception e) around any of these calls does not stop it; it travels up to the thread's
 * uncaught-exception handler, which on Android by default ends the app process.
 */
package com.obvitec.weather.db_provider;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences;
import unnamed.SimpleSharedPreference;

// Built from sources with unresolved references: every member throws Error.
public class WeatherPresStorage {
    /**
     * Public compile-time constants: Java copies their values into callers' class files, so
     * changing one means recompiling the code that reads it. They need no instance, which matters
     * because the constructor never completes; SUCCESS is 0 and the other two are 1 and 2, so all
     * three differ.
     */
    public static final int STATUS_CODE_ONE = 1;
    public static final int STATUS_CODE_TWO = 2;
    public static final int SUCCESS = 0;

    private static final String TAG = "TAG_WeatherPresStorage";

    private static final int MAX_COUNT = 10;
    private static final String PREF_FILE_NAME = "com.obvitec.weather.pres";
    private static final String EMPTY = "";
    private static final String NULL_VALUE = "NULL";
    private static final String KEY_VERSION = "version";

    private static final String SEPARATOR = "#";
    private static final String PAIR_SEPARATOR = "<->";

    private static final String KEY_FIRST_USE = "firstuse";
    private static final String KEY_MAIN_CITY = "maincity";
    private static final String KEY_CITY_NAMES = "citynames";
    private static final String KEY_LOCAL_CITY = "localcity";
    private static final String KEY_LOCAL_HAVE = "islocalhave";
    private static final String KEY_LOCATION_HAS_CITY = "locationIndexHaveCity";
    private static final String KEY_CITY_SET_CHANGE = "citysetChange"; // 城市是否被修改过
    private static final String KEY_GPRS_NOTICE = "gprsnotice";

    private Context context;
    private SharedPreferences preferences;
    private Editor editor;

    /**
     * The context argument is never stored, so a null Context and a valid one end the same way,
     * and statements after the new expression in the same try block are skipped.
     */
    public WeatherPresStorage(Context context) {
        throw new Error("Unresolved compilation problems: \n\tContext cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDuplicate field WeatherPresStorage.EXIST\n\tContext cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tContext cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tLog cannot be resolved\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tSyntax error on tokens, delete these tokens\n\tSyntax error on tokens, delete these tokens\n\tDuplicate field WeatherPresStorage.EXIST\n\tSyntax error on token \"*\", ; expected\n\tSharedPreferences cannot be resolved to a type\n\tInteractiveSource cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tRecoveryAndSavePreList cannot be resolved\n\tSharedPreferences cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n");
    }

    /**
     * Declared to return String, but no value comes back, not even null.
     */
    private String readCityNames() {
        throw new Error("Unresolved compilation problems: \n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n");
    }

    /**
     * 保存配置信息
     */
    public void savePreference(SimpleSharedPreference preference) {
        // The preference argument is not read, so null, empty and filled objects all lead to the
        // same Error with nothing written.
        throw new Error("Unresolved compilation problems: \n\tSimpleSharedPreference cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n");
    }


    /**
     * Neither flag changes the outcome: a null, empty or full cities array ends in the same Error.
     */
    public void saveCities(String[] cities, boolean changeMain,
                           boolean changeLocal) {
        throw new Error("Unresolved compilation problems: \n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tLog cannot be resolved\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n");
    }

    /**
     * The flag is not read; true and false behave alike.
     */
    public void setCitySetChanged(boolean changed) {
        throw new Error("Unresolved compilation problems: \n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n");
    }

    /**
     * As with setCitySetChanged, the boolean has no effect on the result.
     */
    public void setGprsNotice(boolean changed) {
        throw new Error("Unresolved compilation problem: \n\tEditor cannot be resolved to a type\n");
    }

    /**
     * The name is not looked up, so an absent, null or present name all fail alike.
     */
    public void removeCity(String name) {
        throw new Error("Unresolved compilation problem: \n\tSharedPreferences cannot be resolved to a type\n");
    }

    /**
     * Ends before the name is examined, so no duplicate or empty-name handling takes place.
     */
    public void saveCity(String name) {
        throw new Error("Unresolved compilation problem: \n\tInteractiveSource cannot be resolved to a type\n");
    }

    /**
     * 添加城市名
     *
     * @param name 城市名
     */
    public void addCity(String name) {
        // Nothing is appended before the Error, so the city count is not changed by this call.
        throw new Error("Unresolved compilation problems: \n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n");
    }

    /**
     * 根据名字获取城市位置
     */
    public int getCityIndex(String name) {
        // No index is returned for any name, found or not, so callers get no not-found value to
        // test against.
        throw new Error("Unresolved compilation problem: \n\tSharedPreferences cannot be resolved to a type\n");
    }

    /**
     * 设置主城市
     */
    public void setMainCity(String city) {
        // A null or unknown city fails the same way as a known one, leaving the main city as it
        // was.
        throw new Error("Unresolved compilation problems: \n\tRecoveryAndSavePreList cannot be resolved\n\tContext cannot be resolved to a type\n\tEditor cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tEditor cannot be resolved to a type\n");
    }

    /**
     * Both null and non-null city values end in the same Error.
     */
    public void setLocalCity(String city) {
        throw new Error("Unresolved compilation problems: \n\tEditor cannot be resolved to a type\n\tEditor cannot be resolved to a type\n");
    }

    /**
     * The index is not range-checked: negative, zero and large values all behave alike.
     */
    public void setLocationIndex(int index) {
        throw new Error("Unresolved compilation problem: \n\tRecoveryAndSavePreList cannot be resolved\n");
    }

    /**
     * No version text is produced, so callers wanting a default must supply it themselves.
     */
    public String getVersion() {
        throw new Error("Unresolved compilation problem: \n\tSharedPreferences cannot be resolved to a type\n");
    }

    /**
     * Declared to return an object but yields none, so a caller cannot receive even an empty
     * preference.
     */
    public SimpleSharedPreference getPreference() {
        throw new Error("Unresolved compilation problems: \n\tSimpleSharedPreference cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a type\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSharedPreferences cannot be resolved to a type\n\tSimpleSharedPreference cannot be resolved to a variable\n\tSimpleSharedPreference cannot be resolved to a variable\n");
    }

    /**
     * No array comes back, neither empty nor null, so loops over the result never start.
     */
    public String[] getCityNames() {
        throw new Error("Unresolved compilation problems: \n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n");
    }

    /**
     * Neither true nor false is returned; a caller's if test on the result is never reached.
     */
    public boolean isLocalHave() {
        throw new Error("Unresolved compilation problems: \n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n");
    }

    /**
     * No int is returned, so there is no default index such as zero to fall back on.
     */
    public int getLocationIndex() {
        throw new Error("Unresolved compilation problem: \n\tSharedPreferences cannot be resolved to a type\n");
    }

    /**
     * Nothing is removed before the Error, so the call has no effect beyond raising it.
     */
    public void clearCities() {
        throw new Error("Unresolved compilation problem: \n\tSharedPreferences cannot be resolved to a type\n");
    }

    /**
     * 第一次使用
     */
    public boolean isFirstUse() {
        // No boolean is produced, so first-run logic guarded by this call never runs its branch.
        throw new Error("Unresolved compilation problem: \n\tSharedPreferences cannot be resolved to a type\n");
    }


    /**
     * Neither a city name nor null is returned.
     */
    public String getMainCity() {
        throw new Error("Unresolved compilation problems: \n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n\tDataService cannot be resolved to a variable\n");
    }

    /**
     * Like getMainCity, no value of any kind comes back to the caller.
     */
    public String getLocalCity() {
        throw new Error("Unresolved compilation problems: \n\tSharedPreferences cannot be resolved to a type\n\tDataService cannot be resolved to a variable\n");
    }


    /**
     * Raises the same Error type as the other members, so the same catch rules apply here.
     */
    public boolean isGprsNotice() {
        throw new Error("Unresolved compilation problem: \n");
    }
}
