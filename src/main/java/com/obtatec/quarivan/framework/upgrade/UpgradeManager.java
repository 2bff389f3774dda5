/*
 * Tracks whether a newer app version exists, runs the background check, shows the upgrade prompt,
 * and downloads and installs the APK. State is read from preferences by loadUpgradeState at
 * construction, and resetState reads it again. checkUpgrade and checkOnStartup queue checkTask
 * through startCheck, which the checking flag guards. startDownload queues an ApkDownloadTask,
 * progress reaches the handler's thread through postProgressUpdate, and handleResult ends the
 * download by clearing the downloading flag. isBusy reports the two flags, and hasNewVersion
 * compares the known version code with the version the user chose to hide.
 */
package com.obtatec.quarivan.framework.upgrade;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.as;
import android.text.format.Time;
import android.widget.Toast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.quarivan.notification.WeatherNotificationManager;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.device.PackageUtils;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.storage.MemoryMonitor;
import com.obtatec.framework.thread.ThreadPools;

import java.io.File;

/**
 * Manage the application upgrade<br>
 * Check/download/notify user
 */
public final class UpgradeManager implements AppConstants {
    private static final String TAG = "UpgradeManager";

    /**
     * Identifier passed to WeatherNotificationManager.postNotice with every posted progress
     * update.
     */
    public static final int UPGRADE_ICON = 2130838029;

    private boolean listenerRegistered = false;
    volatile AppVersionInfo appVersionInfo = null;
    /**
     * Set under the startCheck lock before the task is queued, but read without the lock by
     * checkUpgrade, checkOnStartup and isBusy, hence volatile.
     */
    volatile boolean checking = false;// Checking the upgrade info flag
    /**
     * Created on the thread that builds the manager, so every task posted by postProgressUpdate
     * and handleResult runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private boolean downloading = false;// Downloading the apk flag
    private boolean tipsShown;
    UpgradeStateListener upgradeListener;
    /**
     * True once loadUpgradeState restored a parseable result stored today; it stops checkOnStartup
     * from checking again that day.
     */
    volatile boolean todayUpdated = false;
    boolean upgradeFlag;
    private as progressNotification;
    /**
     * Together with firstProgress this throttles updateProgress; startDownload resets only
     * lastProgress.
     */
    private int lastProgress;

    private boolean firstProgress = true;
    UpgradeResultListener callback;

    private Runnable checkTask = new CheckUpgradeTask(this);

    UpgradeManager() {
        loadUpgradeState();
    }

    public static UpgradeManager getInstance() {
        return UpgradeManagerHolder.INSTANCE;
    }

    /**
     * Posts only when progress has grown by more than one point since the last post, or on the
     * very first call. Example: after a post at 40, a call with 41 is skipped (delta 1) and 42 is
     * posted and becomes lastProgress; a lower value never posts. firstProgress never returns to
     * true, so in a later download nothing is posted until progress passes 1.
     */
    final void updateProgress(int progress) {
        int delta = progress - lastProgress;
        if (delta > 1 || firstProgress) {
            firstProgress = false;
            // Created once and reused for every later update.
            if (progressNotification == null) {
                progressNotification = new as(appContext);
            }
            as noticer = progressNotification;
            String cityUpradeTitle = appContext
                    .getString(2131296459);
            String cityUpdateTicker = appContext
                    .getString(2131296460);
            noticer.a(cityUpradeTitle).b(cityUpdateTicker)
                    .a(2130838017);
            progressNotification.a(100, progress, false);
            progressNotification.b(true);
            lastProgress = progress;
            WeatherNotificationManager.getInstance().postNotice(
                    progressNotification, UPGRADE_ICON);
            Logger.verbose(TAG, "progress is " + progress);
        }
    }

