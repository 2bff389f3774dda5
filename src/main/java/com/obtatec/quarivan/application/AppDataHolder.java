/*
 * Keeps the app's shared runtime state in one instance, reached through getInstance(), which
 * returns the object AppRuntimeHolder builds on first use. Most members are plain flags and values
 * that other components set and read. The loading and settled flags live in static AtomicBooleans,
 * and initialized, userPresent and coverUpdatePending are volatile for access across threads. The
 * background getters choose between the main background controller's snapshots and the manager's
 * stored bitmaps. Static helpers call platform methods by reflection, open URLs and start
 * components by name.
 */
package com.obtatec.quarivan.application;

import lorrotia.app.AmigoActionBar;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.SourcePaperHost;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.background.IBackgroundController;
import com.obtatec.quarivan.framework.background.MainBackgroundManager;
import com.obtatec.framework.component.ActivityStack;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.graphics.BitmapUtils;
import com.obtatec.framework.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runtime state shared across the application.
 */
public final class AppDataHolder {
    private static final String TAG = "AppRuntime";
    private static final boolean DEBUG = true;

    private long updateTime = 0l;
    private int stateCode;
    private volatile boolean initialized = false;
    private boolean autoLocation = false;
    private boolean pendingRefresh = false;
    private String timeString;
    private com.obtatec.quarivan.city.WeatherPrefStorage settings;
    private DataService dataService;
    private SourcePaperHost callback = null;
    /**
     * Bound to the main looper, so posted work runs on the UI thread even when this instance is
     * first built on AppInitThread. That thread prepares no Looper, so a plain new Handler() there
     * would throw.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private long timestamp;
    private boolean zeroFlag = false;
    private boolean pendingSwitch = false;
    private boolean forceFlag = false;
    private boolean dbUpgradeDone = false;
    /** Cleared when the screen goes off, set again when the user unlocks (WeatherBroadcastReceiver). */
    private volatile boolean userPresent = true;
    /** Set when a cover picture is to be fetched while the service is away; DataService takes it on start. */
    private volatile boolean coverUpdatePending = false;
    
    /**
     * Static, so every instance shares the loading and settled flags even though they are reached
     * through instance methods; AtomicBoolean makes each set visible to other threads at once.
     */
    private static final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    private static final AtomicBoolean settledFlag = new AtomicBoolean(false);


    private static final boolean hasSmartBar;
    /**
     * Takes its value from AppConfig.isAutoRefreshDisabled() when the class is initialized.
     */
    public static final boolean debugEnabled;
    static {
        debugEnabled = AppConfig.isAutoRefreshDisabled();
        boolean b = false;
        try {
            // Looks up a static no-argument hasSmartBar() on android.os.Build by reflection and,
            // on success, uses its Boolean result as is.
            Class<?> klass = Class.forName("android.os.Build");
            Method m = klass.getMethod("hasSmartBar");
            b = (Boolean)m.invoke(null);
        } catch (SecurityException e) {
            // If the reflective lookup or call fails in any of the caught ways, the device name
            // decides: "mx2" gives true, and every other name, "mx" and "m9" included, leaves the
            // initial false.
            if (Build.DEVICE.equals("mx2")) {
                b = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                b = false;
            }
        } catch (NoSuchMethodException e) {
            if (Build.DEVICE.equals("mx2")) {
                b = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                b = false;
            }
        } catch (ClassNotFoundException e) {
            if (Build.DEVICE.equals("mx2")) {
                b = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                b = false;
            }
        } catch (IllegalArgumentException e) {
            if (Build.DEVICE.equals("mx2")) {
                b = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                b = false;
            }
        } catch (IllegalAccessException e) {
            if (Build.DEVICE.equals("mx2")) {
                b = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                b = false;
            }
        } catch (InvocationTargetException e) {
            if (Build.DEVICE.equals("mx2")) {
                b = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                b = false;
            }
        } finally {
            // Assigned once, in finally, so the static final field receives b on every path out of
            // the try.
            hasSmartBar = b;
        }
    }

