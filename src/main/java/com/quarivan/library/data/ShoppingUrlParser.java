/*
 * Looks up a CityEntry of primary and backup URL by id. It prefers the downloaded file, whose
 * second line holds the JSON, and falls back to the built-in WeatherAdviceTable JSON when the file
 * is missing or yields no entries; either way it replaces DynamicDataManager.linkCache.
 * DownloadTask also uses parseShoppingUrls to check a download before saving it.
 */
package com.quarivan.library.data;

import com.weather.source.WeatherAdviceTable;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShoppingUrlParser {

	private ShoppingUrlParser() {}

	/**
	 * Re-reads and re-parses on every call; returns null when the id is absent from the source
	 * used.
	 */
	static CityEntry getShoppingUrl(String adviseId) {

		File file = new File(DataFileConstants.SHOP_FILE_PATH);
		if (file.exists()) {
			HashMap<String, CityEntry> advises = parseShoppingUrls(FileLineReader.readSecondLine(DataFileConstants.SHOP_FILE_PATH));
			if (advises.size() != 0) {
				DynamicDataManager.linkCache.clear();
				DynamicDataManager.linkCache.putAll(advises);
				return (CityEntry) DynamicDataManager.linkCache.get(adviseId);
			}
		}

		HashMap<String, CityEntry> advises = parseShoppingUrls(WeatherAdviceTable.urlJson);
		DynamicDataManager.linkCache.clear();
		DynamicDataManager.linkCache.putAll(advises);

		return (CityEntry) DynamicDataManager.linkCache.get(adviseId);
	}

	static HashMap<String, CityEntry> parseShoppingUrls(String jsonStr) {
		HashMap<String, CityEntry> shoppingUrls = new HashMap<String, CityEntry>();
		if (jsonStr == null) {
			return shoppingUrls;
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// A missing "rs" array or bad JSON throws JSONException here and yields an empty map.
			JSONArray rs = jsonObj.getJSONArray("rs");
			int len = rs.length();

			for (int i = 0; i < len; i++) {
				try {
					JSONObject advise = (JSONObject) rs.opt(i);
					CityEntry entry = new CityEntry();

					entry.url = advise.getString("u");
					entry.backupUrl = advise.getString("mu");

					String adviseId = advise.getString("id");
					shoppingUrls.put(adviseId, entry);
				} catch (Exception e) {
					break;
				}
			}
		} catch (JSONException e) {
			// ignore
		}
		return shoppingUrls;
	}

	/**
	 * The version is the file's first line; with no file or an empty line the fixed fallback
	 * string is returned.
	 */
	static String getShoppingUrlVersion() {
		File file = new File(DataFileConstants.SHOP_FILE_PATH);
		if (file.exists()) {
			String version = FileLineReader.readFirstLine(DataFileConstants.SHOP_FILE_PATH);
			if (DataUtils.isNotEmpty(version)) {
				return version;
			}
		}
		return "460";
	}
}
