/*
 * Long-running service that keeps weather widgets current. onCreate wires helper objects that each
 * hold this service: heartbeats post RefreshTask, which loads a forecast per city;
 * WeatherLoadCallback refreshes widgets after a load; CityCallback handles location results;
 * DataServiceHandler starts or stops the fullscreen animation. As the WeatherEventListener it
 * receives screen, connectivity and time events. The helpers read and write the package-visible
 * fields mCityStore, mCurrentCity, mFullscreenManager and mHandler directly, and onDestroy starts
 * the service again.
 */
package com.obtatec.quarivan.business.services;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.text.format.Time;

import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.info.CacheEntry;
import com.baidu.android.pushservice.PushManager;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.notification.AccessNetManager;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.application.WeatherAppState;
import com.obtatec.quarivan.business.cover.CoverPicDownloader;
import com.obtatec.quarivan.business.data.CachedForecastLoader;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.quarivan.business.data.LoaderCallback;
import com.obtatec.quarivan.business.desktopwidget.DataServiceAlarm;
import com.obtatec.quarivan.business.desktopwidget.WidgetRefresher;
import com.obtatec.quarivan.business.events.DetectionEventManager;
import com.obtatec.quarivan.business.fullscreen.FullscreenAnimationManager;
import com.obtatec.quarivan.business.receivers.WeatherEventListener;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.HeartbeatManager;
import com.obtatec.quarivan.framework.appupgrade.UpgradeManager;
import com.obtatec.quarivan.framework.location.LocationResultListener;
import com.obtatec.quarivan.framework.net.VideoAutoDownloader;
import com.obtatec.quarivan.framework.net.WifiNetworks;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.push.ConnectionTypeReceiver;

import java.io.File;

public class DataService extends Service implements WeatherEventListener {
    private static final String TAG = "DataService";

    public static final int STATUS_IDLE = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;

    /**
     * DataServiceHandler switches on these.
     */
    static final int MSG_SCREEN_ON = 4;
    /**
     * DataServiceHandler tells these two codes apart, so they must stay different from each other.
     */
    static final int MSG_SCREEN_OFF = 5;

    /**
     * The value 1 matches Service.START_STICKY, so onStartCommand asks the system to recreate the
     * service after its process is killed.
     */
    public static final int START_MODE_STICKY = 1;
    public static final String CONTAIN_WEATHER_DATA_KEY = "containweatherdata";

    private static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Static, so a recreated service in the same process does not register a second
     * ConnectionTypeReceiver.
     */
    private static boolean sConnectivityReceiverRegistered = false;

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    public static final long INTERVAL_5_MIN = 5 * 60 * 1000L;

    /**
     * In-process binder: clients cast it to LocalBinder and call getService to reach this
     * instance.
     */
    private final IBinder mBinder = new LocalBinder(this);
    private PendingIntent mUpdateIntent;
    private PendingIntent mAlarmIntent;
    WeatherPrefStorage mCityStore;
    FullscreenAnimationManager mFullscreenManager;
    private KeyguardManager mKeyguardManager;
    /**
     * The main city text from WeatherPrefStorage. RefreshTask and CityCallback refresh it,
     * PressureCallback reads it, and it stays null until initWeatherData runs.
     */
    String mCurrentCity = null;
    private ConnectivityCallback mConnectivityCallback;
    /**
     * Created along with the service, so it runs on the looper of the thread that constructs the
     * service. DataServiceHandler, RefreshRequestListener and onScreenOff all route work through
     * it.
     */
    Handler mHandler = new DataServiceHandler(this);
    LocationResultListener mWeatherCallback = new CityCallback(this);
    Runnable mRefreshTask = new RefreshTask(this);
    private LoaderCallback mLoadCallback = new WeatherLoadCallback(this);
    private TimeTickReceiverHolder mTimeTickReceiver;

    /**
     * Fetches the singleton lazily. DataServiceHandler nulls the field on screen off, so the next
     * screen-on fetches it again.
     */
    final FullscreenAnimationManager getFullscreenManager() {
        if (mFullscreenManager == null) {
            mFullscreenManager = FullscreenAnimationManager.getInstance();
        }
        return mFullscreenManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 注册系统监听广播(如解锁)
        ((WeatherAppState) ((RootApplication) getApplication()).getAppState()).attachService(this);

        AppDataHolder.getInstance().setDataService(this);

        DetectionEventManager.getInstance().init();
        mKeyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        // Must be set before initWeatherData and the isTrafficAlertDialog check below, because
        // both read it.
        mCityStore = AppDataHolder.getInstance().getSettings();
        HeartbeatManager manager = HeartbeatManager.getInstance();
        manager.init(this.getApplicationContext());
        // Each heartbeat posts RefreshTask to mHandler through RefreshRequestListener.
        manager.setListener(new RefreshRequestListener(this));
        initWeatherData(mCityStore);
        mConnectivityCallback = new ConnectivityCallback(this);
        CityDataController.getInstance().addRefreshListener(mConnectivityCallback);

        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);

