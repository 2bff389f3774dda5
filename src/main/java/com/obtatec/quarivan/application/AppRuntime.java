/*
 * Holds process-wide weather UI state in one lazily created instance reached through getInstance.
 * That state covers refresh, network, data, location and theme readiness flags, the current page,
 * date, weather adapter and data service, plus a main-looper Handler. Most members are plain
 * setters and getters with no checks, so each value is whatever the last caller stored. Static
 * initialization probes once for a smart bar by reflection. The background getters ask
 * MainBackgroundManager on every call rather than caching a bitmap.
 */
package com.obtatec.quarivan.application;

import lorrotia.app.AmigoActionBar;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.SourcePaperAdapter;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.framework.background.IBackgroundController;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.graphics.BitmapUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppRuntime {
    private static final String TAG = "AppRuntime";
    private static final boolean DEBUG = true;

    /**
     * Read once when the class is initialized, so later changes to the feature flag are not seen
     * here.
     */
    public static final boolean standaloneVersion = FeatureFlags.isStandaloneVersion();
    /**
     * Set only by the static block below and fixed for the life of the process.
     */
    private static final boolean hasSmartBar;

    /**
     * These three flags are static and atomic, unlike the other state, so each set and get is
     * atomic. With a single instance they behave like instance state.
     */
    private final static AtomicBoolean weatherDataReady = new AtomicBoolean(false);
    private final static AtomicBoolean locationReady = new AtomicBoolean(false);
    private final static AtomicBoolean themeReady = new AtomicBoolean(false);

    private long startTime = 0;
    /**
     * Volatile, so a markDataLoaded on one thread is seen by readers on other threads. The
     * constructor seeds it from the stored network-authorization setting.
     */
    private volatile boolean dataLoaded = false;
    private boolean refreshing = false;
    private boolean networkAvailable = false;
    private int pageIndex;
    private SourcePaperAdapter weatherInfo = null;
    private DataService dataService;
    /**
     * Bound to the main looper, so runnables posted through getHandler run on the UI thread
     * whichever thread posts them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean zero = false;
    private boolean pendingUpdate = false;
    private long lastUpdateTime;
    private String currentDate;
    private WeatherPrefStorage configManager;

    static {
        boolean localResult = false;
        try {
            final Class<?> buildClass = Class.forName("android.os.Build");
            final Method hasSmartBarMethod = buildClass.getMethod("hasSmartBar");
            localResult = (Boolean) hasSmartBarMethod.invoke(null);
        } catch (final SecurityException e) { // NOPMD
            if (Build.DEVICE.equals("mx2")) {
                localResult = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                localResult = false;
            }
        } catch (final NoSuchMethodException e) { // NOPMD
            if (Build.DEVICE.equals("mx2")) {
                localResult = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                localResult = false;
            }
        } catch (final ClassNotFoundException e) { // NOPMD
            if (Build.DEVICE.equals("mx2")) {
                localResult = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                localResult = false;
            }
        } catch (final IllegalArgumentException e) { // NOPMD
            if (Build.DEVICE.equals("mx2")) {
                localResult = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                localResult = false;
            }
        } catch (final IllegalAccessException e) { // NOPMD
            if (Build.DEVICE.equals("mx2")) {
                localResult = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                localResult = false;
            }
        } catch (final InvocationTargetException e) { // NOPMD
            if (Build.DEVICE.equals("mx2")) {
                localResult = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                localResult = false;
            }
        }

        hasSmartBar = localResult;
    }

    /**
     * Package-private, so only AppRuntimeHolder creates it. It formats the current time with
     * DataUtils' default date format into currentDate and builds preference storage from the
     * NetworkUtil context at the first getInstance.
     */
    AppRuntime() {
        currentDate = DataUtils.getDateFormat(null).format(new Date(System.currentTimeMillis()));
        configManager = new WeatherPrefStorage(AppComponents.appContext);
        dataLoaded = configManager.isAuthNetConnect();
    }

    /**
     * Looks up setActionBarViewCollapsable(boolean) on android.app.ActionBar and invokes it on the
     * given bar. Every reflection failure is swallowed, including an argument-type mismatch, so
     * the call is then a no-op.
     */
    public static void setActionBarCollapsable(final AmigoActionBar actionBar, boolean visible) {
        try {
            Method method = Class.forName("android.app.ActionBar").getMethod("setActionBarViewCollapsable", Boolean.TYPE);
            method.invoke(actionBar, visible);
        } catch (final SecurityException e) { // NOPMD
        } catch (final NoSuchMethodException e) { // NOPMD
        } catch (final ClassNotFoundException e) { // NOPMD
        } catch (final IllegalArgumentException e) { // NOPMD
        } catch (final IllegalAccessException e) { // NOPMD
        } catch (final InvocationTargetException e) { // NOPMD
        }
    }

    /**
     * The holder class is initialized on the first call, so the instance is built lazily and
     * exactly once. The JVM's class-initialization locking means concurrent first calls still see
     * one instance.
     */
    public static AppRuntime getInstance() {
        return AppRuntimeHolder.runtime;
    }

    public static boolean hasSmartBar() {
        return hasSmartBar;
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }

    public void setRefreshing(boolean refresh) {
        refreshing = refresh;
    }

    public void setWeatherDataReady(boolean flag) {
        weatherDataReady.set(flag);
    }

    public void setLocationReady(boolean flag) {
        locationReady.set(flag);
    }

    public void setThemeReady(boolean flag) {
        themeReady.set(flag);
    }

    /**
     * Forwards to DataService.refreshWidget only after setDataService has supplied a service;
     * before that the call does nothing.
     */
    public void setServiceFlag(boolean flag) {
        if (dataService != null) {
            dataService.updateWidgets(flag);
        }
    }

    public void setZero(boolean flag) {
        zero = flag;
    }

    public void setPendingUpdate(boolean flag) {
        pendingUpdate = flag;
    }

    public void setNetworkAvailable(boolean flag) {
        networkAvailable = flag;
    }

    public void setCurrentDate(String date) {
        currentDate = date;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setWeatherInfo(SourcePaperAdapter weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public boolean isZero() {
        return zero;
    }

    public void setLastUpdateTime(long time) {
        lastUpdateTime = time;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    /**
     * Uses the main controller's blurred frame when one exists, otherwise the manager's fallback
     * bitmap. getBackgroundDrawable below wraps the same choice in a Drawable.
     */
    public Bitmap getBackgroundBitmap() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        if (controller != null) {
            return controller.getPreviewSnapshot();
        }

        return manager.getBlurBitmap();
    }

    public Drawable getBackgroundDrawable() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        if (controller != null) {
            return BitmapUtils.toDrawable(controller.getPreviewSnapshot());
        }

        return BitmapUtils.toDrawable(manager.getBlurBitmap());
    }

    /**
     * The custom variants use the controller's thumbnail instead, and fall back to the manager's
     * default bitmap rather than the fallback one.
     */
    public Drawable getCustomBackgroundDrawable() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        if (controller != null) {
            return BitmapUtils.toDrawable(controller.getSnapshot());
        }

        return BitmapUtils.toDrawable(manager.getDefaultBitmap());
    }

    public Bitmap getCustomBackgroundBitmap() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        if (controller != null) {
            return controller.getSnapshot();
        }

        return manager.getDefaultBitmap();
    }

    public boolean isPendingUpdate() {
        return pendingUpdate;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * One-way: nothing in this class sets dataLoaded back to false after the constructor.
     */
    public void markDataLoaded() {
        dataLoaded = true;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public SourcePaperAdapter getWeatherInfo() {
        return weatherInfo;
    }

    public boolean isWeatherDataReady() {
        return weatherDataReady.get();
    }

    public boolean isLocationReady() {
        return locationReady.get();
    }

    public boolean isThemeReady() {
        return themeReady.get();
    }

    public WeatherPrefStorage getConfigManager() {
        return configManager;
    }

    public DataService getDataService() {
        return dataService;
    }
}
