/*
 * Supplies id-to-name lookups from a JSON table cached on disk, falling back to
 * WeatherAdviceTable's built-in short table. The file's first line is its version and its second
 * line holds the JSON. Each lookup reparses the table and replaces shortAdviseCache.
 */
package com.weather.source;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NameTableLoader {

    /**
     * Returns the first line when the file exists and that line is non-empty; otherwise it returns
     * the built-in default.
     */
    static String loadVersion() {
        String version = "152";
        File file = new File(CacheFileNames.ADVISE_FILE_PATH);
        if (file.exists()) {
            String firstLine = FileTextReader.readFirstLine(CacheFileNames.ADVISE_FILE_PATH);
            if (DateUtils.isNotEmpty(firstLine)) {
                version = firstLine;
            }
        }
        return version;
    }

    static String lookupName(String key) {
        HashMap texts;
        File file = new File(CacheFileNames.ADVISE_FILE_PATH);
        label0: {
            if (file.exists()) {
                String json = FileTextReader.readSecondLine(CacheFileNames.ADVISE_FILE_PATH);
                texts = parseTable(json == null ? "" : json);
                if (texts.size() != 0) {
                    break label0;
                }
            }
            // Fallback used when the file is missing or yields no entries, which includes
            // malformed JSON.
            texts = parseTable(WeatherAdviceTable.adviceShortJson);
        }
        // The cache is emptied and refilled on every lookup, so an id missing from the current
        // table returns null.
        WeatherDataManager.shortAdviseCache.clear();
        WeatherDataManager.shortAdviseCache.putAll(texts);
        return (String) WeatherDataManager.shortAdviseCache.get(key);
    }

    static HashMap parseTable(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("rs");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject entry = (JSONObject) jsonArray.opt(i);
                    String text = entry.getString("a");
                    String id = entry.getString("id");
                    map.put(id, text);
                } catch (Exception e) {
                    // The scan ends at the first entry without "a" or "id". Earlier entries are
                    // kept, and a repeated id keeps its last value.
                    break;
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }

}
