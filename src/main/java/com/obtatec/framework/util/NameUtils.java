/*
 * Display and lookup forms of city and province names.
 */
package com.obtatec.framework.util;

public final class NameUtils {

    private NameUtils() {
    }

    public static String formatName(String name) {
        return StringUtils.capitalize(name);
    }

    /**
     * An untranslated name is shown in its display form too.
     */
    public static String formatFallbackName(String name) {
        return StringUtils.capitalize(name);
    }

    public static String normalizeName(String name) {
        return StringUtils.uncapitalize(name);
    }

    public static boolean isNull(String name) {
        return StringUtils.isNull(name);
    }

    /**
     * Where the suffix of "city(province)-suffix" starts: the first dash outside the parentheses,
     * or -1 when there is none.
     */
    public static int suffixStart(String name) {
        int split = name.indexOf("-");
        int open = name.indexOf("(");
        int close = name.indexOf(")");
        if (open >= 0 && open < split && split < close) {
            split = name.indexOf("-", close);
        }
        return split;
    }
}
