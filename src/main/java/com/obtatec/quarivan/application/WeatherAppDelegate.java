/*
 * Runs application setup for the main weather process. setApplication starts background
 * initialization, and onAppCreate registers one receiver for connectivity, weather, time, screen
 * and unlock intents. onAppCreate also starts DataService, enables optional animation-widget
 * features, prepares theme paths and installs activity tracking. Later callbacks rely on the
 * language flag and receiver it stores.
 */
package com.obtatec.quarivan.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import com.quarivan.library.data.WeatherTypeParser;
import com.obtatec.quarivan.business.auto.AutoAddCityManager;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.quarivan.business.b.LoadCompleteListener;
import com.obtatec.quarivan.business.localization.NameTranslator;
import com.obtatec.quarivan.business.receivers.WeatherBroadcastReceiver;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.crash.CrashHandler;
import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.framework.utils.WeatherBroadcastActions;
import com.obtatec.quarivan.launcher.LauncherFacade;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.amiweathertheme.ThemeUtil;
import com.obtatec.amiweathertheme.download.ThemeManager;
import com.obtatec.framework.component.BaseApplication;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.storage.StorageFacade;

import java.io.File;

public class WeatherAppDelegate extends BaseAppDelegate {
    private static final int INITIAL_STATE = 1;
    private static final String TAG = "WeatherApplication";
    private static final boolean ENABLE_TRACE = false;

    public static final boolean USE_NEW_LOADER = false;
    public static final String LOAD_SOURCE = "quarivan_load";

    private static final String legacyVersionTag = "v1.2.4.d";
    private static final String releaseVersionTag = "v1.5.1.b";

    private static final String contactActivityName = "com.umeng.fb.ContactActivity";
    private static final String conversationActivityName = "com.umeng.fb.ConversationActivity";

    private boolean lastLanguageFlag;
    public WeatherBroadcastReceiver weatherReceiver;

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    private static void debug() {
    }

    /**
     * Runs only when the stored settings report key-lock support. The service class is found by
     * name, and a missing class or failed start is ignored.
     */
    private void startLockScreenService() {
        if(AppRuntime.getInstance().getConfigManager().isKeyLockSupport()){
            try {
                Class<?> mDummyClass = Class.forName("com.obtatec.amiweatherlock.StarLockService");
                Intent intent = new Intent(getContext(), mDummyClass);
                getContext().startService(intent);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Stores the normalized app version only when it differs from the stored one. For example, a
     * package version name of 2.0.B becomes v2.0.b and replaces a stored v1.2.4.d.
     */
    private void checkAndUpdateVersion() {
        String versionName = getAppVersionName();
        WeatherPrefStorage configManager = AppRuntime.getInstance().getConfigManager();
        String version = configManager.getVersion();
        Logger.V(TAG, "original version name is " + version);
        
        // getAppVersionName already trims, lowercases and adds the v prefix, so this pass leaves
        // such a value unchanged. An empty name from a failed lookup skips this pass and is still
        // stored if the saved version differs.
        if (!versionName.equals("")) {
            versionName = versionName.trim().toLowerCase();
            if (!versionName.startsWith("v")) {
                versionName = "v" + versionName;
            }
        }

        if (versionName.equals(version)) {
            
        } else {
        	
        }
        
        Logger.V(TAG, "current versionName = " + versionName);
        if (!versionName.equals(version)) {
            configManager.setVersion(versionName);
        }
    }

    /**
     * Static flag written only by ActivityLifecycleListener. Android pauses the old activity
     * before resuming the new one, so switching activities ends with true.
     */
    static boolean activityResumed = false;

    public static boolean isActivityResumed() {
        return activityResumed;
    }

    private String getAppVersionName() {
        String versionName = "";
        PackageManager packageManager = getContext().getPackageManager();

        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionName = packInfo.versionName;
            Logger.V(TAG, "current app version name = " + packInfo.versionName);
            versionName = versionName.trim().toLowerCase();
            if (!versionName.startsWith("v")) {
                versionName = "v" + versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.V(TAG, "getVersion error");
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * The receiver is created before registration and before DataService starts. bindDataService
     * dereferences that receiver, so it needs this method to have run first.
     */
    @Override
    public void onAppCreate(BaseApplication application) {
        debug();
        if (FeatureFlags.isStandaloneVersion()) {
            checkAndUpdateVersion();
        } else {
            LauncherFacade.getInstance().init(getContext());
        }

        weatherReceiver = new WeatherBroadcastReceiver(this);

        CrashHandler.getInstance().open();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WeatherBroadcastActions.WEATHER_ACTION);
        filter.addAction(WeatherBroadcastActions.WEATHER_EXTRA_ACTION);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        getContext().registerReceiver(weatherReceiver, filter);
        getContext().startService(new Intent(getContext(), DataService.class));
		if (FeatureFlags.isAnimationWidgetEnabled()) {
            AutoAddCityManager.getInstance().enable();
            ThemeManager.getInstance().checkTheme();
            startLockScreenService();
		}
        lastLanguageFlag = LanguageUtils.getLanguageFlag();

        // The download path is captured once here. StorageCallback applies it on a later mount,
        // and the check below applies it now when storage is already mounted and no theme base
        // directory is set.
        String downloadPath = StorageFacade.getInstance().getPathState("download") + File.separator;
        StorageFacade.getInstance().addListener(new StorageCallback(this, downloadPath));
	    if (ThemeUtil.getBaseDir() == null && StorageFacade.getInstance().isMounted()) {
	        ThemeUtil.setBaseDir(downloadPath);
	        ThemeUtil.setDownloadedZipPath(downloadPath + ThemeUtil.DEFAULT_THEME_NAME + "_downloaded.zip");
	    }
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    public WeatherBroadcastReceiver bindDataService(DataService service) {
        weatherReceiver.setListener(service);
        return weatherReceiver;
    }

    /**
     * Overrides without calling super, so this delegate never stores the application and
     * getApplication returns null for it. RootApplication calls this from attachBaseContext, so
     * the init thread starts before onCreate.
     */
    @Override
    public void setApplication(BaseApplication application) {
        AppInitializer.start();
    }

    /**
     * Only a change in the language flag since the last check triggers work. Translated names and
     * weather types are reloaded, and a ReloadCallback waits for forecast data; orientation and
     * other changes do nothing here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        boolean language = LanguageUtils.getLanguageFlag();

        if (lastLanguageFlag == language) {
            Logger.V(TAG, "Ignore reinit!!!");
        } else {
            lastLanguageFlag = language;
            NameTranslator.getInstance().reload();
            WeatherTypeParser.getInstance().reset();
            LoadCompleteListener listener = new ReloadCallback(this);
            ForecastDataManager.getInstance().addListener(listener);
        }
    }

    /**
     * Unregisters the receiver registered in onAppCreate, so it expects onAppCreate to have run.
     */
    @Override
    public void onTerminate() {
        getContext().unregisterReceiver(weatherReceiver);
    }

    WeatherBroadcastReceiver getWeatherReceiver() {
        return weatherReceiver;
    }
}
