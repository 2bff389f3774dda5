/*
 * Stand-in for the GDT ad SDK's string helper (an SDK no registry serves).
 */
package com.qq.e.comm.util;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
