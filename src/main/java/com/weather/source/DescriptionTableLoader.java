/*
 * Supplies id-to-text lookups from a JSON table cached on disk, falling back to a table built into
 * WeatherAdviceTable. loadVersion reads the file's first line. lookupDescription parses the second
 * line through parseTable and copies the result into the shared longAdviseCache before answering.
 */
package com.weather.source;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DescriptionTableLoader {

    /**
     * Returns the file's first line when the file exists and that line is non-empty; otherwise it
     * returns the built-in default string.
     */
    static String loadVersion() {
        String version = "93";
        File file = new File(CacheFileNames.ADVISE_DETAIL_FILE_PATH);
        if (file.exists()) {
            String firstLine = FileTextReader.readFirstLine(CacheFileNames.ADVISE_DETAIL_FILE_PATH);
            if (DateUtils.isNotEmpty(firstLine)) {
                version = firstLine;
            }
        }
        return version;
    }

    static String lookupDescription(String key) {
        HashMap texts;
        File file = new File(CacheFileNames.ADVISE_DETAIL_FILE_PATH);
        label0: {
            if (file.exists()) {
                String json = FileTextReader.readSecondLine(CacheFileNames.ADVISE_DETAIL_FILE_PATH);
                texts = parseTable(json == null ? "" : json);
                if (texts.size() != 0) {
                    break label0;
                }
            }
            // Reached when the file is missing or parses to an empty map, which includes malformed
            // top-level JSON.
            texts = parseTable(WeatherAdviceTable.adviceDetailJson);
        }
        // Each lookup clears and refills the cache, so it mirrors the table just parsed; a key
        // that is not in the table yields null.
        WeatherDataManager.longAdviseCache.clear();
        WeatherDataManager.longAdviseCache.putAll(texts);
        return (String) WeatherDataManager.longAdviseCache.get(key);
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
                    String text = entry.getString("d");
                    String id = entry.getString("id");
                    map.put(id, text);
                } catch (Exception e) {
                    // The scan stops at the first entry lacking "d" or "id" and keeps the entries
                    // read so far; a repeated id keeps its last text.
                    break;
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }

}