	public static void setActionBarCollapsable(
			final AmigoActionBar actionBar, final boolean b) {
		try {
			// Calls setActionBarViewCollapsable(boolean), declared on android.app.ActionBar, on
			// the given bar. Every reflective failure is swallowed, so where the method does not
			// exist the call does nothing.
			Class<?> actionBarClass = Class.forName("android.app.ActionBar");
			Method setActionBarViewCollapsable = actionBarClass.getMethod(
					"setActionBarViewCollapsable", boolean.class);
			setActionBarViewCollapsable.invoke(actionBar, b);
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		} catch (ClassNotFoundException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	public static void startComponent(final Context context,
			final String packegeName, final String className) {
		// Starts the activity named by package and class through an explicit Intent. Unlike
		// openUrl, nothing is caught here, so a failure to start reaches the caller.
		final ComponentName cn = new ComponentName(packegeName, className);
		final Intent intent = new Intent();
		intent.setComponent(cn);
		context.startActivity(intent);
	}

	public static void openUrl(final Context context, final String url) {
		// Does nothing for a null context or for a url that StringUtils.isNull reports.
		if (context == null || StringUtils.isNull(url)) {
			return;
		}
		String realUrl = url;
		if (!url.startsWith("http")) {
			realUrl = "http://" + url;
		}
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(realUrl));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No Browser application, ignore.
		}
	}

    /**
     * AppRuntimeHolder builds this object. The constructor reads AppComponents.appContext for the
     * preference storage, so the first getInstance() must come after that context is set.
     * initialized starts from the stored isAuthNetConnect() value, and timeString starts from the
     * current time formatted by DataUtils.createGmt8Format.
     */
    AppDataHolder() {
        timeString = DataUtils.createGmt8Format(null).format(new Date(System.currentTimeMillis()));
        settings = new com.obtatec.quarivan.city.WeatherPrefStorage(AppComponents.appContext);
        initialized = settings.isAuthNetConnect();
    }
    
    public static AppDataHolder getInstance() {
        // The JVM initializes AppRuntimeHolder once, on first access, so every call returns the
        // same instance; that first access also builds the AppRuntime held beside it.
        return AppRuntimeHolder.instance;
    }

    public static boolean hasSmartBar() {
        return hasSmartBar;
    }
    
