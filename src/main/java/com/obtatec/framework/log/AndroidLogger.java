/*
 * LogPrinter that sends every message to the Android debug log through Log.d, with or without a
 * throwable.
 */
package com.obtatec.framework.log;

import android.util.Log;

final class AndroidLogger implements LogPrinter {

    AndroidLogger() {
    }

    @Override
    public void print(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void print(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }
}
