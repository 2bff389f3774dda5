/*
 * Looks up long advice text by id. It prefers the downloaded file, whose second line holds the
 * JSON, and falls back to the built-in WeatherAdviceTable JSON when the file is missing or yields
 * no entries; either way it replaces DynamicDataManager.longAdviseCache. DownloadTask also uses
 * parseLongAdvise to check a download before saving it.
 */
package com.quarivan.library.data;

import com.weather.source.WeatherAdviceTable;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LongAdviseParser {

	/**
	 * Re-reads and re-parses on every call; returns null when the id is absent from the source
	 * used.
	 */
	static String getLongAdvise(String adviseId) {

		File file = new File(DataFileConstants.ADVISE_DETAIL_FILE_PATH);
		if (file.exists()) {
			HashMap<String, String> advises = parseLongAdvise(FileLineReader.readSecondLine(DataFileConstants.ADVISE_DETAIL_FILE_PATH));
			if (advises.size() != 0) {
				DynamicDataManager.longAdviseCache.clear();
				DynamicDataManager.longAdviseCache.putAll(advises);
				return (String) DynamicDataManager.longAdviseCache.get(adviseId);
			}
		}

		HashMap<String, String> advises = parseLongAdvise(WeatherAdviceTable.adviceDetailJson);
		DynamicDataManager.longAdviseCache.clear();
		DynamicDataManager.longAdviseCache.putAll(advises);

		return (String) DynamicDataManager.longAdviseCache.get(adviseId);
	}

	static HashMap<String, String> parseLongAdvise(String jsonStr) {
		HashMap<String, String> longAdvises = new HashMap<String, String>();
		if (jsonStr == null) {
			return longAdvises;
		}
		try {
			// A missing "rs" array or bad JSON throws JSONException here and yields an empty map.
			JSONObject jsonObj = new JSONObject(jsonStr);
			JSONArray rs = jsonObj.getJSONArray("rs");
			if (rs != null) {
				int len = rs.length();

				for (int i = 0; i < len; i++) {
					try {
						JSONObject advise = (JSONObject) rs.opt(i);
						String desc = advise.getString("d");
						String adviseId = advise.getString("id");

						longAdvises.put(adviseId, desc);
					} catch (Exception e) {
						break;
					}
				}
			}
		} catch (JSONException e) {
		}
		return longAdvises;
	}

	/**
	 * The version is the file's first line; with no file or an empty line the fixed fallback
	 * string is returned.
	 */
	static String getLongAdviseVersion() {
		File file = new File(DataFileConstants.ADVISE_DETAIL_FILE_PATH);
		if (file.exists()) {
			String version = FileLineReader.readFirstLine(DataFileConstants.ADVISE_DETAIL_FILE_PATH);
			if (DataUtils.isNotEmpty(version)) {
				return version;
			}
		}
		return "261";
	}
}
