/*
 * Holds one shared Context in a volatile static field, so writes are visible across threads.
 */
package com.obtatec.quarivan;

import android.content.Context;

public class AppContextHolder {
    public static volatile Context context = null;
}
