/*
 * Null-tolerant string helpers; emptiness is judged by toString, so any object whose text is ""
 * counts as empty.
 */
package com.taobao.munion.util;

public class StringUtils {

    public static boolean isEmpty(final Object text) {
        return text == null || text.toString().length() == 0;
    }


    public static boolean isNotEmpty(final Object text) {
        return !isEmpty(text);
    }

    public static String toStringOrEmpty(final Object obj) {
        return obj == null ? "" : obj.toString();
    }


    /**
     * Null elements are appended as "null".
     */
    public static String concat(final Object... objs) {
        final StringBuilder sb = new StringBuilder();
        for (final Object o : objs) {
            sb.append(o);
        }
        return sb.toString();
    }
}
