/*
 * Looks up short advice text by id. It prefers the downloaded file, whose second line holds the
 * JSON, and falls back to the built-in WeatherAdviceTable JSON when the file is missing or yields
 * no entries; either way it replaces DynamicDataManager.shortAdviseCache. DownloadTask also uses
 * parseShortAdvise to check a download before saving it.
 */
package com.quarivan.library.data;

import com.weather.source.WeatherAdviceTable;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShortAdviseParser {

	/**
	 * Re-reads and re-parses on every call; returns null when the id is absent from the source
	 * used.
	 */
	static String getShortAdvise(String adviseId) {

		File file = new File(DataFileConstants.ADVISE_FILE_PATH);
		if (file.exists()) {
			HashMap<String, String> advises = parseShortAdvise(FileLineReader.readSecondLine(DataFileConstants.ADVISE_FILE_PATH));
			if (advises.size() != 0) {
				DynamicDataManager.shortAdviseCache.clear();
				DynamicDataManager.shortAdviseCache.putAll(advises);
				return (String) DynamicDataManager.shortAdviseCache.get(adviseId);
			}
		}

		HashMap<String, String> advises = parseShortAdvise(WeatherAdviceTable.adviceShortJson);
		DynamicDataManager.shortAdviseCache.clear();
		DynamicDataManager.shortAdviseCache.putAll(advises);

		return (String) DynamicDataManager.shortAdviseCache.get(adviseId);
	}

	static HashMap<String, String> parseShortAdvise(String jsonStr) {
		HashMap<String, String> shortAdvises = new HashMap<String, String>();
		if (jsonStr == null) {
			return shortAdvises;
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// A missing "rs" array or bad JSON throws JSONException here and yields an empty map.
			JSONArray rs = jsonObj.getJSONArray("rs");
			if (rs != null) {
				int len = rs.length();

				for (int i = 0; i < len; i++) {
					try {
						JSONObject advise = (JSONObject) rs.opt(i);
						String desc = advise.getString("a");
						String adviseId = advise.getString("id");

						shortAdvises.put(adviseId, desc);
					} catch (Exception e) {
						break;
					}
				}
			}
		} catch (JSONException e) {
			// ignore
		}
		return shortAdvises;
	}

	/**
	 * The version is the file's first line; with no file or an empty line the fixed fallback
	 * string is returned.
	 */
	static String getShortAdviseVersion() {
		File file = new File(DataFileConstants.ADVISE_FILE_PATH);
		if (file.exists()) {
			String version = FileLineReader.readFirstLine(DataFileConstants.ADVISE_FILE_PATH);
			if (DataUtils.isNotEmpty(version)) {
				return version;
			}
		}
		return "459";
	}
}
