/*
 * Holds ten equal private string constants in a class whose private constructor blocks
 * instantiation. Because they are private, only this class can read them. The map that resolves
 * CPA keys is built separately, in CpaCodeMap.
 */
package com.obtatec.quarivan.framework.channel;

final class CpaCodeConstants {

    private CpaCodeConstants() {
    }

    private static final String CPA_CODE_1 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_2 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_3 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_4 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_5 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_6 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_7 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_8 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_9 = "YOUR_CPA_APP_KEY";
    private static final String CPA_CODE_10 = "YOUR_CPA_APP_KEY";
}
