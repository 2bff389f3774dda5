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
}
