/*
 * Picks the LogPrinter that receives Logger output. Both printers are created once when the class
 * loads. current stays null until getCurrent selects the Android printer by default or setMode
 * chooses one.
 */
package com.obtatec.framework.log;

import com.obtatec.framework.component.BaseApplication;

final class LogManager {
    private final static AndroidLogger androidLogger = new AndroidLogger();
    private final static OtherLogger otherLogger = new OtherLogger();
    private static LogPrinter current;

    public static LogPrinter getCurrent() {
        if (current == null) {
            current = androidLogger;
        }
        return current;
    }

    public static void setMode(int mode) {
        // Only the 0x01 bit counts: 0x11 selects the Android printer, while 0x10 or 0x100 on its
        // own selects the other printer.
        if ((mode & BaseApplication.MODE_ANDROID) == 0) {
            current = otherLogger;
        } else {
            current = androidLogger;
        }
    }

    public static LogPrinter getAndroidLogger() {
        return androidLogger;
    }

    public static LogPrinter getOtherLogger() {
        return otherLogger;
    }
}
