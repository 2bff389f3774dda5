/*
 * Drives automatic updates with one AlarmManager alarm that is rebooked by hand. Each firing
 * reaches HeartbeatReceiver, whose triggerUpdate notifies the listener and books the next alarm
 * from the configured interval. The next trigger time is saved in default SharedPreferences so
 * initialize can restore it. Receivers registered in initialize share pendingUpdate,
 * resumeOnNetwork and bootTime with this class. initialize must run before cancel, scheduling or
 * network checks, since it sets the context, alarm manager and intent those use.
 */
package com.obtatec.quarivan.framework;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.preferences.WeatherPreferenceStorage;
import com.obtatec.framework.log.Logger;

/**
 * 使用定时器处理自动更新.
 */
public final class HeartManager {
	private static final boolean DEBUG = true;
	private static final String TAG = "HeartManager";

	/**
	 * Stores when the pending alarm is due, as written by scheduleAlarm; NO_UPDATE_TIME means no
	 * alarm is booked.
	 */
	private static final String KEY_LAST_UPDATE_TIME = "last_update_time";
	private static final String ACTION_HEARTBEAT = "com.obtatec.test_heart_manager";
	private static final long ONE_MINUTE_MS = 1 * 60 * 1000;
	private static final long NO_UPDATE_TIME = -1;

	HeartbeatListener updateListener;
	private Context mContext;
	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;
	private SharedPreferences prefs;
	
	long bootTime;
	/**
	 * Set by HeartbeatReceiver when the alarm fires with no network, and cleared by
	 * NetworkChangeReceiver after it runs the missed update.
	 */
	boolean pendingUpdate = false;
	/**
	 * When false, NetworkChangeReceiver updates on any connectivity change that finds a network,
	 * even with no missed alarm.
	 */
	volatile boolean resumeOnNetwork = true;

	HeartManager() {
	}

	/**
	 * 取消定时器监听.
	 */
	final void cancel() {
		saveLastUpdateTime(NO_UPDATE_TIME);
		alarmManager.cancel(alarmIntent);
	}

	final boolean isAutoUpdateEnabled() {
		return AppRuntime.getInstance().getConfigManager().getSettings().isAutoUpdate();
	}

	private void saveLastUpdateTime(long time) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(KEY_LAST_UPDATE_TIME, time);
			editor.commit();
		}
	}

	private void scheduleAlarm(long triggerAt) {
		if (DEBUG) {
			Logger.V(TAG, "time is " + triggerAt + ", current time is " + System.currentTimeMillis());
		}

		alarmManager.cancel(alarmIntent);
		// RTC alarms use wall-clock time and do not wake a sleeping device; the cancel just before
		// keeps only one alarm booked.
		alarmManager.set(AlarmManager.RTC, triggerAt, alarmIntent);
		saveLastUpdateTime(triggerAt);
	}

	final boolean isNetworkAvailable() {
		boolean available = false;
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				available = true;
			}
		}
		return available;
	}

	public static HeartManager getInstance() {
		return HeartManagerHolder.INSTANCE;
	}

	/**
	 * The listener runs first, then the next alarm is booked from the user's interval, replacing
	 * any earlier one.
	 */
	final void triggerUpdate() {
		if (updateListener != null) {
			updateListener.onHeartbeat();
		}
		scheduleUpdateFromSettings();
	}

	final void scheduleNextUpdate() {
		if (isAutoUpdateEnabled()) {
			long triggerAt = System.currentTimeMillis() + ONE_MINUTE_MS;
			scheduleAlarm(triggerAt);
			Logger.V(TAG, "set " + triggerAt);
		} else {
			cancel();
		}
	}

	public void setUpdateListener(HeartbeatListener listener) {
		updateListener = listener;
	}

	/**
	 * 初始化.
	 */
	public void initialize(Context context) {
		mContext = context;
		alarmManager = (AlarmManager) mContext
				.getSystemService(Context.ALARM_SERVICE);
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		// Receivers are registered on each call, so calling initialize twice doubles every
		// broadcast handler.
		mContext.registerReceiver(new HeartbeatReceiver(this), new IntentFilter(
				ACTION_HEARTBEAT));
		
		IntentFilter timeChangeIntentFilter = new IntentFilter();
		timeChangeIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
		timeChangeIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		mContext.registerReceiver(new TimeChangeReceiver(this), timeChangeIntentFilter);

		
		Intent intent = new Intent(ACTION_HEARTBEAT);
		alarmIntent = PendingIntent.getBroadcast(mContext, 0,
				intent, 1);

		long previousTriggerAt = prefs.getLong(KEY_LAST_UPDATE_TIME, NO_UPDATE_TIME);

		if (previousTriggerAt != NO_UPDATE_TIME) {
			long offSet = previousTriggerAt - System.currentTimeMillis();
			Logger.V(TAG, "offset " + offSet);
			
			if(DEBUG)
			Logger.V(TAG, "isAutoUpdate = " + isAutoUpdateEnabled());
			
			if (!isAutoUpdateEnabled()) {
				// 取消自动更新
				cancel();
			} else if (offSet <= ONE_MINUTE_MS) {
				// A saved trigger that is past or under a minute away is replaced by one a minute from
				// now. A trigger ten minutes ahead (offset 600,000 ms) is booked again unchanged.
				scheduleNextUpdate();
			} else {
				scheduleAlarm(previousTriggerAt);
			}
		} else {
			if (isAutoUpdateEnabled()) {
				scheduleNextUpdate();
			}
		}

		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(new NetworkChangeReceiver(this), intentFilter);
		
		// Wall-clock time minus time since boot gives the boot instant; TimeChangeReceiver
		// compares a fresh value with it to detect real clock jumps.
		bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
		Logger.V(TAG, "mBootTime = " + bootTime);
	}

	public void setResumeOnNetwork(boolean value) {
		resumeOnNetwork = value;
	}

	public void clearUpdateListener() {
		updateListener = null;
	}

	public void scheduleUpdateFromSettings() {
		WeatherPreferenceStorage configMgr = AppRuntime.getInstance().getConfigManager();
		if (configMgr.getSettings().isAutoUpdate()) {
			String strUpdateTime = configMgr.getSettings().getAutoUpdateTime();
			Logger.V(TAG, "auto update time is " + strUpdateTime);
			long time = System.currentTimeMillis();
			// The setting is hours as text, possibly fractional, so "0.5" schedules 1,800,000 ms
			// ahead; non-numeric text makes parseDouble throw NumberFormatException.
			double hours = Double.parseDouble(strUpdateTime);
			scheduleAlarm(time + (long) (hours * 3600.0 * 1000.0));
		}
	}

	public void resetLastUpdateTime() {
		saveLastUpdateTime(NO_UPDATE_TIME);
	}
}
