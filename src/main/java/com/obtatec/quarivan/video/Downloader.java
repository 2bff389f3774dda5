/*
 * Coordinates a single background download of weather videos, shared through getInstance. start2
 * first checks free memory, then under LOCK moves state from WAITING to DOWNLOADING and launches a
 * DownloadThread; a run already in progress or finished is refused. Listeners added with
 * addListener receive progress, failure and start events. cancel only raises the shared stopped
 * flag.
 */
package com.obtatec.quarivan.video;

import android.widget.Toast;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.MemoryMonitor;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Downloader {
    /**
     * A raw list of VideoListener objects; every access synchronizes on the list itself, so adding
     * or removing waits until any notification in progress ends.
     */
    private ArrayList listeners = new ArrayList();
    private static final String TAG = "Downloader";
    private static final int TIMEOUT_MS = 60 * 1000;
    private static final long LOW_MEMORY_THRESHOLD = 50L;
    WeatherPrefStorage cache;
    /**
     * Both URLs are built once when the class loads, so they keep the channel value
     * WeatherSettings returned at that moment.
     */
    static final String PRIMARY_URL = "https://test1.weather-service.example/weather/videoDowload?channel="
            + WeatherSettings.getInstance().getImplValue();
    static final String BACKUP_URL = "https://weather-service.example/weather/videoDowload?channel="
            + WeatherSettings.getInstance().getImplValue();
    /**
     * volatile so that isDownloading sees changes made on other threads without taking LOCK;
     * start2 makes its changes under LOCK.
     */
    volatile DownloadState state = DownloadState.WAITING;
    AtomicBoolean stopped;
    static final Object LOCK = new Object();
    int retryCount;
    long lastStartTime;
    /**
     * Sticky: once any start2 call is user-triggered it stays true, and nothing in this class
     * resets it.
     */
    boolean userTriggered = false;

    Downloader() {
        stopped = new AtomicBoolean(false);
        cache = AppDataHolder.getInstance().getSettings();

    }

    DownloadTask newTask(DownloadInfo info) {
        return new DownloadTask(this, info);

    }

    /**
     * Each notify method casts every entry to VideoListener and calls it in registration order
     * while holding the list lock.
     */
    void notifyProgress(int index, boolean result) {
        synchronized (listeners) {
            for (Object listener : listeners) {
                VideoListener mListener = (VideoListener) listener;
                mListener.onStateChanged(index, result);
            }
        }
    }

    void notifyFailed(boolean result, VideoError error) {
        synchronized (listeners) {
            for (Object listener : listeners) {
                VideoListener mListener = (VideoListener) listener;
                mListener.onDataLoaded(result, error);
            }
        }
    }

    void notifyStarted(boolean isUserTrigger) {
        Logger.verbose(TAG, "isUserTrigger " + isUserTrigger + "," + listeners.size());
        synchronized (listeners) {
            for (Object listener : listeners) {
                VideoListener mListener = (VideoListener) listener;
                mListener.onVisibilityChanged(isUserTrigger);
            }
        }
    }

    public void addListener(VideoListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public void start2(boolean isUserTrigger) {
        // Below the memory threshold, a background start is dropped silently. A user-triggered one
        // reports LOW_MEMORY to listeners, sets state to WAITING and shows a toast.
        if (MemoryMonitor.getInstance().getAvailableMemory() < LOW_MEMORY_THRESHOLD) {
            if(isUserTrigger) {
                synchronized (LOCK) {
                    notifyFailed(isUserTrigger, VideoError.LOW_MEMORY);
                    state = DownloadState.WAITING;
                }
                Toast.makeText(NetworkCenter.getInstance().getContext(),
                        NetworkCenter.getInstance().getContext().getResources().getString(R.string.video_download_no_memory),
                        Toast.LENGTH_LONG).show();
            }
            return;
        }
        synchronized (LOCK) {
            if(!userTriggered) {
                userTriggered = isUserTrigger;
            }
            // Whether or not the caller is the user, a run already in progress is not restarted,
            // and a finished download is never repeated by start2.
            if (state.equals(DownloadState.DOWNLOADING) && isUserTrigger) {
                return;
            }

            if (state.equals(DownloadState.DOWNLOADING)) {
                return;
            }

            if (state.equals(DownloadState.DOWNLOADED)) {
                return;
            }
            // Claiming DOWNLOADING inside the lock and starting the thread after releasing it lets
            // only one caller pass the checks per run.
            state = DownloadState.DOWNLOADING;

        }
        new DownloadThread(this).start();
    }

    public void removeListener(VideoListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    public static Downloader getInstance() {
        return DownloaderHolder.instance;
    }

    public boolean isDownloading() {
        return state.equals(DownloadState.DOWNLOADING);
    }

    public boolean isUserTriggered() {
        return userTriggered;
    }

    /**
     * Only raises the flag; state is left as it is.
     */
    public void cancel() {
        stopped.set(true);
    }
}
