/*
 * Manages the push-service binding and the per-city tags that choose which weather alerts a device
 * receives. A device is bound only when at least one of the rain, umbrella or wind notification
 * settings is on. The bind state is kept as a bind_flag string in the default shared preferences,
 * written when the receiver's callbacks report success. Tags combine a base tag name with the
 * city's code, plus a test prefix when a weather test directory exists, and updateTags and
 * bindOrUnbind pass them to bo calls. The class also reads manifest meta-data, sets up the
 * notification layout and holds the shared pushLog text.
 */
package com.obtatec.quarivan.baidupush;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.FrontiaApplication;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PushHelper {
    public static final String TAG = "PushDemoActivity";
    public static final String METHOD_KEY = "method";
    public static final String CONTENT_KEY = "content";
    public static final String ERROR_CODE_KEY = "errcode";
    protected static final String ACTION_LOGIN = "com.baidu.pushdemo.action.LOGIN";
    public static final String ACTION_MESSAGE = "com.baiud.pushdemo.action.MESSAGE";
    public static final String ACTION_RESPONSE = "bccsclient.action.RESPONSE";
    public static final String ACTION_SHOW_MESSAGE = "bccsclient.action.SHOW_MESSAGE";
    protected static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String MESSAGE_KEY = "message";
    public static final String RAIN_ALARM_TAG = "rainAlarm";
    public static final String INDEX_U_TAG = "index-u";
    public static final String INDEX_W_TAG = "index-w";
    /**
     * Base tag names that updateTags walks; isTagEnabled maps each one to a notification setting.
     */
    private static final String[] PUSH_TAGS = { RAIN_ALARM_TAG, INDEX_U_TAG, INDEX_W_TAG };

    public static final String SEPARATOR = "-";

    /**
     * Shared with MyPushMessageReceiver, which appends a line for each clicked notification; it
     * lives only in memory.
     */
    static String pushLog = "";
    /**
     * Guards initFrontia so that FrontiaApplication.initFrontiaApplication runs once per process on the application
     * context.
     */
    private static boolean init = false;

    public static String getMetaData(Context context, String metaDataKey) {
        String value = null;
        // Returns null when the context or key is null, the package is not found, there is no
        // meta-data bundle, or the key is absent.
        if (context != null && metaDataKey != null) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = null;
                if (applicationInfo != null) {
                    bundle = applicationInfo.metaData;
                }

                if (bundle != null) {
                    value = bundle.getString(metaDataKey);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return value;
    }

    public static List splitTags(String aTags) {
        List tags = null;
        String temp = aTags;
        // Example: "a,b,,c" gives [a, b, "", c], and a trailing comma adds an empty last tag. Null
        // or empty input returns null rather than an empty list.
        if (temp != null && !temp.equals("")) {
            tags = new ArrayList();
            int index = temp.indexOf(',');
            while (index != -1) {
                tags.add(temp.substring(0, index));
                temp = temp.substring(index + 1);
                index = temp.indexOf(',');
            }
            tags.add(temp);
        }
        return tags;
    }

    private static List getCityTags(String tag, String cityCodeName) {
        List tags = null;
        try {
            // Uses the second "-"-separated field of the city string. Example: tag rainAlarm with
            // city "X-101" gives "rainAlarm-101", or "test-rainAlarm-101" when the test directory
            // exists, as a one-element list. A city string without a second field is caught and
            // yields null.
            String cityCode = cityCodeName.split(SEPARATOR)[1];
            String newTag = tag + SEPARATOR + cityCode;
            if (DisplayUtils.hasWeatherTestDir())
                newTag = "test" + SEPARATOR + newTag;
            Logger.verbose("jdoe baidu ##", "changeMainCityPush getCityTags " + newTag);

            tags = splitTags(newTag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return tags;
    }

    public static void initFrontia() {
        if (!init) {
            init = true;
            FrontiaApplication.initFrontiaApplication(AppConstants.appContext);
        }
    }

    public static void initPlaceholder(Context context) {
    }

    public static void updateTags(final Context context, String oldCity, final String newCity) {
        // Nothing changes unless a bind is recorded or can start now; bindIfNeeded returns true
        // right after requesting a bind, before the receiver confirms it.
        if (bindIfNeeded(context)) {
            WeatherPrefStorage config = AppDataHolder.getInstance().getSettings();
            for (String tag : PUSH_TAGS) {
                try {
                    // For every base tag, the old city's tags go to delTags regardless of settings.
                    // The new city's tags go to setTags only when that tag's setting is on. A failure
                    // on one tag is logged and the loop moves on to the next.
                    if (oldCity != null && !oldCity.equals("")) {
                        List oldTags = getCityTags(tag, oldCity);
                        Logger.verbose("jdoe baidu ##", "changeMainCityPush delTags " + oldTags);
                        PushManager.delTags(context, oldTags);
                    }

                    if (newCity != null && isTagEnabled(tag, config)) {
                        List newTags = getCityTags(tag, newCity);
                        Logger.verbose("jdoe baidu ##", "changeMainCityPush AddTags " + newTags);
                        PushManager.setTags(context, newTags);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Logger.verbose("jdoe baidu ##", "changeMainCityPush error");
                }
            }
            // listTags runs once, after all tag changes.
            PushManager.listTags(context);
        }
    }

    public static void bindOrUnbind(Context context, String tag, boolean isBind) {
        initFrontia();
        WeatherPrefStorage config = AppDataHolder.getInstance().getSettings();
        List tempTag = null;
        // Uses the stored main city; if its string has no second field, getCityTags returns null
        // and that null list is passed on.
        tempTag = getCityTags(tag, config.getMainCity());
        if (!isBind) {
            Logger.verbose("jdoe baidu ##", " unbindBaiduPush add " + tag);
            PushManager.delTags(context, tempTag);
        } else {
            Logger.verbose("jdoe baidu ##", " bindBaiduPush add " + tag);
            PushManager.setTags(context, tempTag);
        }
        PushManager.listTags(context);
    }

    public static boolean bindPush(Context context, String flag) {
        boolean isBind = false;

        Logger.verbose("jdoe baidu", " bindBaiduPush " + !isBound(context));
        WeatherPrefStorage config = AppDataHolder.getInstance().getSettings();

        boolean canPush = false;
        // A bind is attempted only when at least one push setting is on. An existing ok flag is
        // reported as bound even if all settings are now off.
        if (config.isNotificationPushRain() || config.isNotificationPushUmbrella() || config.isNotificationPushWind())
            canPush = true;

        isBind = isBound(context);

        if (!isBind && canPush) {
            Logger.verbose("jdoe baidu", " bindBaiduPush ");
            initFrontia();
            // The request uses the api_key meta-data value. isBind becomes true at once, while the
            // stored flag is written only when MyPushMessageReceiver.onBind reports error code 0.
            PushManager.startWork(context, 0, getMetaData(context, "api_key"));
            isBind = true;
        }

        return isBind;

    }

    public static void setupNotification(Context context, String pkName) {
        Resources resource = context.getResources();
        // Resource ids are looked up by name in the given package; a missing name gives 0.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(context,
                resource.getIdentifier("notification_custom_builder", "layout", pkName),
                resource.getIdentifier("notification_icon", "id", pkName),
                resource.getIdentifier("notification_title", "id", pkName),
                resource.getIdentifier("notification_text", "id", pkName)
                );
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(context.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkName));
        PushManager.setNotificationBuilder(context, 1, cBuilder);
    }

    public static boolean bindIfNeeded(Context context) {
        return bindPush(context, null);
    }

    public static void saveBindFlag(Context context, boolean isBind) {
        // Stored as "ok" or "not"; isBound accepts only "ok", ignoring case, so an absent flag
        // reads as unbound.
        String flag = isBind ? "ok" : "not";
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("bind_flag", flag);
        edit.commit();
    }

    public static boolean isBound(Context context) {
        boolean isBind = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String status = prefs.getString("bind_flag", "");
        if ("ok".equalsIgnoreCase(status)) {
            isBind = true;
        }
        return isBind;
    }

    private static boolean isTagEnabled(String tag, WeatherPrefStorage config) {
        boolean res = false;
        // rainAlarm follows the rain setting, index-u follows the umbrella setting, and any other
        // tag, including index-w, follows the wind setting.
        if (tag.equals(RAIN_ALARM_TAG)) {
            res = config.isNotificationPushRain();
        } else if (tag.equals(INDEX_U_TAG)) {
            res = config.isNotificationPushUmbrella();
        } else {
            res = config.isNotificationPushWind();
        }

        return res;
    }

    public static String getLogText(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no log text has been saved.
        return prefs.getString("log_text", "");
    }

    public static void saveLogText(Context context, String text) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("log_text", text);
        edit.commit();
    }
}
