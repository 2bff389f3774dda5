package com.umeng.newxp.view.common.actionbar;

import android.app.Activity;
import android.content.Context;

import com.umeng.newxp.view.widget.indexlist.IndexItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 团购城市：可选的城市（来自应用assets中的城市表，每行"城市名,拼音"，按拼音排序），以及用户选定的城市。
 */
public class CitySelectionStore {
	static final String CITIES_ASSET = "umeng_xp_cities.txt";
	private static final String PREFS = "umeng_xp_city";
	private static final String KEY_CITY = "city";
	private static List cities;
	public static synchronized List getCities(Context context) {
		if (cities == null) {
			cities = new ArrayList();
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(CITIES_ASSET),
						"UTF-8"));
				try {
					for (String line; (line = in.readLine()) != null;) {
						String[] parts = line.trim().split(",");
						if (parts.length == 2) {
							cities.add(new IndexItem(parts[1], parts[1].toUpperCase(), parts[0]));
						}
					}
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cities;
	}

	public static String getCity(Activity activity) {
		return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CITY, "");
	}

	public static void saveCity(Activity activity, String city) {
		activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CITY, city).commit();
	}
}
