/*
 * Sets up the application differently depending on which process is starting. attachBaseContext
 * chooses the log mode and runs StartupTask only in the main process. onCreate recognises the two
 * service processes by their name suffix, marks them as service processes, possibly starts push,
 * and returns early. In the main process, onCreate runs the version check (lite mode) or the
 * service launcher, then builds and registers weatherReceiver, opens the database and starts
 * DataService, the sync, theme and lock-screen parts. lastLanguageState is shared between onCreate
 * and onConfigurationChanged, and weatherReceiver is shared with DataService through
 * attachService.
 */
package com.obtatec.quarivan;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.SystemProperties;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.quarivan.library.data.WeatherCache;
import com.obtatec.quarivan.preferences.VersionRecord;
import com.obtatec.quarivan.preferences.VersionPrefs;
import com.obtatec.quarivan.upgrade.VersionMigrator;
import com.obtatec.quarivan.baidupush.BaiduPushManager;
import com.obtatec.quarivan.business.sync.AutoSyncManager;
import com.obtatec.quarivan.business.task.TaskExecutor;
import com.obtatec.quarivan.business.config.ConfigManager;
import com.obtatec.quarivan.business.receivers.WeatherBroadcastReceiver;
import com.obtatec.quarivan.business.services.DataService;
import com.obtatec.quarivan.launcher.ServiceLauncher;
import com.obtatec.quarivan.database.DatabaseManager;
import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.quarivan.framework.paths.DataPaths;
import com.obtatec.quarivan.framework.utils.BroadcastActions;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.amiweatherlock.StarLockService;
import com.obtatec.amiweatherlock.framework.LockContext;
import com.obtatec.amiweatherlock.framework.LockSettings;
import com.obtatec.amiweathertheme.ThemePaths;
import com.obtatec.amiweathertheme.download.ThemeDownloader;
import com.obtatec.framework.component.BaseApplication;
import com.obtatec.framework.component.AppGlobals;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.storage.StorageMonitor;
import com.obtatec.framework.util.ProcessUtils;

import java.io.File;

public class WeatherApplication extends BaseApplication {

    private static final String TAG = "WeatherApplication";
    
    /**
     * Plain String order is used here, so "v1.2.3.f" sorts below "v1.2.4.d". A stored version of
     * the same length that sorts below this value triggers a full migration from "v1.0.0.a".
     */
    private static final String BASE_VERSION = "v1.2.4.d";
    
    /**
     * The first length-2 characters, "v1.5.1", serve as the coarse prefix when a version string
     * has a different length.
     */
    private static final String VERSION_THRESHOLD = "v1.5.1.b"; // 天气版本门槛
    
    /** the process type for service * */
    private static final int PROCESS_TYPE_SERVICE = 1 ;
    
    /**
     * Each suffix is appended to the package name to tell which process is running onCreate.
     */
    private static final String BAIDU_SERVICE_SUFFIX = ":bdservice_v1";
    private static final String DOWNLOAD_SERVICE_SUFFIX = ":DownloadingService";
    
    private static final boolean FEATURE_ENABLED = false;
    
    /**
     * Used as the fallback when the system property LOG_KEY_PROPERTY is not set.
     */
    public static final boolean IS_DEBUG = false;
    /** tag of load information */
    public static final String LOAD_TAG = "quarivan_load";
    
    private static final String UMENG_CONVERSATION_ACTIVITY = "com.umeng.fb.ConversationActivity";
    private static final String UMENG_CONTACT_ACTIVITY = "com.umeng.fb.ContactActivity";
        
    /**
     * When this system property reads true, attachBaseContext selects log mode 0; otherwise it
     * selects 1.
     */
    private static final String LOG_KEY_PROPERTY = "log.tag.weather.logkey";
    
    
    /**
     * Holds whether the locale was Chinese at the last check. Only a switch between Chinese and
     * non-Chinese triggers a reload; a country change within the same language does not.
     */
    private boolean lastLanguageState;
    /**
     * Assigned only in the main process's onCreate, so it stays null in the service processes;
     * attachService and onTerminate dereference it.
     */
    public WeatherBroadcastReceiver weatherReceiver;
    
