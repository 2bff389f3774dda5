/*
 * Process-wide singleton that wires a download module to its host app. init stores the application
 * Context, creates the DbTaskQueue singleton, clears AppDownloadManager's downloads and registers
 * two broadcast receivers. Hosts plug in an AppProvider, DownloadChecker, NameProvider,
 * DownloadCallback and ReadyChecker, and the query methods forward to them, answering null or
 * false, or doing nothing, while one is unset. Progress goes two ways: notifyProgress and
 * notifyDownload reach the single DownloadCallback, while the ProgressDispatcher returned by
 * getProgressListener walks the static listener list.
 */
package com.download.application;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.download.broadcast.DownloadAppReceiver;
import com.download.broadcast.NetworkChangeReceiver;
import com.download.db.DbTaskQueue;
import com.download.logic.basic.AppDownloadManager;
import com.download.logic.bean.DownloadAppBean;
import com.download.logic.bean.DownloadInfo;

import java.util.ArrayList;

public class DownloadManager {

    /**
     * Static and written only by init; both register methods dereference it, so it must be
     * assigned before they run.
     */
    public static Context appContext;
    /**
     * Public with no setter, so hosts assign it directly; while null, findApp returns null and
     * setAppEnabled does nothing.
     */
    public AppProvider appProvider;

    /**
     * volatile lets the unlocked first check in getInstance see a fully built object written by
     * another thread.
     */
    private static volatile DownloadManager instance = null;
    private DownloadChecker infoChecker;
    private NameProvider nameProvider;
    private DownloadCallback progressCallback;
    private ReadyChecker readyChecker;

    /**
     * Shared by every caller and iterated directly by ProgressDispatcher, so adding or removing a
     * listener from inside an onProgress callback makes that ArrayList iterator throw
     * ConcurrentModificationException.
     */
    static ArrayList listeners = new ArrayList();

    private  ProgressNotifier progressListener = new ProgressDispatcher(this);

    /**
     * contains compares with equals, so a listener added twice is stored, and notified, once.
     */
    public static void addListener(ProgressListener paramProgressListener) {
        if (!listeners.contains(paramProgressListener)) {
            listeners.add(paramProgressListener);
        }
    }

    public ProgressNotifier getProgressListener(){
        return progressListener;
    }

    /**
     * The lock is taken only while instance is null; the second check stops two threads that both
     * passed the first from each building an object.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }
    public DownloadAppBean findApp(String uuid){
        if (appProvider != null) {
            return appProvider.findApp(uuid);
        }
        return null;
    }
    private DownloadAppReceiver appReceiver = null;
    private NetworkChangeReceiver networkReceiver = null;

    /**
     * The value named downloadState here arrives unchanged in the callback's totalSize parameter.
     */
    public void notifyProgress(int progress, int downloadState){
        if (progressCallback != null) {
            progressCallback.onProgress(progress, downloadState);
        }
    }

    public static void removeListener(ProgressListener paramProgressListener) {
        if (listeners.contains(paramProgressListener)) {
            listeners.remove(paramProgressListener);
        }
    }

    /**
     * The null guard means repeated init calls leave one connectivity receiver registered, not one
     * per call.
     */
    private void registerNetworkReceiver(){
        if (networkReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkChangeReceiver();
            appContext.registerReceiver(networkReceiver,intentFilter);
        }
    }

    private void registerAppReceiver(){
        if (appReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("download.app.SDK.DOWNLOAD_APP");
            appReceiver = new DownloadAppReceiver();
            appContext.registerReceiver(appReceiver,intentFilter);
            Log.d("bei","下载广播注册");
        }
    }

    private DownloadManager() {
    }

    /**
     * appContext is set before the receivers are registered because they need it; a second call
     * replaces the context and clears downloads again but adds no receivers.
     */
    public void init(Context context){
        appContext = context;
        DbTaskQueue.getInstance();
        AppDownloadManager.getInstance().clearDownloads();

        registerAppReceiver();
        registerNetworkReceiver();
    }

    public void setInfoChecker(DownloadChecker infoChecker) {
        this.infoChecker = infoChecker;
    }

    public void setProgressCallback(DownloadCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setReadyChecker(ReadyChecker readyChecker) {
        this.readyChecker = readyChecker;
    }

    public void setNameProvider(NameProvider nameProvider) {
        this.nameProvider = nameProvider;
    }

    public void notifyDownload(DownloadInfo info){
        if (progressCallback != null) {
            progressCallback.onDownloadUpdate(info);
        }
    }

    public void setAppEnabled(boolean enabled){
        if (appProvider != null) {
            appProvider.setAutoDownload(enabled);
        }
    }

    /**
     * With no checker set, every download is refused.
     */
    public boolean canDownload(DownloadInfo info){
        if (infoChecker != null) {
            return infoChecker.accept(info);
        }
        return false;
    }
    public String currentName(){
        if (nameProvider != null) {
            return nameProvider.getName();
        }
        return null;
    }

    public boolean isReady(){
        if (readyChecker != null) {
            return readyChecker.isReady();
        }
        return false;
    }
}
