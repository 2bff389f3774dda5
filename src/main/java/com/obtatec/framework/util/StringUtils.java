/*
 * Null-safe string checks and the name forms the city search and translation code compare with.
 */
package com.obtatec.framework.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }

    public static boolean isEmpty(String s) {
        return isNull(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isNull(s);
    }

    /**
     * False for null, "" and text of blanks only.
     */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * The search form of a key: lower case, without surrounding blanks; null stays null.
     */
    public static String normalize(String s) {
        return s == null ? null : s.toLowerCase().trim();
    }

    /**
     * The same search form as normalize, which the callers compare with lower-cased, trimmed names.
     */
    public static String trim(String s) {
        return normalize(s);
    }

    /**
     * First letter upper case; null and "" come back unchanged.
     */
    public static String capitalize(String s) {
        return isNull(s) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String uncapitalize(String s) {
        return isNull(s) ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