    public static boolean isLandscape(Context context){
		return context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
	}

    /**
     * Walks the tree depth-first and deletes only regular files, logging each result. Directories
     * themselves are kept, so the tree remains as empty folders. A null, missing or non-directory
     * argument does nothing.
     */
    private void deleteRecursively(File file) {
        if(null != file && file.exists() && file.isDirectory()){
            for(File item : file.listFiles()){
                if(item.isDirectory()){
                    deleteRecursively(item);
                } else {
                    boolean result = item.delete();
                    Logger.d(TAG, " delete  " + item.getAbsolutePath() + " " + (result ? "successed" : "failed"));
                }
            }
        }
    }

    /**
     * 判断原始的versionName是否小于基线版本
     */
    private boolean isOriginalVersionOlder(String versionName, String originalVersion) {
        Logger.d(TAG,"currentAppVersion = " + versionName + ",version base = " + BASE_VERSION + ",originalVersion = " + originalVersion);
        // Uses lexicographic order, not numeric order: "v1.10.0.a" compares below "v1.2.4.d"
        // because '1' < '2' at index 3.
        int originalCompareWithBaseResult = originalVersion.compareTo(BASE_VERSION);
        Logger.d(TAG, "originalCompareWithBaseResult = " + originalCompareWithBaseResult);
        return originalCompareWithBaseResult < 0;
    }

