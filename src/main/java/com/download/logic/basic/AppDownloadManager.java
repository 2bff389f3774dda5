/*
 * Runs a download queue of DownloadInfo items and is reached through the lazily built singleton
 * from getInstance. startDownload or enqueueDownload matches each bean against its stored record,
 * broadcasts a status and submits the item to the inherited TaskQueue, whose process callback runs
 * each item through a DownloadTask. The fields currentAppId, currentInfo and currentTask describe
 * the item inside process and are reset when it returns, so cancelDownload and the status queries
 * match only while a task runs. Network-type changes arrive through onProgress and can pause
 * everything, moving queued and running items into pendingDownloads; queue access synchronizes on
 * the inherited queue.
 */
package com.download.logic.basic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.download.application.DownloadManager;
import com.download.application.ProgressListener;
import com.download.db.DbTaskQueue;
import com.download.framework.file.TaskQueue;
import com.download.logic.bean.DownloadAppBean;
import com.download.logic.bean.DownloadInfo;
import com.download.util.CConstant;
import com.download.util.CConstant.EnumSuffixType;
import com.download.util.NetworkUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AppDownloadManager extends TaskQueue implements ProgressListener {
    private static final String TAG = AppDownloadManager.class.getSimpleName();
    /**
     * Created on first getInstance call; that method is synchronized so concurrent first calls
     * build only one instance.
     */
    private static AppDownloadManager instance;

    public static String PAUSE_KEY = "download_pause";
    public static String BEAN_KEY = "downloadAppBean";
    public static String PAUSE_DATA_KEY = "pauseData";
    public static String RESUME_DATA_KEY = "resumeData";

    /**
     * Static sampling state shared by every computeSpeedText call; -1 means no sample has been
     * taken, which makes the next call start a new window.
     */
    static long lastSpeedSampleTime = -1L;
    /**
     * Byte count at the previous sample; each new speed sample is the difference from this value
     * over elapsed time.
     */
    private static double lastSpeedBytes = 0;
    /**
     * Formats megabyte speeds with two decimals, e.g. 1.5 becomes "1.50".
     */
    public static DecimalFormat speedFormat = new DecimalFormat("#.00");

    boolean paused = false;
    private ArrayList listeners = new ArrayList();
    private boolean suspended = false;
    private long lastUpdateTime = System.currentTimeMillis();
    /**
     * Keyed by app id; holds items deferred by loss of network in process or moved here by
     * saveQueueToPending.
     */
    ConcurrentHashMap pendingDownloads = new ConcurrentHashMap();
    private HashMap cancelledInfos = new HashMap();

    /**
     * Last network category seen; onProgress acts only when a different value arrives.
     */
    private int networkType = 0;
    private DownloadTask currentTask = null;
    private TransferState currentState = null;
    private DownloadInfo currentInfo = null;
    /**
     * App id of the item inside process; 0 before the first run and -1 after any run ends.
     */
    private int currentAppId = 0;
    /**
     * Volatile so the flag written by stopCurrentTask is seen by threads that read isStopRequested
     * or enqueueDownload.
     */
    private volatile boolean stopRequested = false;

    public String speedText = "0K/s";

    /**
     * Rolling window of at most five per-sample speeds in KB/s, recreated when a new sampling
     * window starts.
     */
    static ArrayList speedSamples = null;


    /**
     * Records the current network type so a later onProgress reporting the same type is ignored.
     */
    private AppDownloadManager() {
        DownloadManager.addListener(this);
        networkType = NetworkUtils.getNetworkType(DownloadManager.appContext);
    }

    /**
     * Three cases: a stored record with positive id and state below 2 is reused, gets the bean's
     * listener, is set to state -1 and updated with operation 2, and its progress is copied into
     * the bean (stored progress 40 gives bean progress 40); a stored record in state 2 or above is
     * replaced by a new DownloadInfo from the bean (operation 17); with no stored record a new one
     * is written with operation 1. The last two reset the bean's progress to 0.
     */
    private DownloadInfo prepareDownloadInfo(DownloadAppBean paramDownloadAppBean, DownloadInfo existingInfo) {
        DownloadInfo newInfo = null;
        if((existingInfo != null) && (existingInfo.getAppid() > 0)) {
            if (existingInfo.getDownloadstate() < 2) {
                paramDownloadAppBean.setTempprogressdata(existingInfo.getProgress());
                existingInfo.setDownloadProgressListener(paramDownloadAppBean.getDownloadProgressListener());
                existingInfo.setDownloadstate(-1);
                DbTaskQueue.getInstance().executeOperation(2, existingInfo, (short)3, 2);
                newInfo = existingInfo;
            } else {
                // For signature type 4 with no patch URL, the previous record's download URL is
                // carried into the bean before the new record is built.
                if ((paramDownloadAppBean.getSignatureType() == 4) && (TextUtils.isEmpty(paramDownloadAppBean.getPatchLoadUrl())))
                    paramDownloadAppBean.setPatchLoadUrl(existingInfo.getDownlaodurl());
                newInfo = new DownloadInfo(paramDownloadAppBean);
                DbTaskQueue.getInstance().executeOperation(17, newInfo, (short)3, 2);
                paramDownloadAppBean.setTempprogressdata(0);
            }
        } else {
            newInfo = new DownloadInfo(paramDownloadAppBean);
            DbTaskQueue.getInstance().executeOperation(1, newInfo, (short)1, 2);
            paramDownloadAppBean.setTempprogressdata(0);
        }
        return newInfo;
    }

    /**
     * Example: appPath "/sd", market "m", market app id 1234, package "a.b", version 7, size 900
     * gives "/sd/m/234/a.b.7.900.apk"; the id modulo 500 spreads files over folders 0 to 499.
     */
    private String buildApkPath(DownloadInfo infoParam, String appPath) {
        StringBuilder builder = new StringBuilder();
        builder.append(appPath);
        builder.append("/");
        builder.append(infoParam.marketName);
        builder.append("/");
        builder.append(infoParam.getmMarketAppId() % 500);
        builder.append("/");
        builder.append(infoParam.getPkname());
        builder.append(".");
        String apkVCode = String.valueOf(infoParam.versionCode);
        builder.append(apkVCode);
        builder.append(".");
        builder.append(infoParam.fileSize);
        builder.append(".apk");
        return builder.toString();
    }


    /**
     * The intent is built in all cases but sent only when the application context is set.
     */
    public static void sendDownloadBroadcast(int appId, int downloadStatus, int progress) {
            Intent localIntent = new Intent();
            if (DownloadManager.appContext != null) {
                localIntent.setAction("download.app.SDK.DOWNLOAD_APP");
                localIntent.putExtra("progress", progress);
                localIntent.putExtra("id", appId);
                localIntent.putExtra("download_status", downloadStatus);
                DownloadManager.appContext.sendBroadcast(localIntent);
            }
    }

    /**
     * Each resource closes in its own try so a failure closing one still lets the others close;
     * errors are ignored.
     */
    void closeQuietly(InputStream inputStream, HttpURLConnection connectionParam, FileOutputStream tempOutputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception ex) {
        }
        try {
            if(tempOutputStream != null){
                tempOutputStream.close();
            }
        } catch (Exception ex) {
        }
        try {
            if (connectionParam != null) {
                connectionParam.disconnect();
            }
        } catch (Exception ex) {
        }
    }


    /**
     * When the app has a source APK URL, or no bean is found, this method does not consult the
     * package manager and returns true; otherwise it returns false unless the package is
     * installed.
     */
    private boolean verifyPackageSource(Context paramContext, DownloadInfo downloadInfo) {
        DownloadAppBean downloadAppBean = DownloadManager.getInstance().findApp(downloadInfo.getPkname());
        if (TextUtils.isEmpty(downloadAppBean != null ? downloadAppBean.getSoureApkUrl() : null)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = paramContext.getPackageManager().getPackageInfo(downloadInfo.getPkname(), 0);
                if (packageInfo == null) {
                    return false;
                }
            } catch (Exception localException) {
                return false;
            }
            String sourceDir = packageInfo.applicationInfo.sourceDir;
        }
        String fileName = CConstant.getFilePath(downloadInfo, EnumSuffixType.GET_TEM_SUFFIX, false);
        downloadInfo.getAllSize();
        downloadInfo.getFileSize();
        return true;
    }

    /**
     * Result comes entirely from DownloadManager.canDownload.
     */
    boolean persistDownloadInfo(DownloadInfo downloadInfo) {
        return DownloadManager.getInstance().canDownload(downloadInfo);
    }

    public static synchronized AppDownloadManager getInstance() {
        if(null == instance) {
            instance = new AppDownloadManager();
        }
        return instance;
    }

    /**
     * Null listeners are skipped; each other listener receives the same size.
     */
    private void notifyListeners(int queueSize) {
        Iterator it = listeners.iterator();
        while(it.hasNext()) {
            QueueListener listener = (QueueListener)it.next();
            if(null != listener) {
                listener.onQueueSizeChanged(queueSize);
            }
        }
    }

    /**
     * Removes only the first entry with this id; enqueueDownload's isInQueue check keeps ids from
     * being queued twice.
     */
    private void removeFromQueue(int paramInt) {
        synchronized (queue) {
            for (int i = 0; ; i++) {
                if (i >= queue.size())
                    return;
                if (((DownloadInfo)queue.get(i)).getAppid() != paramInt)
                    continue;
                queue.remove(i);
                return;
            }
        }
    }
    /**
     * Returns 2000 ms for retry counts 1, 2 and 3, and 1000 ms for any other value, including 0
     * and anything above 3.
     */
    final int getRetryDelay(int retryCount) {
        int ret = 1000;
        switch (retryCount) {
            case 1:
                ret = 2000;
                break;
            case 2:
                ret = 2000;
                break;
            case 3:
                ret = 2000;
                break;
        }
        return ret;
    }

    private void clearQueue() {
        synchronized(queue) {
            queue.clear();
        }
    }

    /**
     * No effect when there is no task or it already finished; the stop flag is set before stop()
     * so enqueueDownload can admit the same id again while the task winds down.
     */
    private void stopCurrentTask() {
        DownloadTask runningTask = currentTask;
        if ((runningTask != null) && runningTask.isFinished()) {
            return;
        } else if (null != runningTask) {
            stopRequested = true;
            runningTask.stop();
        }
    }

    /**
     * Lets enqueueDownload accept a request for the id currently inside process once a stop has
     * been asked for.
     */
    final boolean isStopRequested() {
        return stopRequested;
    }

    /**
     * Copies the running item (only when currentAppId is positive) and every queued item into
     * pendingDownloads, broadcasting status 1 for each queued one; pauseAllDownloads calls it
     * before clearQueue, since afterwards the queued items would be gone.
     */
    private synchronized void saveQueueToPending() {
        DownloadInfo runningInfo = currentInfo;
        if((currentAppId > 0) && (runningInfo != null)) {
            pendingDownloads.put(Integer.valueOf(runningInfo.getAppid()), runningInfo);
        }
        synchronized (queue) {
            for (Object item : queue) {
                DownloadInfo baseQueue = (DownloadInfo)item;
                if(baseQueue != null) {
                    pendingDownloads.put(baseQueue.getAppid(), baseQueue);
                    sendDownloadBroadcast(baseQueue.getAppid(), 1, baseQueue.getProgress());
                }
            }
        }
    }

    /**
     * Repeated reports of the same type return early; types 1, 2, 4 and 5 pause everything, type 3
     * re-enables the app in DownloadManager, and other values are only recorded. Example: a change
     * from 3 to 1 pauses all, a second report of 1 does nothing.
     */
    @Override
    public void onProgress(int category) {
        if (networkType == category)
            return;
        networkType = category;
        if (networkType == 4) {
            pauseAllDownloads();
        } else if ((networkType == 1)
                || (networkType == 2)
                || (networkType == 5)) {
            pauseAllDownloads();
        } else if (networkType == 3) {
            DownloadManager.getInstance().setAppEnabled(true);
        }
    }

    /**
     * Downloaded bytes are capped at the total and raised to 0.1 when not positive; the first call
     * in a window only records a baseline and returns "0K/s". Example: 512000 more bytes over 2000
     * ms is 500 KB / 2 s = 250, shown as "250K/s"; an average of 1500 shows "1.50M/s", dividing by
     * 1000 for megabytes.
     */
    public String computeSpeedText(double downloadedBytes, double totalBytes) {
        double downloadBytes = downloadedBytes < totalBytes ? downloadedBytes : totalBytes ;
        downloadBytes = downloadBytes <= 0 ? 0.1d : downloadBytes;
        if (lastSpeedSampleTime == -1L) {
            this.speedSamples = new ArrayList();
            AppDownloadManager.lastSpeedSampleTime = System.currentTimeMillis();
            this.lastSpeedBytes = downloadBytes;
            this.speedText = "0K/s";
        }
        else {
            long curTime = System.currentTimeMillis();
            // Skipping samples where bytes went backwards or no time passed avoids negative speeds
            // and division by zero.
            if ((downloadBytes >= AppDownloadManager.lastSpeedBytes) && (curTime > lastSpeedSampleTime)) {
                double kbSpeed = (downloadBytes - AppDownloadManager.lastSpeedBytes) / 1024;
                double speedSeconds =(curTime - lastSpeedSampleTime) / 1000d;
                double speedTmp1 = kbSpeed / speedSeconds;
                // Drops the oldest sample so the average covers at most the last five.
                if ((speedSamples != null) && (speedSamples.size() >= 5)) {
                    speedSamples.remove(0);
                }

                if(speedSamples != null) {
                    speedSamples.add(speedTmp1);
                }
                AppDownloadManager.lastSpeedBytes = downloadBytes;
                AppDownloadManager.lastSpeedSampleTime = curTime;
            }


            if (speedSamples != null && speedSamples.size() > 0) {
                double tmpSpeedCount = 0;
                Iterator it = speedSamples.iterator();
                while(it.hasNext()) {
                    Double speedCount = (Double)it.next();
                    tmpSpeedCount += speedCount;
                }

                StringBuffer sb = new StringBuffer();
                double tmpResult = tmpSpeedCount / speedSamples.size();
                // Averages below 1 show "<1K/s"; above 1000 are shown in M/s; otherwise whole KB/s
                // with the fraction truncated.
                if (tmpResult < 1d)
                    sb.append("<1K/s");
                else if (tmpResult > 1000d)
                    sb.append(speedFormat.format(tmpResult / 1000)).append("M/s");
                else
                    sb.append((int)tmpResult).append("K/s");
                this.speedText = sb.toString();
            }
        }
        return speedText;
    }

    /**
     * Also stamps the time of the change in lastUpdateTime.
     */
    public void setSuspended(boolean paramBoolean) {
        this.suspended = paramBoolean;
        this.lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Stamps the bean with the current time in seconds; returns false for a null bean, an id of 0
     * or below, or network type 4 or 0, and otherwise returns enqueueDownload's result on both
     * branches.
     */
    public boolean startDownload(DownloadAppBean paramDownloadAppBean){
        boolean ret = false;
        if((paramDownloadAppBean != null) && (paramDownloadAppBean.getId() > 0)) {
            paramDownloadAppBean.setDownloadTime(System.currentTimeMillis() / 1000L);
            int networkCategoryType = NetworkUtils.getNetworkType(DownloadManager.appContext);
            if((networkCategoryType == 4) || (networkCategoryType == 0)) {
                ret = false;
            }else {
                if((networkCategoryType != 1) && (networkCategoryType != 2) && (networkCategoryType != 5)) {
                    ret = enqueueDownload(paramDownloadAppBean);
                }else {
                    ret = enqueueDownload(paramDownloadAppBean);
                }
            }
        }
        return ret;
    }

    /**
     * Called by the inherited queue for each item with a fresh TransferState; listeners first get
     * the queue size plus one, counting this item. Without network the item is parked in
     * pendingDownloads, set to state 1, broadcast and updated with operation 2, and the method
     * returns false.
     */
    @Override
    public boolean process(Object paramObject, Context context) {
        boolean ret = false;
        currentState = new TransferState();
        DownloadInfo downloadInfoParam = (DownloadInfo)paramObject;
        if ((downloadInfoParam != null)&&(downloadInfoParam.getAppid() > 0)) {
            notifyListeners(queue.size() + 1);
            if(!NetworkUtils.isNetworkAvailable(DownloadManager.appContext)) {
                this.pendingDownloads.put(Integer.valueOf(downloadInfoParam.getAppid()), downloadInfoParam);
                downloadInfoParam.setDownloadstate(1);
                sendDownloadBroadcast(downloadInfoParam.getAppid(), 1, downloadInfoParam.getProgress());
                DbTaskQueue.getInstance().executeOperation(2, downloadInfoParam, (short) 3, 2);
            }else {
                stopRequested = false;
                this.currentAppId = downloadInfoParam.getAppid();
                try {
                    this.cancelledInfos.remove(Integer.valueOf(currentAppId));
                    this.pendingDownloads.remove(Integer.valueOf(currentAppId));
                    //downloadInfoParam 是发起方传递过来的下载项
                    //tmpInDBDownloadInfo 是数据库查询出来的下载项
                    DownloadInfo tmpInDBDownloadInfo = (DownloadInfo)DbTaskQueue.getInstance().executeOperation(4, Integer.valueOf(currentAppId), (short) 5, 2);
                    // The stored copy, not the submitted item, is executed, and only when its id
                    // matches and it has a download URL; otherwise the result stays false.
                    if((null != tmpInDBDownloadInfo) && (downloadInfoParam.getAppid() == tmpInDBDownloadInfo.getAppid()) && (!TextUtils.isEmpty(tmpInDBDownloadInfo.getDownlaodurl()))) {
                        if(null != downloadInfoParam.getDownloadProgressListener()) {
                            // Carries the caller's progress listener over to the stored copy so
                            // progress reaches the requester.
                            tmpInDBDownloadInfo.setDownloadProgressListener(downloadInfoParam.getDownloadProgressListener());
                        }
                        currentInfo = tmpInDBDownloadInfo;
                        currentTask = new DownloadTask(this, currentInfo);
                        ret = this.currentTask.execute(context);
                    }
                } finally {
                    // Current-task fields are cleared once this item is done so cancelDownload
                    // and isCurrentTask stop matching this id.
                    currentAppId = -1;
                    currentInfo = null;
                    currentState = null;
                    currentTask = null;
                }
            }
        }else {
            ret = false;
        }
        return ret;
    }


    /**
     * Tells listeners the queue is empty.
     */
    @Override
    public void onIdle() {
        notifyListeners(0);
    }

    /**
     * Linear scan by app id under the queue lock.
     */
    public boolean isInQueue(int id){
        synchronized(queue) {
            for (int i=0; i<queue.size(); i++) {
                if (((DownloadInfo)queue.get(i)).getAppid() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true for any bean with a positive id, even when it is skipped because it is already
     * queued or is the running id without a pending stop; returns false only for null or
     * non-positive ids.
     */
    public boolean enqueueDownload(DownloadAppBean paramDownloadAppBean) {
        boolean ret = false;
        if((paramDownloadAppBean != null) && (paramDownloadAppBean.getId() > 0)) {
            synchronized (queue)  {
                // isInQueue locks the same monitor again, which Java's reentrant locks allow.
                if (!isInQueue(paramDownloadAppBean.getId()) && (paramDownloadAppBean.getId() > 0)
                        && ((paramDownloadAppBean.getId() != currentAppId) || isStopRequested())) {
                    DownloadInfo downloadInfo = prepareDownloadInfo(paramDownloadAppBean,
                            (DownloadInfo)DbTaskQueue.getInstance().executeOperation(4, Integer.valueOf(paramDownloadAppBean.getId()), (short)5, 2));
                    // Broadcasts -1 when a task that is neither paused nor cancelled is running
                    // and isCurrentTask does not match this id; otherwise broadcasts 0.
                    if (canResume() && !isCurrentTask(paramDownloadAppBean.getId())) {
                        sendDownloadBroadcast(paramDownloadAppBean.getId(), -1, paramDownloadAppBean.getTempprogressdata());
                    } else {
                        sendDownloadBroadcast(paramDownloadAppBean.getId(), 0, paramDownloadAppBean.getTempprogressdata());
                    }
                    super.submit(downloadInfo, DownloadManager.appContext);
                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Removes the id from the queue; if it is the running item its task is stopped, otherwise
     * operation 6 runs on its stored record. Status 1 is broadcast in both cases.
     */
    public void cancelDownload(DownloadAppBean paramDownloadAppBean) {
        if(paramDownloadAppBean == null)
            return;
        removeFromQueue(paramDownloadAppBean.getId());
        if(currentAppId == paramDownloadAppBean.getId()){
            stopCurrentTask();
        }else {
            DbTaskQueue.getInstance().executeOperation(6, Integer.valueOf(paramDownloadAppBean.getId()), (short) 3, 2);
        }
        sendDownloadBroadcast(paramDownloadAppBean.getId(), 1, paramDownloadAppBean.getTempprogressdata());
    }

    public boolean isCurrentTask(int paramInt) {
        if(currentTask != null && currentTask.isDownloading(paramInt))return true;
        return false;
    }

    /**
     * True only while a task exists that is neither paused nor cancelled.
     */
    public boolean canResume() {
        return (currentTask != null) && (!this.currentTask.isPaused()) && (!this.currentTask.isCancelled());
    }

    public boolean isTaskFinished() {
        return (currentTask != null) && (currentTask.isFinished());
    }

    /**
     * Unlike pauseAllDownloads, queued items are discarded without being copied to
     * pendingDownloads, and all queue listeners are dropped.
     */
    public void clearDownloads() {
        stopCurrentTask();
        clearQueue();
        DbTaskQueue.getInstance().executeOperation(7, null, (short) 3, 2);
        listeners.clear();
    }
    @Override
    protected void finalize() {
        DownloadManager.removeListener(this);
    }
    /**
     * Order matters: items are saved to pendingDownloads before the queue is cleared, then the
     * running task is stopped and operation 7 runs.
     */
    public void pauseAllDownloads(){
        saveQueueToPending();
        clearQueue();
        stopCurrentTask();
        DbTaskQueue.getInstance().executeOperation(7, null, (short) 3, 2);
    }

}
