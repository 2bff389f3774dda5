/*
 * Stand-in for the GDT ad SDK's logger (an SDK no registry serves): writes to the Android log.
 */
package com.qq.e.comm.util;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("GDT", message);
    }
}
