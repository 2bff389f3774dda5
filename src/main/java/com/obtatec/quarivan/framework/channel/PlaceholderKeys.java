/*
 * Holds ten private string constants, each equal to the value CpaCodeTable.init stores for every
 * cpa key; the private constructor keeps the class from being instantiated.
 */
package com.obtatec.quarivan.framework.channel;

/**
 * [cpa code keys].<br />
 */
final class PlaceholderKeys {

    /**
     * The numbering 01 to 10 follows the cpa_01 to cpa_10 keys of CpaCodeTable, though all ten
     * values are identical.
     */
    private static final String placeholderCpa01 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa02 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa03 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa04 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa05 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa06 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa07 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa08 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa09 = "YOUR_CPA_APP_KEY";
    private static final String placeholderCpa10 = "YOUR_CPA_APP_KEY";

    private PlaceholderKeys() {
    }
}
