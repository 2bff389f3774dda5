/*
 * Refreshes the forecast of every saved city in the background while Wi-Fi is available.
 * startUpdate is reached through updateIfConnected, NextUpdateReceiver or
 * AutoUpdateActiveListener. It moves state from IDLE to UPDATING and asks ForecastDataManager to
 * reload each city whose data is missing or stale. AutoUpdateTaskListener removes finished city
 * keys from the shared static pendingCities and calls resetIfEmpty to go back to IDLE. cancelAll
 * aborts the tasks named there when Wi-Fi drops. register must run before Wi-Fi changes can reach
 * activeListener.
 */
package com.obtatec.quarivan.framework.g;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.forecast.ForecastResultListener;
import com.obtatec.quarivan.business.forecast.SecondaryDispatcher;
import com.obtatec.quarivan.data.CityEntry;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;
import com.obtatec.framework.network.NetworkCenter;
import com.weather.source.ForecastData;
import com.weather.source.ForecastDataGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class AutoUpdateManager {

    private static final String logTag = "Weather_AutoUpdate";

    private static final String updateAction = "com.obtatec.weather.autodownload.update";

    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 ms, added to the current time when the next alarm is
     * set.
     */
    private static final int updateIntervalMillis = 60 * 60 * 1000;

    /**
     * Static, so it is shared by every instance and read by AutoUpdateTaskListener and cancelAll;
     * its entries are city-key Strings, which cancelAll casts and onResult removes by equals.
     */
    static final ArrayList pendingCities = new ArrayList();

    NetworkCenter networkMonitor = NetworkCenter.getInstance();

    private PreferenceStorage cache;

    private AutoUpdateActiveListener activeListener = new AutoUpdateActiveListener(this);

    private boolean registered = false;

    private ForecastResultListener taskListener = new AutoUpdateTaskListener(this);

    /**
     * The listeners and the receiver read this without the lock; startUpdate is the only
     * synchronized path that leaves IDLE.
     */
    UpdateState state = UpdateState.IDLE;

    AutoUpdateManager() {
    }

    public static AutoUpdateManager getInstance() {
        return AutoUpdateManagerHolder.instance;
    }

    private void scheduleNextUpdate(Context context) {
        long triggerTime = System.currentTimeMillis() + updateIntervalMillis;
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intent and PendingIntent are built exactly as in cancelNextUpdate (same action,
        // request code 0, same flags), so that method can match and cancel this one-shot alarm.
        Intent intent = new Intent(updateAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 1);
        manager.set(1, triggerTime, pendingIntent);
    }

    private void requestUpdate(String cityKey, boolean forced, String node) {
        // Every city load goes through a SecondaryDispatcher wrapping taskListener, so finished
        // loads report to AutoUpdateTaskListener.onResult.
        pendingCities.add(cityKey);
        ForecastDataManager.getInstance().dispatchLoad(cityKey, node,
                new SecondaryDispatcher(taskListener));
    }

    /**
     * Cancels the alarm set by scheduleNextUpdate; AlarmManager matches it only because the
     * PendingIntent is rebuilt with the same action, request code and flags.
     */
    private void cancelNextUpdate(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(updateAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 1);
        manager.cancel(pendingIntent);
    }

    private PreferenceStorage getCache() {
        // Created on first use from NetworkCenter's context, so NetworkCenter must already hold a
        // context when the first pass runs.
        if (cache == null) {
            cache = new PreferenceStorage(NetworkCenter.getInstance().getContext());
        }
        return cache;
    }

    final void cancelAll() {
        // Only asks ForecastDataManager to cancel each listed key; the list is not cleared here
        // and state is not changed.
        for (Iterator iterator = pendingCities.iterator(); iterator.hasNext();) {
            String opt = (String) iterator.next();
            ForecastDataManager.getInstance().cancelTask(opt);
        }
    }

    final void resetIfEmpty() {
        // Called after each finished task, so state returns to IDLE only once no city key remains
        // in pendingCities.
        if (pendingCities.size() == 0) {
            state = UpdateState.IDLE;
        }
    }

    /**
     * Synchronized check-and-set: of concurrent callers only the first, seeing IDLE, runs the
     * pass, and the rest return at once while state is UPDATING.
     */
    final synchronized void startUpdate() {
        if (state == UpdateState.IDLE) {
            state = UpdateState.UPDATING;
            // With BuildFlags enabled the pass is skipped, and state put back to IDLE, until
            // AppRuntime reports its config loaded; with it disabled the pass runs at once.
            if(!BuildFlags.isEnabled() || AppRuntime.getInstance().isConfigLoaded()){
                LinkedList cityList = getCache().getCityList();
                
                // An empty city list puts state back to IDLE at once, because no task will report
                // back; the loop below then runs zero times.
                if (cityList.size() == 0) {
                    state = UpdateState.IDLE;
                }
                
                boolean hasNewData = false;
                for (int i = 0; i < cityList.size(); i++) {
                    Object object = cityList.get(i);
                    // A city is reloaded when it has no cached group, when the group has no day-1
                    // entry, or when WidgetUtils.isDateStringStale judges stale that entry's date,
                    // the time its data was fetched.
                    boolean needUpdate = false;
                    CityEntry entry = (CityEntry) object;
                    String cityKey = entry.getCityKey();
                    ForecastDataGroup data = ForecastDataManager.getInstance().getCityData(cityKey);
                    if (data == null) {
                        needUpdate = true;
                    } else {
                        ForecastData weatherToHour = data.getWeatherForDay(1);
                        if (weatherToHour == null) {
                            needUpdate = true;
                        } else {
                            String date = weatherToHour.getDate();
                            boolean isExpired = WidgetUtils.isDateStringStale(date);
                            if (isExpired) {
                                needUpdate = true;
                            }
                        }
                    }
                    
                    if (needUpdate) {
                        hasNewData = true;
                        // The entry's located flag is passed as forced and "1" as the node.
                        requestUpdate(entry.getCityKey(), entry.isLocated(), "1");
                    }
                }
                
                // At most one stat event per pass, and only when at least one city was requested.
                if (hasNewData) {
                    StatTracker.trackEvent(networkMonitor.getContext(), ActionConstants.AUDIO_KEY);
                } else {
                    state = UpdateState.IDLE;
                }
            } else {
                state = UpdateState.IDLE;
            }
        }
    }

    public void register() {
        // The registered flag keeps a second register call from adding activeListener to
        // NetworkCenter twice.
        if (!registered) {
            networkMonitor.addListener(activeListener);
            registered = true;
        }
    }

    public void unregister() {
        networkMonitor.removeListener(activeListener);
        registered = false;
    }

    /**
     * Updates the data immediately when Wi-Fi is connected.
     */
    public void updateIfConnected() {
        if (networkMonitor.isWifi()) {
            startUpdate();
        }
    }

}