        UpgradeManager.getInstance().checkVersionIfNeeded();

        if (AppConfig.isPushEnabled()) {
            PushManager.listTags(this);
        }
        initStorageMonitor();
        // When there are no saved cities, AccessNetManager is asked to show its default content.
        if (CityDataController.getInstance().getCities(this).size() == 0) {
            AccessNetManager.getInstance().showDefaultIfEmpty();
        }
        // Standalone builds also watch the minute tick, and they watch connectivity type changes
        // when the traffic alert setting is on.
        if (AppConfig.isStandaloneBuild()) {
            registerTimeTickReceiver();
            if (mCityStore.isTrafficAlertDialog()) {
                registerConnectivityReceiver();
            }
        }
        DataServiceAlarm.scheduleDataSync(getApplicationContext());

        // A pending cover update is applied once. Stored cover info, if any, is saved to
        // WeatherDatabase and the ads_url_file shared-preferences file is deleted. The pending
        // flag is cleared even when no cover info was found.
        if (AppDataHolder.getInstance().isCoverUpdatePending()) {
            CacheEntry cover = CoverPicDownloader.loadCoverInfo(AppComponents.appContext);
            if (cover != null) {
                WeatherDatabase.save(cover, "data0", cover.getData());
                File shortPrefs = new File("/data/data/" + AppComponents.PACKAGE_NAME
                        + "/shared_prefs/ads_url_file.xml");
                if (shortPrefs.exists()) {
                    shortPrefs.delete();
                }
            }
            AppDataHolder.getInstance().setCoverUpdatePending(false);
        }
    }

    @Override
    public void onDestroy() {
        // Each PendingIntent is cancelled only if it was created; otherwise it stays null.
        if (mUpdateIntent != null) {
            mUpdateIntent.cancel();
        }
        if (mAlarmIntent != null) {
            mAlarmIntent.cancel();
        }
        if (mConnectivityCallback != null) {
            CityDataController.getInstance().removeRefreshListener(mConnectivityCallback);
        }
        // Wrapped because unregisterReceiver throws for a receiver that is not currently
        // registered.
        if (AppConfig.isStandaloneBuild() && mTimeTickReceiver != null) {
            try {
                unregisterReceiver(mTimeTickReceiver);
            } catch (Exception e) {

            }
        }
        AccessNetManager.getInstance().cancelDefault();
        super.onDestroy();
        HeartbeatManager.getInstance().clearListener();
        // Starts the service again as it is torn down, so a stop is followed by a new instance
        // being created and started.
        this.startService(new Intent(this, DataService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, including a sticky restart and the one from RestartWeatherReceiver,
        // refreshes widgets with false as the async argument.
        refreshWeather(false);
        return START_MODE_STICKY;
    }

    /**
     * Requests a forecast for province_city through ForecastDataManager, with addr passed through
     * unchanged. The cached loader reports back to WeatherLoadCallback; addr is "1" from
     * RefreshTask and "2" from CityCallback.
     */
    final void loadWeather(String province_city, boolean force, String addr) {
        ForecastDataManager.getInstance().requestForecast(province_city, addr,
                new CachedForecastLoader(mLoadCallback));
    }

    @Override
    public String getCurrentCity() {
        return mCurrentCity;
    }

    // 初始化天气数据
    private void initWeatherData(WeatherPrefStorage cityPrefStorage) {

        // Only on first use: the flag is cleared, and the GPRS notice setting records whether the
        // current network is mobile.
        if (cityPrefStorage.isFirstUse()) {
            cityPrefStorage.setFirstUse(false);
            if (NetworkCenter.getInstance().isMobile()) {
                cityPrefStorage.setGprsNotice(true);
            } else {
                cityPrefStorage.setGprsNotice(false);
            }
        }

        mCurrentCity = cityPrefStorage.getMainCityProvinceAndCity();

        // mCurrentCity is set first because PressureCallback, which runs when the scheduled load
        // finishes, reads it.
        VideoAutoDownloader.getInstance().start();
        registerPressureCallback();
        if (AppConfig.isPushEnabled()) {
            WifiNetworks.AutoUpdator.getInstance().start();
        }
    }

    private void registerPressureCallback() {
        ForecastDataManager.getInstance().scheduleLoad(new PressureCallback(this));
    }

    private void initStorageMonitor() {
        if (!StorageManagerProxy.getInstance().isMounted()) {
            // Sets the icon when storage is not mounted at start; later changes arrive through
            // StorageCallback.
            AccessNetManager.getInstance().updateIcon(R.drawable.ic_skydome_weather_dark);
        }
        StorageManagerProxy.getInstance().addListener(
                new StorageCallback(this));
    }

    private void registerTimeTickReceiver() {
        // 注册系统监听广播
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        // One holder is reused, so mTimeTickReceiver is the same instance that onDestroy
        // unregisters.
        if (mTimeTickReceiver == null) {
            mTimeTickReceiver = new TimeTickReceiverHolder(DataService.this);
        }
        registerReceiver(mTimeTickReceiver, filter);
    }

    /**
     * The same test as AbstractLockDetector.isKeyguardLocked: restricted keyguard input and no
     * user-present broadcast since the last screen-off.
     */
    final boolean isLockScreenActive() {
        // 激活锁屏状态
        return mKeyguardManager.inKeyguardRestrictedInputMode()
                && !AppDataHolder.getInstance().isUserPresent();
    }

    @Override
    public boolean isCityValid(String cityId) {
        return true;
    }

    @Override
    public void onScreenOn() {
        // Detection runs only with widget animation enabled and the screen truly interactive.
        // MSG_SCREEN_ON reaches mHandler only if DetectionTask's checks all pass.
        if (mCityStore.isWidgetAnimationEnabled()) {
            LockScreenDetector detector = LockScreenDetector.getInstance();
            if (LockScreenDetector.isScreenOn(AppComponents.appContext)) {
                detector.onScreenLit();
                detector.postDetection(mHandler.obtainMessage(MSG_SCREEN_ON));
            }
        }
    }

    @Override
    public void onScreenOff() {
        // Cancels any detection wait first, then has the handler stop the fullscreen animation and
        // drop its reference.
        LockScreenDetector.getInstance().onScreenOff();
        mHandler.sendEmptyMessage(MSG_SCREEN_OFF);
    }

    final void refreshAtScheduledTime(Time time) {
        int hour = time.hour;
        int minute = time.minute;
        // && binds tighter than ||, so this fires at minute 21 of every hour or at minute 0 of an
        // update hour; e.g. 08:00 and 09:21 refresh, but 09:00 does not.
        if (minute == 21 || minute == 0 && isUpdateHour(hour)) {
            updateWidgets(true);
        }
    }

    private static boolean isUpdateHour(int hour) {
        return hour == 6 || hour == 8 || hour == 12 || hour == 17 || hour == 18 || hour == 19
                || hour == 20 || hour == 0 || hour == 24;
    }

    @Override
    public void onConnectivityChanged() {
        boolean isGprs = NetworkCenter.getInstance().isMobile();
        WeatherPrefStorage cityPrefStorage = new WeatherPrefStorage(DataService.this);
        if (isGprs) {
            // Keeps the GPRS notice setting in line with whether the new connection is mobile
            // data.
            cityPrefStorage.setGprsNotice(true);
        } else {
            cityPrefStorage.setGprsNotice(false);
        }
    }

    /**
     * 注册网络状态监听器
     */
    public void registerConnectivityReceiver() {
        // Registered on the application context and guarded by the static flag, so this method
        // adds at most one ConnectionTypeReceiver per process.
        if (!sConnectivityReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter(ACTION_CONNECTIVITY_CHANGE);
            getApplicationContext().registerReceiver(new ConnectionTypeReceiver(), intentFilter);
            sConnectivityReceiverRegistered = true;
        }
    }

    public void updateWidgets(boolean async) {
        // async is forwarded unchanged; ConnectivityCallback and WeatherLoadCallback both pass
        // true.
        WidgetRefresher.refreshWidget(this, async);
    }

    @Override
    public void refreshWeather(boolean refreshLocation) {
        // refreshLocation is reused as the async flag: onStartCommand passes false and a time
        // change passes true, and both end in a widget refresh.
        updateWidgets(refreshLocation);
    }

}
