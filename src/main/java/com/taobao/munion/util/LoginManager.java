/*
 * Keeps the signed-in user's state: profile values and the lock flag in the "prefs"
 * SharedPreferences file, a haslogin flag in the separate "prefs_has_login" file, and login
 * cookies copied from the WebView CookieManager into a PersistentCookieStore. cacheLoginCookies is
 * given visited URLs; for recognized login hosts it copies cookies and posts events, and for the
 * OAuth host it starts UserInfoFetchTask, which calls back into saveLoginInfo. refreshSession
 * sends a logout in the background and wipes local login data. Every method takes its context from
 * MunionConfigManager, so that context must be set before any call.
 */
package com.taobao.munion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.taobao.munion.common.MunionConfigManager;
import com.taobao.munion.executor.OneShotTask;
import com.taobao.munion.events.bus.EventBus;
import com.taobao.munion.pingback.TrackingEvent;
import com.umeng.newxp.common.persistence.PersistentCookieStore;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.http.impl.cookie.BasicClientCookie;

public class LoginManager {

    public static void saveLoginInfo(String nick, String avatar,
            String jifenbaoPoint, String jifenbaoNew) {
        try {
            // nick arrives URL-encoded and must not be null, since decode throws on null and only
            // the encoding error is caught.
            nick = URLDecoder.decode(nick, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preference.edit();
        editor.putString("nick", nick);
        editor.putString("avatar", avatar);
        // Null or empty point values leave the stored values unchanged instead of clearing them.
        if (!TextUtils.isEmpty(jifenbaoPoint)) {
            editor.putString("jifenbao_point", jifenbaoPoint);
        }
        if (!TextUtils.isEmpty(jifenbaoNew)) {
            editor.putString("jifenbao_new", jifenbaoNew);
        }
        editor.commit();

        // 登陆完成后补写"haslogin"字段
        SharedPreferences prefsHasLogin = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs_has_login", Context.MODE_PRIVATE);
        // Kept in its own file so that clearLoginData, which clears only "prefs", leaves
        // isLoggedIn true.
        SharedPreferences.Editor editor2 = prefsHasLogin.edit();
        editor2.putBoolean("haslogin", true);
        editor2.commit();
    }

    public static void setLockEnabled(boolean enabled) {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean("lockenabled", true);
        editor.commit();
    }

    /**
     * Copies every name=value cookie for the shop domain into the persistent store, returning
     * false without copying when no _w_tb_nick cookie is present.
     */
    public static boolean syncLoginCookies() {
        String domain = "m.shop.example";
        String cookieStr = CookieManager.getInstance().getCookie(domain);
        if (cookieStr == null || !cookieStr.contains("_w_tb_nick=")) {
            return false;
        }

        PersistentCookieStore b_cookieStore = new PersistentCookieStore(MunionConfigManager.getInstance().getContext());

        String[] cookies = cookieStr.split(";");
        for (int i = 0; i < cookies.length; i++) {
            String cookie = cookies[i].trim();
            // Splitting on "=" keeps only the text before a second "=", so a=b=c stores value b; a
            // cookie with no value is skipped.
            String[] strings = cookie.split("=");
            if (strings.length > 1) {
                // The nick is posted in a Bundle as it appears in the cookie, without decoding.
                if (strings[0] != null && strings[0].contains("_w_tb_nick")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nick", strings[1]);
                    EventBus.getInstance().postBundle(bundle);
                }
                BasicClientCookie newCookie = new BasicClientCookie(strings[0],
                        strings[1]);
                newCookie.setDomain(".shop.example");
                newCookie.setPath("/");
                b_cookieStore.addCookie(newCookie);
            }
        }

        return true;
    }

    public static void onCookieLogged(String cookie) {

    }

    /**
     * The logout runs in the background while local data is cleared at once, without waiting for
     * the server reply.
     */
    public static void refreshSession() {
        Runnable refreshSessionTask = new RefreshSessionTask();
        new OneShotTask(refreshSessionTask, 1).start();
        setLockEnabled(false);
        clearLoginData();
    }

    /**
     * 保存登录信息
     */
    public static void cacheLoginCookies(String urlstring) {
        Logger.logDebug("cacheLoginCookie " + urlstring);
        URL url = null;
        try {
            url = new URL(urlstring);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // && binds tighter than ||, so this returns when the URL failed to parse or its host
        // matches none of the four login hosts.
        if (url == null
                || !url.getHost().contains("login.m.shop.example")
                        && !url.getHost().contains("oauth.net")
                        && !url.getHost().contains("oauth.daily.net")
                        && !url.getHost().contains("login.waptest.shop.example")) {
            return;
        }
        MunionConfigManager.AppEnvironment env = MunionConfigManager.getInstance().getAppEnvironment();

        // 未匹配到已知地址时直接用原始 url 查询 cookie
        String domain = urlstring;
        // Checks run on the whole URL string in order: a login.m.shop.example URL takes the second
        // branch and queries m.shop.example, while a login.waptest.shop.example URL matches no
        // branch and queries with the full URL.
        if (urlstring.contains("oauth.net")) {
            if (MunionConfigManager.AppEnvironment.TEST == env) {
                domain = "login.waptest.shop.example";
            } else if (MunionConfigManager.AppEnvironment.PRODUCT == env) {
                domain = "m.shop.example";
            } else {
                domain = "m.shop.example";
            }
        } else if (urlstring.contains("m.shop.example")) {
            domain = "m.shop.example";
        } else if (urlstring.contains("oauth.daily.net")) {
            domain = "login.waptest.shop.example";
        }

        String cookieStr = CookieManager.getInstance().getCookie(domain);

        if (cookieStr == null || !cookieStr.contains("_w_tb_nick=")) {
            return;
        }
        // Posted only after the nick cookie is confirmed present, before any cookie is copied.
        EventBus.getInstance().post(new TrackingEvent(3, 4));

        PersistentCookieStore b_cookieStore = new PersistentCookieStore(MunionConfigManager.getInstance().getContext());

        String[] cookies = cookieStr.split(";");
        for (int i = 0; i < cookies.length; i++) {
            String cookie = cookies[i].trim();
            // Same name=value parsing as syncLoginCookies.
            String[] strings = cookie.split("=");
            if (strings.length > 1) {
                if (strings[0] != null && strings[0].contains("_w_tb_nick")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nick", strings[1]);
                    EventBus.getInstance().postBundle(bundle);
                }
                BasicClientCookie newCookie = new BasicClientCookie(strings[0],
                        strings[1]);
                // The stored cookie domain depends on environment: TEST uses a fixed test host,
                // all others the shop parent domain.
                if (MunionConfigManager.AppEnvironment.TEST == env) {
                    newCookie.setDomain("10.232.135.91");
                } else if (MunionConfigManager.AppEnvironment.PRODUCT == env) {
                    newCookie.setDomain(".shop.example");
                } else {
                    newCookie.setDomain(".shop.example");
                }
                newCookie.setPath("/");
                b_cookieStore.addCookie(newCookie);
                // 只记录 cookie 名称, 不记录其值
                Logger.logDebug("add cookie " + strings[0]);
            }
        }

        // Only OAuth logins fetch the profile afterwards, passing true to the fetch task.
        if (url.getHost().contains("oauth.net")) {
            fetchUserInfoAsync(true);
        }
    }

    public static void fetchUserInfoAsync(boolean needSignature) {
        // Each call starts a new plain thread, so repeated calls each fetch and save.
        new Thread(new UserInfoFetchTask(needSignature)).start();
    }

    public static void clearLoginData() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preference.edit();
        // On commit the clear is applied before the put, so nick ends as an empty string rather
        // than missing.
        editor.clear();
        editor.putString("nick", "");
        editor.commit();
        // clear cookies.
        CookieManager cookMan = CookieManager.getInstance();
        // Removes every WebView cookie, not only the login ones.
        cookMan.removeAllCookie();
        PersistentCookieStore b_cookieStore = new PersistentCookieStore(MunionConfigManager.getInstance().getContext());
        b_cookieStore.clear();
    }

    public static String getNick() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return StringUtils.toStringOrEmpty(preference.getString("nick", null));
    }

    public static String getJifenbaoPoint() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        return StringUtils.toStringOrEmpty(preference.getString(
                "jifenbao_point", null));
    }

    public static String getJifenbaoNew() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Unlike the other getters, a missing value defaults to "0", for example after
        // clearJifenbaoNew.
        return StringUtils.toStringOrEmpty(preference.getString("jifenbao_new",
                "0"));
    }

    public static void clearJifenbaoNew() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preference.edit();
        editor.remove("jifenbao_new");
        editor.commit();
    }

    public static boolean isLoggedIn() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs_has_login", Context.MODE_PRIVATE);
        // Reads the separate file written by saveLoginInfo, which clearLoginData does not reset.
        return preference.getBoolean("haslogin", false);
    }

    public static boolean isLockEnabled() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return preference.getBoolean("lockenabled", false);
    }

    public static String getAvatar() {
        SharedPreferences preference = MunionConfigManager.getInstance().getContext()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE);

        return StringUtils.toStringOrEmpty(preference.getString("avatar", null));
    }
}
