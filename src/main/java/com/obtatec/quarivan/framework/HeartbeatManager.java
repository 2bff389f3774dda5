/*
 * Schedules repeating update alarms with AlarmManager and reports each one to a single
 * HeartbeatListener; one instance is shared through HeartbeatManagerHolder. init must run first.
 * It stores the context, alarm service and preferences, registers receivers for the alarm action,
 * clock changes and connectivity, and restores the pending alarm from preferences. Each alarm
 * reaches HeartbeatAlarmReceiver, whose triggerUpdate call notifies the listener and schedules the
 * next alarm after the configured interval. The package's receivers read and write missedUpdate,
 * bootTimeMillis and autoUpdateEnabled directly.
 */
package com.obtatec.quarivan.framework;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.WeatherPrefStorage;

public final class HeartbeatManager {
    
    private static final boolean DEBUG = true;
    
    private static final String TAG = "HeartManager";

    /**
     * Stored in preferences to mean that no alarm is pending; init treats it as never scheduled.
     */
    private static final long NO_UPDATE_TIME = -1;

    private static final long ONE_MINUTE_MILLIS = 1000 * 60;

    /**
     * Holds the wall-clock time of the next scheduled alarm, written by scheduleAlarm, not the
     * time an update last ran.
     */
    private static final String LAST_UPDATE_TIME_KEY = "last_update_time";

    /**
     * The registered filter and the PendingIntent's intent both use this action, so they must
     * match for alarms to reach HeartbeatAlarmReceiver.
     */
    private static final String HEART_ACTION = "com.obtatec.test_heart_manager";

    private Context mContext;

    private HeartbeatListener listener;

    private AlarmManager alarmManager;

    private PendingIntent pendingIntent;
    
    private SharedPreferences prefs;
    
    boolean missedUpdate = false;
    
    /**
     * Estimated wall-clock time of boot. For example, now at 1,000,000 minus elapsed 400,000 gives
     * 600,000. TimeChangeReceiver compares against it to spot clock jumps.
     */
    long bootTimeMillis;
    
    /**
     * Set only through setAutoUpdateEnabled and read by ConnectivityChangeReceiver; it is separate
     * from the stored setting that isAutoUpdateEnabled returns.
     */
    volatile boolean autoUpdateEnabled = true;

    public static HeartbeatManager getInstance() {
        return HeartbeatManagerHolder.INSTANCE;
    }

    HeartbeatManager() {
    }

    /**
     * The next alarm is scheduled even when no listener is set, so the chain of alarms continues.
     */
    final void triggerUpdate() {
        if (listener != null) {
            listener.onHeartbeat();
        }
        
        scheduleFromInterval();
    }

    final boolean isNetworkAvailable() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                result = true;
            }
        }
        return result;
    }
    
    final void cancel() {
        saveLastUpdateTime(NO_UPDATE_TIME);
        alarmManager.cancel(pendingIntent);
    }
    
    /**
     * One-minute retry used after init and after clock jumps; with the setting off it cancels
     * instead.
     */
    final void scheduleNextUpdate() {
        if (isAutoUpdateEnabled()) {
            final long baseTime = System.currentTimeMillis();
            final long nextUpdateTime = baseTime + ONE_MINUTE_MILLIS;
            scheduleAlarm(nextUpdateTime);
        } else {
            cancel();
        }
    }

    final boolean isAutoUpdateEnabled() {
        return AppDataHolder.getInstance().getSettings().getSettings().isAutoUpdate();
    }
    
    private void saveLastUpdateTime(long time) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(LAST_UPDATE_TIME_KEY, time);
            editor.commit();
        }
    }

    /**
     * Cancelling first leaves only one pending alarm. RTC alarms do not wake the device, so an
     * alarm due during sleep fires at the next wake. The time is saved so that init can restore
     * it.
     */
    private void scheduleAlarm(long alarmTime) {
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.RTC, alarmTime, pendingIntent);
        saveLastUpdateTime(alarmTime);
    }
    
    public void clearListener() {
        listener = null;
    }
    
    /**
     * Example: a frequency of 0.5 gives 1,800,000 ms, so the alarm is set 30 minutes from now. A
     * non-numeric string makes parseDouble throw. With the setting off, nothing changes, including
     * any pending alarm.
     */
    public void scheduleFromInterval() {
        WeatherPrefStorage settings = AppDataHolder.getInstance().getSettings();
        final boolean isAutoUpdateEnable = settings.getSettings().isAutoUpdate();
        if (isAutoUpdateEnable) {
            final String intervalStr = settings.getSettings().getUpdateFrequency();
            long baseTime = System.currentTimeMillis();
            // interval is given in hours
            final long intervalMillis = (long) (Double.parseDouble(intervalStr) * 3600 * 1000);
            baseTime += intervalMillis;

            scheduleAlarm(baseTime);
        }
    }

    /**
     * Clears only the stored time; a pending alarm stays set.
     */
    public void resetLastUpdateTime() {
        saveLastUpdateTime(NO_UPDATE_TIME);
    }

    public void setListener(HeartbeatListener listener) {
        this.listener = listener;
    }

    public void setAutoUpdateEnabled(boolean enabled) {
        autoUpdateEnabled = enabled;
    }

    public void init(Context context) {
        this.mContext = context;
        
        // 拿到闹钟服务
        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        
        // 拿到默认的SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        
        // 创建一个广播用于接收闹铃
        BroadcastReceiver heartbeatReceiver = new HeartbeatAlarmReceiver(this);
        IntentFilter intentFilter = new IntentFilter(HEART_ACTION);
        mContext.registerReceiver(heartbeatReceiver, intentFilter);
        
        // 创建一个广播用于接收时间被篡改的广播
        BroadcastReceiver timeChangeReceiver = new TimeChangeReceiver(this);
        IntentFilter timeIntentFilter = new IntentFilter();
        timeIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        mContext.registerReceiver(timeChangeReceiver, timeIntentFilter);
        
        Intent intent = new Intent(HEART_ACTION);
        pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 1);
        // Worked cases: a stored time 5 minutes ahead gives a deltaTime of 300,000, above one
        // minute, so that alarm is reused. A stored time 30 seconds ahead, or already past, falls
        // back to one minute from now.
        final long needUpdateTime = prefs.getLong(LAST_UPDATE_TIME_KEY, NO_UPDATE_TIME);

        // 之前从来没有更新过，听信设置
        if (needUpdateTime == NO_UPDATE_TIME) {
            if (isAutoUpdateEnabled()) {
                scheduleNextUpdate();
            }
        } else {
            long deltaTime = needUpdateTime - System.currentTimeMillis();

            // 检查开关
            if (!isAutoUpdateEnabled()) {
                cancel();
            } else if (deltaTime <= ONE_MINUTE_MILLIS) {
                scheduleNextUpdate();
            } else {
                scheduleAlarm(needUpdateTime);
            }
        }
        
        IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        BroadcastReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver(this);
        mContext.registerReceiver(connectivityChangeReceiver, connectivityFilter);
        
        // Taken after scheduling, as the baseline for TimeChangeReceiver.
        bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
