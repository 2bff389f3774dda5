/*
 * Resolves per-city config entries from the downloaded shop file, falling back to a bundled JSON
 * table. It also exposes the file's header line as the default city code. Each lookup reparses its
 * source and replaces WeatherDataManager.dataCache.
 */
package com.weather.source;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ForecastConfig {

    private ForecastConfig() {
    }

    /**
     * Reads line two of the file, the body FileDownloader wrote after its header, and uses it only
     * when it parses to at least one entry. Otherwise the bundled WeatherAdviceTable.urlJson is
     * parsed instead. Returns null when the city code has no entry.
     */
    static ConfigEntry getForecastForCity(String city) {
        if (new File(CacheFileNames.SHOP_FILE_PATH).exists()) {
            String dataBody = FileTextReader.readSecondLine(CacheFileNames.SHOP_FILE_PATH);
            HashMap<String, ConfigEntry> table = ForecastConfig.parseForecastList(dataBody == null ? "" : dataBody);
            if (table.size() != 0) {
                WeatherDataManager.dataCache.clear();
                WeatherDataManager.dataCache.putAll(table);
                return (ConfigEntry) WeatherDataManager.dataCache.get(city);
            }
        }
        HashMap<String, ConfigEntry> table = ForecastConfig.parseForecastList(WeatherAdviceTable.urlJson);
        WeatherDataManager.dataCache.clear();
        WeatherDataManager.dataCache.putAll(table);
        return (ConfigEntry) WeatherDataManager.dataCache.get(city);
    }

    static String getDefaultCityCode() {
        if (new File(CacheFileNames.SHOP_FILE_PATH).exists()) {
            // The first line holds the header FileDownloader wrote; an empty line or a missing
            // file yields the fixed fallback code.
            String line = FileTextReader.readFirstLine(CacheFileNames.SHOP_FILE_PATH);
            if (DateUtils.isNotEmpty(line)) {
                return line;
            }
        }
        return "152";
    }

    /**
     * Expects an object with an "rs" array whose items carry "u", "mu" and "id". A duplicate id
     * overwrites the earlier entry, and malformed top-level JSON yields an empty map.
     */
    static HashMap<String, ConfigEntry> parseForecastList(String dataBody) {
        HashMap<String, ConfigEntry> table = new HashMap<String, ConfigEntry>();
        try {
            JSONObject json = new JSONObject(dataBody);
            JSONArray dataEntriesJson = json.getJSONArray("rs");
            int constantSize = dataEntriesJson.length();
            for (int i = 0; i < constantSize; i++) {
                try {
                    JSONObject entryJson = (JSONObject) dataEntriesJson.opt(i);
                    ConfigEntry configEntry = new ConfigEntry();
                    configEntry.url = entryJson.getString(ConfigEntryKeys.urlKey);
                    configEntry.mobileUrl = entryJson.getString("mu");
                    String cityCode = entryJson.getString(ConfigEntryKeys.idKey);

                    table.put(cityCode, configEntry);
                } catch (Exception e) {
                    // The first item that is not an object or lacks a key stops the loop, keeping
                    // only the entries parsed before it.
                    break;
                }

            }
        } catch (JSONException e) {
        }

        return table;
    }

}
