/*
 * Application base that stores itself in a static field from its constructor, before onCreate
 * runs, so AppConstants can read it during startup. onCreate then sets the log mode and logs build
 * fields of the device. The MODE_ constants are bit flags: ANDROID, VERBOSE and DEBUG share 0x01,
 * while FILE and NETWORK use separate bits.
 */
package com.obtatec.framework.component;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.obtatec.framework.log.Logger;
import com.obtatec.quarivan.AppContextHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";

    /**
     * Flags combine with |; LogManager.setMode tests only the 0x01 bit, so MODE_FILE |
     * MODE_ANDROID = 0x11 still selects the Android printer.
     */
    public static final int MODE_NONE = 0x00;
    public static final int MODE_ANDROID = 0x01;
    public static final int MODE_VERBOSE = MODE_ANDROID;
    public static final int MODE_DEBUG = MODE_ANDROID;
    public static final int MODE_FILE = 0x10;
    public static final int MODE_NETWORK = 0x0100;
    /**
     * Package-private so AppConstants in the same package can read it; it is non-null once the
     * application object has been constructed.
     */
    static BaseApplication instance;

    public BaseApplication() {
        setInstance(this);
    }
    
    /**
     * Runs the getprop shell command for one property and returns the first line of its output,
     * read as UTF-8. Returns null when the command cannot start or reading fails, and also when
     * the output has no lines, since readLine then returns null.
     */
    private String getProp(String propName) {
        BufferedReader inputBuffer = null;
        try {
            String line;
            Process p;
            p = Runtime.getRuntime().exec("getprop " + propName);
            inputBuffer = new BufferedReader(new InputStreamReader(
                    p.getInputStream(), "utf-8"), 1024);
            line = inputBuffer.readLine();
            if (inputBuffer != null) {
                inputBuffer.close();
            }
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (inputBuffer != null) {
                try {
                    inputBuffer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Once attached, the application is the context that AppConstants falls back on.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.context = this;
    }

    public static void setInstance(BaseApplication i) {
        instance = i;
    }

    public final void setLogMode(int mode) {
        Logger.setMode(mode);
    }

    public final void setDebugMode(int mode) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logger.verbose is gated by LOG_VERBOSE, so the build fields below reach the log only
        // while that flag is on.
        setLogMode(MODE_VERBOSE);
        Logger.verbose(TAG, "brand " + Build.BRAND);
        Logger.verbose(TAG, "device " + Build.DEVICE);
        Logger.verbose(TAG, "product " + Build.PRODUCT);
        Logger.verbose(TAG, "version 1 " + Build.VERSION.RELEASE);
        Logger.verbose(TAG, "version  2 " + Build.VERSION.SDK_INT);
        Logger.verbose(TAG, "serial " + Build.SERIAL);
        Logger.verbose(TAG, "type " + Build.TYPE);
        Logger.verbose(TAG, "manufacturer " + Build.MANUFACTURER);
        Logger.verbose(TAG, "model " + Build.MODEL);
        Logger.verbose(TAG, "hardware " + Build.HARDWARE);
    }
}
