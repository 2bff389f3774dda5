/*
 * Stand-in for the cmcm ad SDK's logger (an SDK no registry serves): writes to the Android log.
 */
package com.cmcm.adsdk.utils.log;

import android.util.Log;

public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
