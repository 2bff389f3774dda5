/*
 * Stand-in for Tencent Weibo's settings helper (an SDK no registry serves): the SDK's app key and secret (none are
 * given here: 0 and empty), its stored tokens in the app's preferences, and whether a network is up.
 */
package com.tencent.weibo.sdk.android.a.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Properties;

public class a_2 {
    private static final String PREFS = "tencent_weibo";

    public static Properties a() {
        Properties properties = new Properties();
        properties.setProperty("APP_KEY", "0");
        properties.setProperty("APP_KEY_SEC", "");
        return properties;
    }

    public static String a(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void a(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
