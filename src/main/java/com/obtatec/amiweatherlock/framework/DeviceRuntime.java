/*
 * Process-wide singleton, created by DeviceRuntimeHolder on the first getInstance call, that
 * records device identity and mutable lock-screen state. The constructor classifies the device
 * once from Build fields, and later calls only read those flags. Lock-screen activities register
 * through setCurrentActivity and clearCurrentActivity. A handler and its context are stored here
 * for other components to post to and clear. Static fields hold values shared without an instance,
 * such as the camera component that LockscreenUtils.restoreCameraInfo fills in.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.obtatec.amiweatherlock.view.DefaultActivity;

import java.lang.reflect.Method;

public class DeviceRuntime {
    public static int statusCode = -1;
    /**
     * Declared volatile so that a write on one thread is visible to readers on other threads.
     */
    public static volatile boolean active = false;
    public static long timestamp;
    public static String cameraPackage;
    public static String cameraClass;

    private String tag = "RuntimeData";
    private DefaultActivity currentActivity;
    private Context context;
    private Handler handler;
    private boolean screenLockShown;
    private boolean paused;

    private boolean isLegacyDevice;
    private boolean isHwu;
    private boolean isGionee;

    public static int sdkLevel = 0;

    DeviceRuntime() {
        // A device counts as legacy if its name is one of four exact device names, or if it runs
        // API level 19, whatever its name.
        isLegacyDevice = Build.DEVICE.equals("mx2") || Build.DEVICE.equals("mx") ||
                Build.DEVICE.equals("m9") || Build.DEVICE.equals("mx3") || Build.VERSION.SDK_INT == 19;

        // Case-insensitive substring test, so a device name such as "GIONEE_X" also counts.
        isGionee = Build.DEVICE.toLowerCase().contains("GiONEE".toLowerCase());
        Log.d(tag, "RuntimeData " + Build.DEVICE);
        isHwu = Build.DEVICE.toLowerCase().contains("hwu");
    }

    public static DeviceRuntime getInstance() {
        return DeviceRuntimeHolder.deviceRuntime;
    }

    public String getSystemProperty(String key) {
        String ret;
        try {
            // Reaches android.os.SystemProperties through reflection. On any failure it prints the
            // stack trace and returns null, unlike the static LockscreenUtils version, which
            // returns an empty string.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Object SystemProperties_Instance = SystemProperties.newInstance();
            Method method = SystemProperties.getMethod("get", String.class);
            ret = (String)method.invoke(SystemProperties_Instance, key);
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = null;
        }
        return ret;
    }

    public void setHandlerContext(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public void setCurrentActivity(DefaultActivity activity) {
        // Only one lock activity is tracked, so registering a new one first finishes the previous
        // one.
        if (currentActivity != null) {
            currentActivity.finish();
        }
        currentActivity = activity;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public Handler getHandler() {
        return handler;
    }

    public void clearCurrentActivity(DefaultActivity activity) {
        // Clears the field only if the given activity is the one registered, so a late call from a
        // replaced activity leaves the newer one in place.
        if (activity.equals(currentActivity)) {
            currentActivity = null;
        }
    }

    public void setScreenLockShown(boolean screenLockShown) {
        this.screenLockShown = screenLockShown;
    }

    public Context getContext() {
        return context;
    }

    public void clearHandlerCallbacks() {
        if (handler != null) {
            // Remove any message and runnable in the queue
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isScreenLockShown() {
        return screenLockShown;
    }

    public boolean checkLegacyDevice() {
        return isLegacyDevice;
    }

    public boolean isHwuDevice() {
        return isHwu;
    }
    public boolean isLegacyDeviceAlt() {
        return isLegacyDevice;
    }

    public boolean isGioneeDevice() {
        return isGionee;
    }

    public void resetActivity() {
        if (currentActivity != null) {
            currentActivity.restoreUiAndFinish();
        }
    }

    public boolean hasNoActivity() {
        return currentActivity == null;
    }

    public boolean supportsNaviKeyguard() {
        String ret = getSystemProperty("ro.gn.navi.keyguard.app.support");
        LockLog.logWithTag(tag, "RuntimeData " + ret);
        // True only on a Gionee device whose property value contains "yes" in any case.
        return isGionee && ret != null && ret.toLowerCase().contains("yes");
    }

    public boolean isGioneeNonAmigo() {
        String ret = getSystemProperty("ro.build.display.id");
        return isGionee && (ret == null || !ret.toLowerCase().contains("amigo"));
    }

}
