/*
 * Holds app-wide state in one instance reached through getInstance: pause, debug, enabled and
 * config-loaded flags, the current city and pager, the data service, a Handler and the preference
 * storage. Three static atomic flags for busy, loading and pending are read and set through
 * instance methods. A static block checks once whether the device reports a smart bar. Helpers
 * reflectively call an ActionBar method and pick icon and preview bitmaps from the main
 * background, falling back to the manager's own bitmaps.
 */
package com.obtatec.quarivan;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;

import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.framework.h.Background;
import com.obtatec.quarivan.framework.h.MainBackgroundManager;
import com.obtatec.framework.image.BitmapUtils;
import com.obtatec.framework.network.NetworkCenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppRuntime {

    /**
     * Read from BuildFlags once, when the class loads.
     */
    public static final boolean FRAMEWORK_FLAG = BuildFlags.isEnabled();

    private static final String TAG = "AppRuntime";

    private static final boolean DEBUG_ENABLED = true;

    private static final boolean HAS_SMART_BAR;

    static {
        // Looks up a static hasSmartBar method on android.os.Build by reflection; if the lookup or
        // call fails, the device name decides: mx2 gives true and every other name keeps false.
        boolean hasSmartBar = false;
        try {
            Class<?> clazz = Class.forName("android.os.Build");
            Method hasSmartBarMethod = clazz.getMethod("hasSmartBar");
            // Invoked with a null receiver, so the method must be static and return a Boolean.
            hasSmartBar = (Boolean) hasSmartBarMethod.invoke(null);
        } catch (SecurityException e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        } catch (NoSuchMethodException e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        } catch (ClassNotFoundException e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        } catch (IllegalArgumentException e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        } catch (IllegalAccessException e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        } catch (InvocationTargetException e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        } finally {
            // Assigning in finally gives the final field its value on every path through the
            // block.
            HAS_SMART_BAR = hasSmartBar;
        }
    }

    /**
     * Calls setActionBarViewCollapsable on the given action bar when ActionBar declares it; any
     * reflection failure is ignored, so elsewhere the call does nothing.
     */
    public static void setActionBarCollapsable(ActionBar actionBar, boolean collapsable) {
        try {
            Class<?> clazz = Class.forName("android.app.ActionBar");
            Method setActionBarViewCollapsableMethod = clazz.getMethod(
                    "setActionBarViewCollapsable", boolean.class);
            setActionBarViewCollapsableMethod.invoke(actionBar, collapsable);
        }catch (SecurityException e) {
            // ignore
        }catch (NoSuchMethodException e) {
            // ignore
        }catch (ClassNotFoundException e) {
            // ignore
        }catch (IllegalArgumentException e) {
            // ignore
        }catch (IllegalAccessException e) {
            // ignore
        }catch (InvocationTargetException e) {
            // ignore
        }
    }

    /**
     * Returns the single instance held by InstanceHolder.
     */
    public static AppRuntime getInstance() {
        return InstanceHolder.instance;
    }

    public static boolean hasSmartBar() {
        return HAS_SMART_BAR;
    }

    /**
     * Static atomics, so every caller shares these flags and a set on one thread is seen by a get
     * on another.
     */
    private final static AtomicBoolean pendingFlag = new AtomicBoolean(false);
    private final static AtomicBoolean loadingFlag = new AtomicBoolean(false);
    private final static AtomicBoolean busyFlag = new AtomicBoolean(false);

    /**
     * Starts true; ListTouchListener clears it after telling the pages the index was shown.
     */
    private boolean enabled = true;
    private boolean debugging = false;
    /**
     * Volatile, so a markConfigLoaded call on another thread is seen by isConfigLoaded.
     */
    private volatile boolean configLoaded = false;
    private SourcePagerAdapter currentPager = null;
    private String currentCity = null;
    private int count;

    private DataService dataService;

    private PreferenceStorage config;

    private boolean paused = false;

    private long timestamp = 0;

    private Handler handler;

    /**
     * new Handler() binds to the constructing thread's looper, so construction needs a thread with
     * a Looper; configLoaded starts from the stored auth-dialog preference.
     */
    AppRuntime() {
        this.handler = new Handler();
        this.config = new PreferenceStorage(NetworkCenter.getInstance().getContext());
        configLoaded = config.isAuthDialog();
    }

    public void setDebugging(boolean debugging) {
        this.debugging = debugging;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Only sets true; no method here clears the flag.
     */
    public void markConfigLoaded() {
        this.configLoaded = true;
    }

    public void setDataService(DataService service) {
        this.dataService = service;
    }

    /**
     * These setters and getters act on the shared static atomics, not on per-instance state.
     */
    public void setBusyFlag(boolean flag) {
        busyFlag.set(flag);
    }

    public void setLoadingFlag(boolean flag) {
        loadingFlag.set(flag);
    }

    public void setPendingFlag(boolean flag) {
        pendingFlag.set(flag);
    }

    public void setCurrentPager(SourcePagerAdapter pager) {
        this.currentPager = pager;
    }

    public void setCurrentCity(String city) {
        this.currentCity = city;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isConfigLoaded() {
        return this.configLoaded;
    }

    public boolean isDebugging() {
        return this.debugging;
    }

    public DataService getDataService() {
        return this.dataService;
    }

    public boolean isBusyFlag() {
        return busyFlag.get();
    }

    public boolean isLoadingFlag() {
        return loadingFlag.get();
    }

    public boolean isPendingFlag() {
        return pendingFlag.get();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public SourcePagerAdapter getCurrentPager() {
        return currentPager;
    }

    public PreferenceStorage getConfig() {
        return config;
    }

    public int getCount() {
        return count;
    }

    /**
     * Converts the main background's bitmap when a background exists, and otherwise the manager's
     * main bitmap.
     */
    public Drawable getIconDrawable() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        Background mainBackground = manager.getMainBackground();
        if (mainBackground != null) {
            return BitmapUtils.bitmapToDrawable(mainBackground.getBitmap());
        } else {
            return BitmapUtils.bitmapToDrawable(manager.getMainBitmap());
        }
    }

    /**
     * Makes the same choice as getIconDrawable but returns the bitmap itself.
     */
    public Bitmap getIconBitmap() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        Background mainBackground = manager.getMainBackground();
        if (mainBackground != null) {
            return mainBackground.getBitmap();
        } else {
            return manager.getMainBitmap();
        }
    }

    /**
     * Uses preview bitmaps, with the same background-first fallback.
     */
    public Drawable getSecondaryDrawable() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        Background mainBackground = manager.getMainBackground();
        if (mainBackground != null) {
            return BitmapUtils.bitmapToDrawable(mainBackground.getPreviewBitmap());
        } else {
            return BitmapUtils.bitmapToDrawable(manager.getPreviewBitmap());
        }
    }

    public Bitmap getSecondaryBitmap() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        Background mainBackground = manager.getMainBackground();
        if (mainBackground != null) {
            return mainBackground.getPreviewBitmap();
        } else {
            return manager.getPreviewBitmap();
        }
    }

    /**
     * Does nothing until setDataService supplies a service; force passes straight to the widget
     * refresh.
     */
    public void forwardToService(boolean force) {
        DataService service = getDataService();
        if (service != null) {
            service.updateWidgets(force);
        }
    }

    /**
     * Returns the Handler made in the constructor, bound to that thread's looper.
     */
    public Handler getHandler() {
        return handler;
    }
}