    public DataService getDataService() {
        return dataService;
    }
    
    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }
    
    public long getUpdateTime() {
        return updateTime;
    }
    
    public void setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
    }
    
    public void setZeroFlag(boolean zeroFlag) {
        this.zeroFlag = zeroFlag;
    }

    public void setPendingSwitch(boolean pendingSwitch) {
        this.pendingSwitch = pendingSwitch;
    }
    
    public void setAutoLocation(boolean autoLocation) {
        this.autoLocation = autoLocation;
    }
    
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }
    
    public void setLoading(boolean loading) {
        loadingFlag.set(loading);
    }
    
    public void setSettled(boolean settled){
    	settledFlag.set(settled);
    }

    public com.obtatec.quarivan.city.WeatherPrefStorage getSettings() {
        return settings;
    }
    
    /**
     * Forwards to DataService.updateWidgets only after setDataService has registered a service;
     * before that, or after it is set back to null, the call does nothing.
     */
    public void setDataServiceEnabled(boolean enabled) {
        if (dataService != null) {
            dataService.updateWidgets(enabled);
        }
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public void setCallback(SourcePaperHost callback) {
        this.callback = callback;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public boolean isZero() {
        return zeroFlag;
    }

    /**
     * 获取城市的天气数值
     * @param key 城市key
     * @param which -1表示当天，否则表示第几天
     * @return 当前的天气数值，不存在城市数据或对应那天的数据时返回-1
     */
    public int getWeatherValue(String key, int which) {
        WeatherData weatherData = ForecastDataManager.getInstance().findForecast(key);
        if (weatherData != null) {
            if(which == -1 && weatherData.getDayWeather(1) == null)
            	return -1;
            if(which != -1 && weatherData.getDayWeather(which) == null)
                    return -1;
            // The -1 case reads day 1 and, like every day other than 1, returns the night priority
            // code; only which == 1 returns the primary code. For example, which = -1 and which =
            // 3 give the night codes of days 1 and 3, which = 1 gives the primary code of day 1,
            // and a missing day gives -1.
            return which == 1 ? weatherData.getDayWeather(which).getDailyIndexInfo().getPrimaryStateCode()
                    : weatherData.getDayWeather(which == -1 ? 1 : which)
                            .getDailyIndexInfo().getNightPriorityStateCode();
        } else
            return -1;
    }

    public boolean isPushLaunch(Intent intent) {
       // True only when the traffic alert dialog setting is off, ActivityStack reports state 1,
       // and the intent carries at least one of push_jump, pressure_flag or manual_push_jump set
       // to true; absent extras count as false.
       return !getSettings().isTrafficAlertDialog()
                && ActivityStack.getInstance().getState() == 1
                && (intent.getBooleanExtra("push_jump", false) || intent.getBooleanExtra(
                        "pressure_flag", false) || intent.getBooleanExtra(
                        "manual_push_jump", false));
    }

    /**
     * Set by the weather database once it has moved its tables to the current version.
     */
    public void setDbUpgradeDone(boolean dbUpgradeDone) {
        this.dbUpgradeDone = dbUpgradeDone;
    }

    public void setUserPresent(boolean userPresent) {
        this.userPresent = userPresent;
    }

    public boolean isUserPresent() {
        return userPresent;
    }

    public void setCoverUpdatePending(boolean coverUpdatePending) {
        this.coverUpdatePending = coverUpdatePending;
    }

    public boolean isCoverUpdatePending() {
        return coverUpdatePending;
    }

    public void setLastTime(long lastTime) {
        timestamp = lastTime;
    }

    /**
     * Each background getter asks MainBackgroundManager for its main controller. With a controller
     * it returns the snapshot, or the preview snapshot for the Alt variants. Without one it
     * returns the default bitmap, or the blur bitmap for the Alt variants. The Drawable variants
     * wrap the same choice through BitmapUtils.toDrawable.
     */
    public Bitmap getBitmapBackground() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        return controller != null? controller.getSnapshot() : manager.getDefaultBitmap();
    }

    public Drawable getDrawableBackgroundAlt() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        return controller != null?
               BitmapUtils.toDrawable(controller.getPreviewSnapshot()) : BitmapUtils.toDrawable(manager.getBlurBitmap());
    }

    public Drawable getDrawableBackground() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        return controller != null?
               BitmapUtils.toDrawable(controller.getSnapshot()) : BitmapUtils.toDrawable(manager.getDefaultBitmap());
    }

    public Bitmap getBitmapBackgroundAlt() {
        MainBackgroundManager manager = MainBackgroundManager.getInstance();
        IBackgroundController controller = manager.getMainController();
        return controller != null? controller.getPreviewSnapshot() : manager.getBlurBitmap();
    }

    public boolean isForceFlag() {
        return forceFlag;
    }

    public boolean isPendingSwitch() {
        return pendingSwitch;
    }

    public long getLastTime() {
        return timestamp;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * No code in this class sets initialized back to false; only the constructor's stored value
     * and this call assign it.
     */
    public void markInitialized() {
        initialized = true;
    }
    
    public boolean isInitialized() {
        return initialized;
    }

    public boolean isAutoLocation() {
        return autoLocation;
    }

    public int getStateCode() {
        return stateCode;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public String getTimeString() {
        return timeString;
    }

    public SourcePaperHost getCallback() {
        return callback;
    }

    public boolean isLoading() {
        return loadingFlag.get();
    }
    
    public boolean isSettled(){
    	return settledFlag.get();
    }
}
