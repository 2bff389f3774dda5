/*
 * Holds shared lock-screen state in one instance reached through getInstance. That state covers a
 * Handler and Context stored by attach, the screen and keyguard flags, and at most one tracked
 * DefaultActivity, where setting a new one finishes the old. Device checks use Build fields read
 * at construction plus system properties read by reflection.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.obtatec.amiweatherlock.view.DefaultActivity;

import java.lang.reflect.Method;

public class WallpaperState {
    
    /**
     * These statics are shared across instances; isUpdating is volatile so a write on one thread
     * is seen by others, and cachedWeatherCode starts at -1.
     */
    public static long lastUpdateMillis;
    public static int weatherCode;
    public static String lastWeatherDescription;
    public static String lastCityName;
    public static volatile boolean isUpdating = false;
    public static int cachedWeatherCode = -1;
    
    private String TAG = "RuntimeData";
    /**
     * True for any of the four listed device codenames, and also on every device running API level
     * 19.
     */
    private boolean meizuDevice = Build.DEVICE.equals("mx2")
            || Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")
            || Build.DEVICE.equals("mx3") || Build.VERSION.SDK_INT == 19;

    private boolean vendorDevice = Build.DEVICE.toLowerCase().contains("GiONEE".toLowerCase());
    
    private boolean hwuDevice = Build.DEVICE.toLowerCase().contains("hwu");
    private boolean screenOn;
    private boolean keyguardShowing;
    private Context serviceContext;
    private Handler handler;
    private DefaultActivity activity;
    
    WallpaperState() {
    }

    public static WallpaperState getInstance() {
        return RuntimeDataHolder.runtimeData;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public Handler getHandler() {
        return handler;
    }
    
    /**
     * A null token removes every pending callback and message but keeps the handler reference;
     * before attach this does nothing.
     */
    public void clearHandler() {
    	if (handler != null) {
    		handler.removeCallbacksAndMessages(null);
    	}
    }

    public boolean isKeyguardShowing() {
        return keyguardShowing;
    }
    
    public boolean isMeizuDevice() {
        return meizuDevice;
    }
    
    public boolean isHwuDevice() {
        return hwuDevice;
    }
    
    public boolean isVendorDevice() {
        return vendorDevice;
    }
    
    public void finishDefaultActivity() {
        if (null != activity) {
            activity.restoreUiAndFinish();
        }
    }
    
    public boolean hasNoActivity() {
        return null == activity;
    }
    
    public boolean isNaviKeyguardSupported() {
        String keyguardProp = getSystemProperty("ro.gn.navi.keyguard.app.support");
        Logger.d(TAG, "RuntimeData " + keyguardProp);
        return vendorDevice && keyguardProp != null && keyguardProp.toLowerCase().contains("yes");
    }
    
    /**
     * False when not a vendor device or when the display id property is missing; otherwise true
     * only if the id lacks the checked substring.
     */
    public boolean isNonStockBuild() {
        String buildDisplayId = getSystemProperty("ro.build.display.id");
        return vendorDevice && buildDisplayId != null && !buildDisplayId.toLowerCase().contains("amigo");
    }

    public void attach(Handler handler, Context serviceContext) {
        this.handler = handler;
        this.serviceContext = serviceContext;
    }

    /**
     * Finishes any previously tracked activity before replacing it, so only one is held at a time.
     */
    public void setActivity(DefaultActivity newActivity) {
        if (null != activity) {
            activity.finish();
        }
        activity = newActivity;
    }
    
    /**
     * Clears only when the caller is the tracked activity, so a late call from an older activity
     * cannot drop a newer one; theActivity must be non-null.
     */
    public void clearActivity(DefaultActivity theActivity) {
        if (theActivity.equals(activity)) {
            activity = null;
        }
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public void setKeyguardShowing(boolean showing) {
        keyguardShowing = showing;
    }

    public Context getServiceContext() {
        return serviceContext;
    }
    
    /**
     * Calls android.os.SystemProperties.get(String) through reflection; any exception, from class
     * lookup to invocation, is swallowed and yields null.
     */
    public String getSystemProperty(String key) {
        String propValue = null;
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Object instance = props.newInstance();
            Method mtd = props.getMethod("get", new Class[]{String.class});
            propValue = (String) mtd.invoke(instance, new Object[]{key});
        } catch (Exception e) {
        }
        return propValue;
    }
    
    public boolean isMeizuModel() {
        return meizuDevice;
    }
}
