/*
 * Main-process delegate. attachApplication starts the background warm-up. onAppCreate checks the
 * stored version or initializes the launcher icon manager, initializes the weather database,
 * registers WeatherBroadcastReceiver, starts DataService, turns on the optional features, sets the
 * theme directories and registers ActivityLifecycleListener. attachService lets a DataService
 * receive the receiver's events. A switch between Chinese and another language reloads localized
 * names and forecasts, and onTerminate unregisters the receiver.
 */
package com.obtatec.quarivan.application;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;

import com.quarivan.library.data.WeatherTypeMatcher;
import com.quarivan.library.db.WeatherDbHelper;
import com.obtatec.quarivan.business.location.AutoAddCityManager;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.liebao.BitmapDownloader;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.receivers.WeatherBroadcastReceiver;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.citymigrate.VersionRestorer;
import com.obtatec.quarivan.crash.CrashReporter;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.channel.ChannelCodeHolder;
import com.obtatec.quarivan.framework.weatherapps.WeatherAppRegistry;
import com.obtatec.quarivan.framework.utils.BroadcastActions;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.launcher.LauncherIconManager;
import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.component.BaseApplication;
import com.obtatec.framework.storage.StorageManagerProxy;

import java.io.File;

public class WeatherApplication extends BaseAppDelegate implements WeatherAppState {
    
    private static final String TAG = "WeatherApplication";
    
    /**
     * ActivityLifecycleListener writes this on every resume and pause; isActivityResumed reads it.
     */
    static boolean activityResumed;

    private static final String FEEDBACK_CONVERSATION_ACTIVITY = "com.umeng.fb.ConversationActivity";
    private static final String FEEDBACK_CONTACT_ACTIVITY = "com.umeng.fb.ContactActivity";
    
    private static final int DEFAULT_LEVEL = 1;

    private static final boolean DEBUG_FLAG = false;
    
    public static final boolean ENABLE_DEBUG_LOG = false;
    
    /**
     * Above API level 21 the directory name starts in lowercase, otherwise in uppercase; the rest
     * is the same.
     */
    public static final String DATA_DIR = Build.VERSION.SDK_INT > 21 ? "amigo/Quarivan" : "Amigo/Quarivan";
    
    private static final String VERSION_TAG_A = "v1.2.4.d";
    private static final String VERSION_TAG_B = "v1.5.1.b";
    
    public final static String LOAD_MARKER = "quarivan_load";
    
    public WeatherBroadcastReceiver receiver;

    private boolean lastLanguageChinese;

