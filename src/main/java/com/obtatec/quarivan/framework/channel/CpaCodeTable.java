/*
 * Maps the ten cpa install channel names to the code ChannelHelper stores, in a static HashMap
 * that class loading fills and ChannelHelper.lookupCpaCode clears after each read. Every entry
 * holds the same value, "YOUR_CPA_APP_KEY".
 */
package com.obtatec.quarivan.framework.channel;

import java.util.HashMap;

/**
 * [cpa code and channel table].<br />
 */
final class CpaCodeTable {

    static final HashMap codeTable = new HashMap();

    /**
     * The same string that ChannelHelper.lookupCpaCode returns when the install channel is not in
     * codeTable.
     */
    private final static String defaultCode = "YOUR_DEFAULT_APP_KEY";

    static {
        init();
    }

    private CpaCodeTable() {
    }

    /**
     * Refills the table after a clear; put replaces equal keys, so repeated calls leave ten
     * entries.
     */
    static void init() {
        codeTable.put(cpaKey01, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey02, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey03, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey04, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey05, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey06, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey07, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey08, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey09, "YOUR_CPA_APP_KEY");
        codeTable.put(cpaKey10, "YOUR_CPA_APP_KEY");
    }

    // CPA key一共10个
    private static final String cpaKey01 = "cpa_01";
    private static final String cpaKey02 = "cpa_02";
    private static final String cpaKey03 = "cpa_03";
    private static final String cpaKey04 = "cpa_04";
    private static final String cpaKey05 = "cpa_05";
    private static final String cpaKey06 = "cpa_06";
    private static final String cpaKey07 = "cpa_07";
    private static final String cpaKey08 = "cpa_08";
    private static final String cpaKey09 = "cpa_09";
    private static final String cpaKey10 = "cpa_10";

}
