/*
 * Serves keyed text lookups for link addresses, link backup text and short and long advice.
 * Lookups check four static concurrent maps first, which all instances share. On a miss they ask
 * the matching parser class. A parser result is returned without being put into the map. The
 * version string for each file type comes from its parser, and saveEntry passes non-empty
 * key/value pairs to the file downloader.
 */
package com.quarivan.library.data;

import java.util.concurrent.ConcurrentHashMap;

public final class DynamicDataManager {
    
    private static final String TAG = "DynamicDataManager";

    /**
     * Raw-typed maps whose values are cast on read: the advice maps must hold String and linkCache
     * must hold CityEntry, or the getters throw ClassCastException.
     */
    static final ConcurrentHashMap shortAdviseCache = new ConcurrentHashMap();
    static final ConcurrentHashMap longAdviseCache = new ConcurrentHashMap();
    static final ConcurrentHashMap linkCache = new ConcurrentHashMap();
    static final ConcurrentHashMap sceneCache = new ConcurrentHashMap();

    DynamicDataManager() {
    }

    public static DynamicDataManager getInstance() {
        return DynamicDataManagerHolder.INSTANCE;
    }

    /**
     * A null type throws NullPointerException at the switch; every current constant has its own
     * case, so "0" is returned only for a constant not listed there.
     */
    public String getFileContent(FileType type) {
        switch (type) {
            case SHOPPING_URL:
                return ShoppingUrlParser.getShoppingUrlVersion();
            case SHORT_ADVISE:
                return ShortAdviseParser.getShortAdviseVersion();
            case LONG_ADVISE:
                return LongAdviseParser.getLongAdviseVersion();
            default:
                return "0";
        }
    }

    void saveEntry(FileType type, String key, String value) {
        // An empty key or value is dropped silently, so nothing reaches the downloader.
        if (DataUtils.isEmpty(key) || DataUtils.isEmpty(value)) {
            return;
        }
        FileDownloader.getInstance().download(type, key, value);
    }

    public static enum FileType {
        SHOPPING_URL, SHORT_ADVISE, LONG_ADVISE
    }

    /**
     * Empty key gives "", a map hit gives its url, and otherwise the parser entry's url is
     * returned, or "" when the parser finds nothing.
     */
    public String getLinkUrl(String key) {
        if (DataUtils.isEmpty(key)) {
            return "";
        }
        Object cached = linkCache.get(key);
        if (cached != null) {
            return ((CityEntry) cached).url;
        } else {
            CityEntry entry = ShoppingUrlParser.getShoppingUrl(key);
            return entry != null ? entry.url : "";
        }
    }

    /**
     * Same lookup path as getLinkUrl, but it returns the entry's backupUrl field instead of url.
     */
    public String getLinkText(String key) {
        if (DataUtils.isEmpty(key)) {
            return "";
        }
        Object cached = linkCache.get(key);
        if (cached != null) {
            return ((CityEntry) cached).backupUrl;
        } else {
            CityEntry entry = ShoppingUrlParser.getShoppingUrl(key);
            return entry != null ? entry.backupUrl : "";
        }
    }

    /**
     * A null from the parser is normalised to "", so callers never receive null.
     */
    public String getShortAdvise(String key) {
        if (DataUtils.isEmpty(key)) {
            return "";
        }
        String result = (String) shortAdviseCache.get(key);
        if (result == null) {
            result = ShortAdviseParser.getShortAdvise(key);
            result = result == null ? "" : result;
        }
        return result;
    }

    /**
     * Mirrors getShortAdvise against the long-advice map and parser; it also never returns null.
     */
    public String getLongAdvise(String key) {
        if (DataUtils.isEmpty(key)) {
            return "";
        }
        String result = (String) longAdviseCache.get(key);
        if (result == null) {
            result = LongAdviseParser.getLongAdvise(key);
            result = result == null ? "" : result;
        }
        return result;
    }

}
