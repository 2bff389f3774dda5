/*
 * Keeps the push registration id in the app's shared preferences and decides when to request an id
 * or send it with a city. Push counts as active only when the build flag is on and at least one of
 * the rain, umbrella or wind options is set. Without a stored id, the calls ask a push service to
 * register through an intent, and saveRid is how an id gets stored. With an id, they start a
 * RegistrationTask thread that sends it.
 */
package com.obtatec.quarivan.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.log.Logger;

public class PushUtils {

	public static boolean isPushEnabled() {
		return BuildFlags.isEnabled() 
				&& hasPushService();
	}

	public static void registerPushRid(Context context) {

		Logger.verbose("pushtester PushUtils ", "registerPushRid " + isPushEnabled());
		// Registers only while no id is stored, so calls after an id is saved do nothing.
		if (isPushEnabled() && "-1".equals(readRid(context))) {
			registerRid(context);
		}
	}

    /**
     * Without an id this only requests registration and the city is not sent; with one, it sends
     * the id and city on a new thread.
     */
    public static void reloadCityRid(Context context, String city) {
    	Logger.verbose("pushtester PushUtils ", "reloadCityRid " + isPushEnabled());
		if (isPushEnabled()) {
			String rid = readRid(context);
			if ("-1".equals(rid)) {
				// Rid尚未获取时先注册Rid
				registerRid(context);
			} else {
				RegistrationTask task = new RegistrationTask(context, rid,
						city);
				task.start();
			}
		}
	}

    /**
     * Sends "0" as the city with the stored id; nothing is sent while no id is stored.
     */
    public static void deleteCityRid(Context context) {
        Logger.verbose("pushtester PushUtils ", "deleteCityRid " + isPushEnabled());
        if (isPushEnabled()) {
            String rid = readRid(context);
            if (!"-1".equals(rid)) {
                RegistrationTask task = new RegistrationTask(context, rid,
                        "0");
                task.start();
            }
        }
    }

	public static void saveRid(Context context, String rid) {
		Logger.verbose("pushtester PushUtils ", "writeRid");
		SharedPreferences.Editor editor = context.getSharedPreferences(
				WeatherPrefStorage.PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PushConstants.KEY_RID, rid);
		// commit writes synchronously, so a readRid right after sees the new id.
		editor.commit();
	}

	private static void registerRid(Context context) {
        Logger.verbose("pushtester PushUtils ", "registerRid");
        String pkgName = context.getPackageName();
        context.startService(new Intent().setAction(
                PushConstants.ACTION_REGISTER).putExtra("packagename",
                		pkgName));
    }

    private static void unregisterRid(Context context) {
    	Logger.verbose("pushtester PushUtils ", "unregisterRid");
        String pkgName = context.getPackageName();
        context.startService(new Intent().setAction(
                PushConstants.ACTION_UNREGISTER).putExtra("packagename",
                		pkgName));
    }

    /**
     * True if any push option is on; isPushEnabled additionally requires the build flag.
     */
    public static boolean hasPushService(){
    	WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
    	return settings.isNotificationPushRain()
                || settings.isNotificationPushUmbrella()
    			|| settings.isNotificationPushWind();
    }

	/**
	 * Always gives all three flags in fixed order; rain on, umbrella off and wind on yields
	 * "&r=1&u=0&w=1", ready to append to a query string.
	 */
	public static String getPushParams(Context context) {
	    WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
        boolean rain = settings.isNotificationPushRain();
		boolean umbrella = settings.isNotificationPushUmbrella();
		boolean wind = settings.isNotificationPushWind();
		StringBuilder params = new StringBuilder();

        if (rain) {
            params.append("&r=1");
        } else {
            params.append("&r=0");
        }

        if (umbrella) {
            params.append("&u=1");
        } else {
            params.append("&u=0");
        }

		if (wind) {
			params.append("&w=1");
		} else {
			params.append("&w=0");
		}
		Logger.verbose("pushtester PushUtils ", "getPushParm to " + params.toString());
		return params.toString();
	}

	private static String readRid(Context context) {
		Logger.verbose("pushtester PushUtils ", "readRid");
		SharedPreferences prefs = context.getSharedPreferences(
				WeatherPrefStorage.PREFS_NAME, Context.MODE_PRIVATE);
		// A missing key yields RID_NONE, the "-1" the callers compare against.
		return prefs.getString(PushConstants.KEY_RID, PushConstants.RID_NONE);
	}

}