    /**
     * Restores the last check result only when it was stored on the current calendar day,
     * comparing year, month and day of month in local time. A result for the installed version
     * code is dropped and its JSON cleared. Any other result becomes appVersionInfo, and
     * upgradeFlag records whether the user hid that version. An empty date, a date from another
     * day or a non-numeric date leaves every field untouched.
     */
    private void loadUpgradeState() {
        PreferenceStorage config = AppRuntime.getInstance().getConfig();
        String date = config.getUpgradeDate();
        Logger.verbose(TAG, "upgradeDate " + date);
        if (!date.equals("")) {
            try {
                long time = Long.parseLong(date);
                Time now = new Time();
                now.setToNow();
                Time upTime = new Time();
                upTime.set(time);
                Logger.verbose(TAG, "now.year " + now.year + ",now.month "
                        + now.month + ",now.monthDay " + now.monthDay);
                Logger.verbose(TAG, "upTime.year " + upTime.year
                        + ",upTime.month " + upTime.month + ",upTime.monthDay "
                        + upTime.monthDay);
                // Example: a result stored at 09:00 and a check at 22:30 on the same date give
                // isToday true; the same clock time one day earlier gives false.
                boolean isToday = (now.year == upTime.year)
                        && (now.month == upTime.month);
                isToday = isToday && (now.monthDay == upTime.monthDay);
                if (isToday) {
                    String json = config.getUpgradeJson();
                    UpgradeChecker checker = new UpgradeChecker();
                    AppVersionInfo info = checker.parseUpgradeInfo(json);
                    if (info != null) {
                        String code = String.valueOf(PackageUtils
                                .getAppVersionCode());
                        // A saved version equal to the installed one is no longer an upgrade, so
                        // the stored JSON is erased.
                        if (info.versionCode.equals(code)) {
                            config.setUpgradeJson("");
                            upgradeFlag = false;
                        } else {
                            appVersionInfo = info;
                            String notShowTips = config.getNotShowUpgradeTips();
                            upgradeFlag = notShowTips
                                    .equals(info.versionCode);
                        }
                        todayUpdated = true;
                    } else {
                        todayUpdated = false;
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    private void showCheckingToast() {
        Toast.makeText(appContext, 2131296470,
                Toast.LENGTH_SHORT).show();
    }

    private void runBackgroundTask() {
        ThreadPools.executeFixed(new DelayedNotifyTask(this));
    }

    /**
     * Synchronized so two callers racing past their own unlocked checks still queue only one check
     * task.
     */
    private synchronized void startCheck() {
        if (!checking) {
            checking = true;
            ThreadPools.executeBounded(checkTask);
        }
    }

    void postProgressUpdate(int progress) {
        // Wraps the value in an UpgradeStateTask so it runs on the handler's thread, whichever
        // thread calls this.
        handler.post(new UpgradeStateTask(this, progress));
    }

    /**
     * Shows the dialog only when hasNewVersion is true and no download is running. With feedback
     * set, it shows at most once until resetState clears tipsShown. feedback is passed on as the
     * dialog's showCheckbox flag.
     */
    public void showUpgradeTips(Context context, boolean feedback) {
        Logger.verbose(TAG, "isNeedShowUpgradeTips " + hasNewVersion());
        boolean tip = !hasNewVersion() || downloading;
        tip = tip || (feedback && tipsShown);
        if (!tip) {
            UpgradeTipsDialog dialog = new UpgradeTipsDialog(context,
                    appVersionInfo, feedback);
            dialog.show();
            if (feedback) {
                tipsShown = true;
            }
        }
    }

    public void setUpgradeListener(UpgradeStateListener listener) {
        upgradeListener = listener;
    }

    /**
     * Each handled flag clears downloading, notifies the listener if one is set and posts a
     * message task to the handler thread. Success also hands result.filePath to
     * PackageUtils.installApk. Any other flag is ignored.
     */
    void handleResult(DownloadFlag flag, DownloadResult result) {
        Logger.verbose(TAG, "msg flag is " + flag);
        switch (flag) {
            case FLAG_DOWNLOAD_SUCCESS:
                downloading = false;
                if (upgradeListener != null) {
                    upgradeListener.notifyFinish();
                }
                handler.post(new DownloadSuccessNotifier(this));
                PackageUtils.installApk(result.filePath);
                break;
            case FLAG_DOWNLOAD_ERROR:
                downloading = false;
                if (upgradeListener != null) {
                    upgradeListener.notifyStart();
                }
                handler.post(new DownloadErrorNotifier(this));
                break;
            case FLAG_VERFY_ERROR:
                downloading = false;
                if (upgradeListener != null) {
                    upgradeListener.notifyStart();
                }
                handler.post(new VerifyErrorNotifier(this));
                break;
            default:
                break;
        }
    }

    /**
     * A manual check first clears the hidden-version preference, so hasNewVersion again reports
     * any known newer version. Without a connection only the no-network toast appears and the
     * listener is not stored. Otherwise the listener replaces any earlier callback, and a check is
     * queued only if none is running.
     */
    public void checkUpgrade(UpgradeResultListener listener) {
        AppRuntime.getInstance().getConfig().setNotShowUpgradeTips("");
        if (NetworkCenter.getInstance().isConnected()) {
            showCheckingToast();
            callback = listener;
            if (!checking) {
                startCheck();
            }
        } else {
            showNoNetworkToast();
        }
    }

    public void registerNetworkListener() {
        // At most one ActiveStateListener is ever added, however often this is called.
        if (!listenerRegistered) {
            NetworkCenter.getInstance().addListener(new ActiveStateListener(this));
            listenerRegistered = true;
        }
    }

    public void checkOnStartup() {
        Logger.verbose(TAG, "mAppVersionInfo " + appVersionInfo + ",mChecking "
                + checking + ",mTodayUpdated " + todayUpdated);
        // Skips the check when a result is already in memory, a check is running, or today's
        // result was restored from preferences.
        if (appVersionInfo == null && !checking && !todayUpdated) {
            startCheck();
        }
    }

    public void showNoNetworkToast() {
        Toast.makeText(appContext, 2131296388,
                Toast.LENGTH_SHORT).show();
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * True only when a version is known and its versionCode differs from the stored hidden
     * version. Example: hidden "120" and known "121" give true; hidden "121" gives false. The
     * result is also written to upgradeFlag.
     */
    public boolean hasNewVersion() {
        boolean tip = false;
        if (appVersionInfo != null) {
            PreferenceStorage config = AppRuntime.getInstance().getConfig();
            Logger.verbose(TAG,
                    "hide " + config.getNotShowUpgradeTips() + ",new "
                            + appVersionInfo.versionCode);
            tip = !config.getNotShowUpgradeTips().equals(
                    appVersionInfo.versionCode);
            upgradeFlag = tip;
            tip = upgradeFlag;
        }
        return tip;
    }

    /**
     * Clears the in-memory state, then reloads from preferences. A result stored today comes back,
     * while one from an earlier day leaves everything cleared.
     */
    public void resetState() {
        tipsShown = false;
        todayUpdated = false;
        appVersionInfo = null;
        upgradeFlag = false;
        loadUpgradeState();
    }

    /**
     * Requires appVersionInfo to be set and apkSize to parse as an int; otherwise an exception is
     * thrown before any task is queued. Only the last path segment of fileName is kept under the
     * download directory, e.g. "x/y/app.apk" gives "app.apk".
     */
    void startDownload() {
        lastProgress = 0;

        ApkDownloadTaskFactory factory = new ApkDownloadTaskFactory();
        DownloadInfo info = new DownloadInfo();
        info.md5 = appVersionInfo.md5;
        info.savePath = MemoryMonitor.getInstance().getDownloadDirectory() + File.separator
                + new File(appVersionInfo.fileName).getName();
        info.url = appVersionInfo.downloadPath;
        int size = Integer.parseInt(appVersionInfo.apkSize);
        info.size = size;
        Runnable task = factory.createDownloadTask(info);
        ThreadPools.executeBounded(task);
        // Set after the task is queued; handleResult clears it for every handled outcome.
        this.downloading = true;
        if (upgradeListener != null) {
            upgradeListener.notifyError();
        }
    }

    public boolean isBusy() {
        Logger.verbose(TAG, "isCheckOrDownload  " + downloading + " "
                + checking);
        return downloading || checking;
    }

    public void clearListener() {
        upgradeListener = null;
    }
}
