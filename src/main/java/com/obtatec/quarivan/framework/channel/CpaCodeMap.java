/*
 * Maps the ten CPA key strings to application-key values in a shared static HashMap that
 * ChannelCodeCache reads by the theme_name string, falling back to its own default when a key is
 * missing. The map is filled once when the class loads, and again whenever a caller finds it
 * empty, because the lookup in ChannelCodeCache clears it after each use.
 */
package com.obtatec.quarivan.framework.channel;

import java.util.HashMap;

final class CpaCodeMap {

    /**
     * This is a raw map, so callers cast its values to String. Code outside this class changes its
     * contents through clear() and repopulation.
     */
    static final HashMap cpaCodes = new HashMap();

    private CpaCodeMap() {
    }

    static {
        populateCpaCodes();
    }

    /**
     * put replaces any existing value for the same key, so calling this on a map that is already
     * full still leaves exactly ten entries rather than adding duplicates.
     */
    static void populateCpaCodes() {
        cpaCodes.put(CPA_01_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_02_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_03_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_04_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_05_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_06_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_07_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_08_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_09_KEY, "YOUR_CPA_APP_KEY");
        cpaCodes.put(CPA_10_KEY, "YOUR_CPA_APP_KEY");
    }

    private static final String DEFAULT_CODE = "YOUR_DEFAULT_APP_KEY";
    /**
     * These are constant variables inlined at compile time, which is why the static block above
     * can use them although they are declared after it. The same ten key strings appear in
     * ChannelRegistry.
     */
    private static final String CPA_01_KEY = "cpa_01";
    private static final String CPA_02_KEY = "cpa_02";
    private static final String CPA_03_KEY = "cpa_03";
    private static final String CPA_04_KEY = "cpa_04";
    private static final String CPA_05_KEY = "cpa_05";
    private static final String CPA_06_KEY = "cpa_06";
    private static final String CPA_07_KEY = "cpa_07";
    private static final String CPA_08_KEY = "cpa_08";
    private static final String CPA_09_KEY = "cpa_09";
    private static final String CPA_10_KEY = "cpa_10";
}
