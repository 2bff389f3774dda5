package com.umeng.newxp.common.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 保存在本地的Cookie：每个Cookie以"名称@域名"为键存入SharedPreferences，应用重启后仍在；过期的在读出时丢弃。
 */
public class PersistentCookieStore implements CookieStore {
	private final SharedPreferences prefs;

	public PersistentCookieStore(Context context) {
		prefs = context.getSharedPreferences("umeng_xp_cookies", Context.MODE_PRIVATE);
	}

	private static String key(Cookie cookie) {
		return cookie.getName() + "@" + cookie.getDomain();
	}

	public synchronized void addCookie(Cookie cookie) {
		if (cookie.isExpired(new Date())) {
			prefs.edit().remove(key(cookie)).commit();
			return;
		}
		try {
			JSONObject json = new JSONObject().put("name", cookie.getName()).put("value", cookie.getValue())
					.put("domain", cookie.getDomain()).put("path", cookie.getPath())
					.put("expiry", cookie.getExpiryDate() == null ? 0 : cookie.getExpiryDate().getTime());
			prefs.edit().putString(key(cookie), json.toString()).commit();
		} catch (Exception e) {
		}
	}

	public synchronized List<Cookie> getCookies() {
		List<Cookie> cookies = new ArrayList<Cookie>();
		for (Cookie cookie : getAllStored()) {
			if (!cookie.isExpired(new Date())) {
				cookies.add(cookie);
			}
		}
		return cookies;
	}

	public synchronized boolean clearExpired(Date date) {
		boolean cleared = false;
		SharedPreferences.Editor editor = prefs.edit();
		for (Cookie cookie : getAllStored()) {
			if (cookie.isExpired(date)) {
				editor.remove(key(cookie));
				cleared = true;
			}
		}
		editor.commit();
		return cleared;
	}

	private List<Cookie> getAllStored() {
		List<Cookie> all = new ArrayList<Cookie>();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			try {
				JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
				BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.optString("value"));
				cookie.setDomain(json.optString("domain", null));
				cookie.setPath(json.optString("path", null));
				long expiry = json.optLong("expiry");
				if (expiry > 0) {
					cookie.setExpiryDate(new Date(expiry));
				}
				all.add(cookie);
			} catch (Exception e) {
			}
		}
		return all;
	}

	public synchronized void clear() {
		prefs.edit().clear().commit();
	}
}