    private boolean isBeforeV13(String version) {
        // Drops the first character and splits on dots. For example, "v1.2.9.a" gives major 1 and
        // minor 2, so the result is true, while "v2.0" gives false. If a part is not numeric, it
        // falls back to a string comparison against "v1.3".
        String[] parts = version.substring(1).split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major < 1 || (major == 1 && minor < 3);
        } catch (NumberFormatException e) {
            return version.compareTo("v1.3") < 0;
        }
    }

    private void showNoticeToast() {
        Toast.makeText(this, R.string.notice_settings_may_be_disappeared, Toast.LENGTH_LONG).show();
    }
    
    /**
     * 该方法用于判断APP是否升级，并作出相应的处理。
     */
    private void checkVersionUpgrade() {
        // Already lowercased and prefixed with "v", or "" when the package lookup fails.
        String versionName = getAppVersionName();

        VersionPrefs versionPrefs = AppHolder.getInstance().getVersionPrefs();
        
        String originalVersion = versionPrefs.getVersion();
        Logger.d(TAG, "original version name is " + originalVersion);

        if(!versionName.equals("")){
            String versionTemp = versionName.trim().toLowerCase();
            if (!versionTemp.startsWith("v")){
                versionTemp = "v" + versionTemp;
            }
            versionName = versionTemp;
        }

        if(!versionName.equals(originalVersion)){
        }
        
        /** upgrade version */
        Logger.d(TAG, "current versionName = " + versionName);
        // An empty stored version means no earlier install was recorded; the else branch then
        // migrates from "v1.0.0.a" and removes the old data file.
        if (!originalVersion.equals("")) {
            String originalVersionTemp = originalVersion.trim().toLowerCase();
            if (!originalVersionTemp.startsWith("v")) {
                originalVersionTemp = "v" + originalVersionTemp;
            }
            originalVersion = originalVersionTemp;
            
            // VERSION_THRESHOLD has length 8, so the three prefixes keep 6 characters, e.g.
            // "v1.5.1".
            int thresholdLen = VERSION_THRESHOLD.length();
            String bigBaseVersion = VERSION_THRESHOLD.substring(0, thresholdLen - 2);
            // A stored version shorter than length-2 characters, after the "v" prefix, is taken
            // whole.
            String bigOriginalVersion = originalVersion.substring(0, Math.min(thresholdLen - 2, originalVersion.length()));
            String bigCurrentVersionName = versionName.substring(0, thresholdLen - 2);
            
            int originalCompareWithBaseResult = 0;
            // The comparison with BASE_VERSION happens only for equal lengths; otherwise the
            // result stays 0 and no full migration runs.
            if (BASE_VERSION.length() == originalVersion.length()) {
                originalCompareWithBaseResult = originalVersion.compareTo(BASE_VERSION);
            }

            Logger.d(TAG , "bigOriginalVersion =" + bigOriginalVersion + "<====>bigBaseVersion" + bigBaseVersion + "<====>bigCurrentVersionName" + bigCurrentVersionName);
            int originalCompareWithThresholdResult = 0;
            
            // Equal lengths use a full string comparison, different lengths compare the
            // 6-character prefixes, and an equal prefix at a different length counts as above the
            // threshold (1). For example, "v1.5.0.c" against "v1.5.1.b" gives a negative value.
            if (VERSION_THRESHOLD.length() == originalVersion.length()) {
                originalCompareWithThresholdResult = originalVersion.compareTo(VERSION_THRESHOLD);
            } else if (!(bigOriginalVersion.compareTo(bigBaseVersion) == 0)) {
                originalCompareWithThresholdResult = bigOriginalVersion.compareTo(bigBaseVersion);
            } else if ((bigOriginalVersion.compareTo(bigBaseVersion) == 0)) {
                originalCompareWithThresholdResult = 1;
            }
            
            // Starts at 1, so a current version whose prefix equals "v1.5.1" but whose length
            // differs counts as at or above the threshold.
            int currentCompareWithThresholdResult = 1;
            if (VERSION_THRESHOLD.length() == versionName.length()) {
                currentCompareWithThresholdResult = versionName.compareTo(VERSION_THRESHOLD);
            } else if (!(bigCurrentVersionName.compareTo(bigBaseVersion) == 0)) {
                currentCompareWithThresholdResult = bigCurrentVersionName.compareTo(bigBaseVersion);
            } else if (!(bigCurrentVersionName.compareTo(bigBaseVersion) == 0)) {
                currentCompareWithThresholdResult = 0;
            }
            
            // A full migration takes priority. Otherwise only a crossing from below the threshold
            // to at or above it applies, e.g. "v1.5.0.c" to "v1.5.1.b", which removes the record
            // at index 0.
            if (originalCompareWithBaseResult < 0) {
                VersionMigrator versionMigrator = new VersionMigrator(this);
                versionMigrator.migrate("v1.0.0.a", versionName);
            } else if (originalCompareWithThresholdResult < 0
                    && currentCompareWithThresholdResult >= 0) {
                // upgrading across the threshold version: remove the first stored record
                if (versionPrefs.getRecords().size()!=0) {
                    // The record at index 0 is cast to VersionRecord to read the id that
                    // removeRecord takes.
                    versionPrefs.removeRecord(((VersionRecord) versionPrefs.getRecords().get(0)).getId());
                }
            }

            // 如果小于V1.3的版本，删除旧版天气预报的数据
            if (isBeforeV13(originalVersion)) {
                File oldDataFile = new File(DataPaths.DATA_FILE_PATH);
                if (oldDataFile.exists()) {
                    if (!oldDataFile.delete()) {
                        return;
                    }
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
                            .edit();
                    // The key is written exactly as spelled here, so any lookup must use the same
                    // spelling; false is written only after the file was deleted.
                    editor.putBoolean("copy_sucess", false);
                    editor.commit();
                }
            }

        } else {
            // For a first install the full migration runs unconditionally, then the same old-file
            // cleanup as above follows.
            VersionMigrator versionMigrator = new VersionMigrator(this);
            versionMigrator.migrate("v1.0.0.a", versionName);
            
            File oldDataFile = new File(DataPaths.DATA_FILE_PATH);
            if (oldDataFile.exists()) {
                if (!oldDataFile.delete()) {
                    return;
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
                        .edit();
                editor.putBoolean("copy_sucess", false);
                editor.commit();
            }
        }
        
        // Saved last, so any early return above leaves the old version stored and the upgrade
        // steps repeat next time.
        if (!versionName.equals(originalVersion)) {
            versionPrefs.setVersion(versionName);
        }
        
        
    }
    
    /**
     * clear application data, but
     * it can't clear the data in sdcard
     */
    private void clearAppData() {
        
       
        // clear the sharedpreference data
        SharedPreferences sharedPreferences = getSharedPreferences(VersionPrefs.PREFS_NAME, MODE_PRIVATE);
        // Only the VersionPrefs file is cleared here, not the default shared preferences.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();

        
        //*** clear file caches ***//
        File file = getFilesDir();
        
        if(file.exists()){
            // Deletes under the parent of the files directory, which is the app's private data
            // directory. Files there are removed but folders remain, as deleteRecursively works.
            deleteRecursively(file.getParentFile());
        }
        
    }

    /**
     * get current app version name
     * 
     * @return app version name
     */
    private String getAppVersionName() {
        PackageManager packageManager = getPackageManager();
        String currentVersionName = "";
        try {
            // Flag 0 requests no extra package details; only versionName is read.
            PackageInfo info = packageManager.getPackageInfo(getPackageName(),
                    0);
            
            String versionName = info.versionName;
            Logger.d(TAG,"current app version name = " + info.versionName);
            
            currentVersionName = versionName.trim().toLowerCase();
            if (!currentVersionName.startsWith("v")) {
                currentVersionName = "v" + currentVersionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(TAG,"getVersion error");
            e.printStackTrace();
        }

        return currentVersionName;
    }
    
    /** record current generate version */
    private void recordCurrentVersion(){
         String versionName = getAppVersionName();
         // Builds its own VersionPrefs instance instead of the one held by AppHolder that
         // checkVersionUpgrade uses.
         VersionPrefs versionPrefs = new VersionPrefs(this);
         String originalVersion = versionPrefs.getVersion();
         Logger.d(TAG, "original version name is " + originalVersion + "current version name is " + versionName);
         if (originalVersion.equals("")) {
             /* 如果是第一版本的话，需要修改“第一次运行apk” */
             versionPrefs.setFirstRun(true);
             
         } else {
             String temp = originalVersion.trim().toLowerCase();
             if (!temp.startsWith("v")) {
                 temp = "v" + temp;
             }
             originalVersion = temp;
             
             // Plain string order decides what counts as an upgrade; "v1.6.0.a" > "v1.5.1.b" sets
             // first-run. An empty current name never does.
             if(!versionName.equals("") && versionName.compareTo(originalVersion) > 0){
                 /* 如果是升级的话，需要修改“第一次运行apk” */
                 versionPrefs.setFirstRun(true);
                 
             }
             
         }
         // Written on every call, even when nothing changed.
         versionPrefs.setVersion(versionName);
    }

    private void startLockServiceIfNeeded() {
        // Sets the lock module's static context before its settings are read.
        LockContext.mAppContext = this ;
        boolean isLockScreen = LockSettings.getInstance().isLockScreenEnabled() ;
        if (isLockScreen) {
          this.startService(new Intent(this, StarLockService.class));
      }
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The property is read before anything else logs, so every later Logger call uses the
        // chosen mode.
        boolean isLogKeyEnable = SystemProperties.getBoolean(LOG_KEY_PROPERTY, IS_DEBUG);
        setLogMode(isLogKeyEnable ? 0
                : 1);
        Logger.d(TAG, "log2file " + isLogKeyEnable);

        // StartupTask runs only in the process named exactly as the package, not in the service
        // processes.
        if (ProcessUtils.isCurrentProcess(this, base.getPackageName(),
                android.os.Process.myPid())) {
            StartupTask.start();
        }
    
    }

    /**
     * Called with the running DataService, which is started from onCreate after weatherReceiver is
     * assigned; returns the same receiver instance.
     */
    public WeatherBroadcastReceiver attachService(DataService service) {
        weatherReceiver.setDataService(service);
        return weatherReceiver;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        
        // Only the main process reacts. Service processes go straight to the superclass call.
        if (ProcessUtils.isCurrentProcess(this, AppGlobals.PACKAGE_NAME,
                android.os.Process.myPid())) {

            boolean currentState = LanguageUtils.isChineseLocale();
            // 如果系统语言类型无变化(哪怕是国家改变), 不处理
            if (lastLanguageState == currentState) {
                Logger.d(TAG, "Ignore reinit!!!");
                // This early return also skips super.onConfigurationChanged.
                return;
            }
            
            lastLanguageState = currentState;
            // if not , update automatically
            ConfigManager.getInstance().reload();
            WeatherCache.getInstance().reset();            
            TaskExecutor.getInstance().execute(new ConfigChangeCallback(this));
            
          
        }
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Both service processes set the service type and return before any receiver, database or
        // service work, which belongs to the main process only.
        boolean isServiceAlive = ProcessUtils.isCurrentProcess(this, AppGlobals.PACKAGE_NAME
                + BAIDU_SERVICE_SUFFIX, android.os.Process.myPid());

        if (isServiceAlive) {
            Logger.d(TAG, "baidu service process create!");
            setProcessType(PROCESS_TYPE_SERVICE);
            if (!FeatureFlags.isLiteMode()) {
                BaiduPushManager.start();
            }
            return;
        }
        
        boolean isDownloadServiceAlive = ProcessUtils
                .isCurrentProcess(this, AppGlobals.PACKAGE_NAME
                        + DOWNLOAD_SERVICE_SUFFIX,
                        android.os.Process.myPid());

        if (isDownloadServiceAlive) {
            Logger.d(TAG, "umeng service process create!");
            setProcessType(PROCESS_TYPE_SERVICE);
            if (!FeatureFlags.isLiteMode()) {
                BaiduPushManager.start();
            }
            return;
        }
        
        /* register receiver */
        setProcessType(273);
        // In lite mode the version check runs inline here; otherwise ServiceLauncher handles
        // startup.
        if (FeatureFlags.isLiteMode()) {
            checkVersionUpgrade();
        } else {
            ServiceLauncher.getInstance().launch(this);
        }
        
        
        
        // Created before DataService is started, so attachService can hand it the service.
        weatherReceiver = new WeatherBroadcastReceiver(this);
        DatabaseManager.getInstance().open();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(BroadcastActions.ACTION_UPDATE_WEATHER);
        intentFilter.addAction(BroadcastActions.ACTION_UPDATE_WIDGET);
        intentFilter.addAction(BroadcastActions.ACTION_UPDATE_NOTIFICATION);
        // Time, timezone, screen and unlock events are routed to the same receiver along with the
        // connectivity and app-specific update actions.
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(weatherReceiver, intentFilter);
        
        startService(new Intent(this, DataService.class));
        if (!FeatureFlags.isLiteMode()) {
            AutoSyncManager.getInstance().enable();
            ThemeDownloader.getInstance().start();
        }
        
        if (!FeatureFlags.isLiteMode()) { // 锁屏功能
            startLockServiceIfNeeded() ;
        }
        
        // Seeds the value that onConfigurationChanged compares against.
        lastLanguageState = LanguageUtils.isChineseLocale();
        StorageMonitor.getInstance().addListener(new StorageCallback(this));
        
        // The paths are set only once, when no download directory is known and external storage is
        // mounted. The zip path is downloadDir + themeName + "_downloaded.zip".
        if (null == ThemePaths.downloadDir && StorageMonitor.getInstance().isExternalStorageMounted()) {
            ThemePaths.downloadDir = AppGlobals.appContext
                    .getExternalFilesDir("download").getPath()
                    + File.separator;
            ThemePaths.downloadedZipPath = ThemePaths.downloadDir
                    + ThemePaths.themeName
                    + "_downloaded.zip";
        }
        
        registerActivityLifecycleCallbacks(new LifecycleCallback(this));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the registration done in onCreate, which exists only in the main process.
        unregisterReceiver(weatherReceiver);
    }

    WeatherBroadcastReceiver getWeatherReceiver(){
        return weatherReceiver;
    }
    
}