    public static boolean isLandscape(Context activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    
    private static void debug() {
    }
    
    /**
     * Trims and lowercases the package versionName and prefixes "v", so "1.5.1.B" becomes
     * "v1.5.1.b"; an unknown package gives the empty string.
     */
    private String getVersionName() {
        PackageManager packageManager = getContext().getPackageManager();
        String version;
        try {
            version = packageManager.getPackageInfo(getContext().getPackageName(), 0).versionName.trim().toLowerCase();
            if (!version.startsWith("v")) {
                version = "v" + version;
            }
        } catch (NameNotFoundException e) {
            version = "";
        }
        return version;
    }
    
    /** 猎豹广告初始化 */
    private void initAds() {
        com.cmcm.adsdk.a_2.a(new BitmapDownloader());
        com.cmcm.adsdk.a_2.d(getContext(), "YOUR_AD_MID", ChannelCodeHolder.getChannelCode());
        com.cmcm.adsdk.a_2.rz();
    }
    
    private void startStarLockService() {
        // Runs only when the settings report key-lock support. The service class is looked up by
        // name, and any exception, a missing class included, is swallowed, which leaves the
        // service unstarted.
        if(AppDataHolder.getInstance().getSettings().isKeyLockSupport()) {
            try {
                Context context = getContext();
                Intent mIntent = new Intent(context, Class.forName("com.obtatec.amiweatherlock.StarLockService"));
                context.startService(mIntent);
            } catch (Exception e) {
            }
        }
    }
    
    private void checkVersion() {
        String appVersion = getVersionName();
        WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
        String prefVersion = settings.getVersion();
        if (!appVersion.equals("")) {
            appVersion = appVersion.trim().toLowerCase();
            if (!appVersion.startsWith("v")) {
                appVersion = "v" + appVersion;
            }
        }
        if (!appVersion.equals(prefVersion)) {
            // Ported from the all-in-one Application: a first start, or one from below
            // VERSION_TAG_A, moves the cities of the old preference layout to the current one.
            if (prefVersion.equals("") || compareVersion(prefVersion, VERSION_TAG_A) < 0) {
                new VersionRestorer(getContext()).restore("v1.0.0.a", appVersion);
            }
        }
        // Saved whenever it differs from the stored value, newer or older; a later start with the
        // same version then skips both blocks.
        if (!appVersion.equals(prefVersion)) {
            settings.setVersion(appVersion);
        }
    }
    
    /**
     * Strips a leading "v", splits on dots and compares part by part. Two all-digit parts compare
     * numerically: a longer part is larger, and parts of equal length compare as text. Any other
     * pair compares as strings. If all shared parts match, the version with more parts is larger.
     * For "v1.10" against "v1.2.4.d", "10" beats "2" by length, giving a positive result; "v1.2.4"
     * against "v1.2.4.d" is negative, and so is "v1.2.4.c" against "v1.2.4.d".
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.replaceFirst("^v", "").split("\\.");
        String[] pb = b.replaceFirst("^v", "").split("\\.");
        for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
            String x = pa[i];
            String y = pb[i];
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                // The lookahead keeps the last digit, so "007" becomes "7" and "000" becomes "0",
                // not empty.
                x = x.replaceFirst("^0+(?=\\d)", "");
                y = y.replaceFirst("^0+(?=\\d)", "");
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return pa.length - pb.length;
    }

    public static boolean isActivityResumed() {
        return activityResumed;
    }
    
    @Override
    public void onAppCreate(BaseApplication app) {
        debug();
        // With auto refresh disabled, the version check and city migration run; otherwise only the
        // launcher icon manager is initialized.
        if(AppConfig.isAutoRefreshDisabled()){
            checkVersion();
        } else {
            LauncherIconManager.getInstance().init(getContext());
        }
        WeatherDbHelper.init(getContext());

        // The receiver is created here, so attachService and onTerminate must not run before
        // onAppCreate, or receiver is null.
        receiver = new WeatherBroadcastReceiver(this);
        CrashReporter.getInstance().open();

        // Registered at run time: screen on and off broadcasts reach only receivers registered
        // this way, not those declared in the manifest.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(BroadcastActions.AUTO_UPDATE_DATA_ACTION);
        filter.addAction(BroadcastActions.RETRY_AUTO_UPDATE_DATA_ACTION);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        getContext().registerReceiver(receiver, filter);
        getContext().startService(new Intent(getContext(), DataService.class));
        
        // AutoAddCityManager, the lock service and initAds run only when
        // AppConfig.isAnimationWidgetEnabled() is true.
        if(AppConfig.isAnimationWidgetEnabled()) {
            AutoAddCityManager.getInstance().enable();
            startStarLockService();
            initAds();
        }
        
        lastLanguageChinese = LanguageUtils.isChinese();
        
        // Both paths end with the separator, so file names can be appended directly, as the
        // downloaded-zip path does.
        final String previewDir = StorageManagerProxy.getInstance().getPathState("preview") + File.separator;
        final String downloadDir = StorageManagerProxy.getInstance().getPathState("download") + File.separator;
        
        // The listener is added before the mounted check, so storage that is absent now still gets
        // the directories set once it becomes available. Whichever runs first wins, as both skip
        // once a resource dir is set.
        StorageManagerProxy.getInstance().addListener(new StorageCallback(this, previewDir, downloadDir));

        if (ThemeConfig.getResourceDir() == null && StorageManagerProxy.getInstance().isMounted()) {
            ThemeConfig.setResourceDir(previewDir);
            ThemeConfig.setBaseDir(downloadDir);
            ThemeConfig.setDownloadedPath(downloadDir + ThemeConfig.getCurrentTheme() + "_downloaded.zip");
        }
        
        ThemeDownloadManager.getInstance().ensureThemesPrepared();

        if(AppConfig.isOfflineMode()){
            ThemeDownloadManager.getInstance().scheduleRestore();
        }

        final Context context = getContext();
        WeatherAppRegistry.getInstance().register(context);
        
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    
    public WeatherBroadcastReceiver attachService(final DataService dataService) {
        // Routes the receiver's events to the given DataService and returns that same receiver.
        receiver.setListener(dataService);
        return receiver;
    }

    @Override
    public void attachApplication(BaseApplication app) {
        // Does not call super, so the application is not stored and getApplication() returns null
        // for this delegate; the call only starts AppInitThread, early in attachBaseContext.
        AppInitializer.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        final boolean currentLanguageChinese = LanguageUtils.isChinese();
        
        // Only a switch between Chinese and another language reloads: city names first, then the
        // weather type matcher reset, then a forecast reload whose completion runs
        // WeatherLoadListener. A rotation, or a switch between two non-Chinese languages, does
        // nothing here.
        if (lastLanguageChinese != currentLanguageChinese) {
            lastLanguageChinese = currentLanguageChinese;
            LocalizedNameManager.getInstance().reload();
            WeatherTypeMatcher.getInstance().reset();
            ForecastDataManager.getInstance().reload(new WeatherLoadListener(this));
        }
    }

    @Override
    public void onTerminate() {
        getContext().unregisterReceiver(receiver);
    }

    WeatherBroadcastReceiver getReceiver() {
        return receiver;
    }
    
}
