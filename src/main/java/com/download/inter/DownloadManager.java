/*
 * Offers the app-facing download API on top of the lower download layers. A task is stored by app
 * id, converted to a bean and handed to AppDownloadManager, and listener objects created here
 * receive the results. FinishListener and NotifyListener read and change the shared id map under
 * its lock. A finished task moves to the package map, where notifyInstalled finds it by package
 * name. The first getInstance call runs init, which wires the listeners into the application-level
 * manager and registers the package receiver, so DownLoadApplication.init must have set the
 * context first.
 */
package com.download.inter;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.download.application.CacheSettings;
import com.download.application.NameProvider;
import com.download.application.DownloadChecker;
import com.download.application.ReadyChecker;
import com.download.application.SettingsMarker;
import com.download.env.AppChangeReceiver;
import com.download.env.DownLoadApplication;
import com.download.logic.basic.AppDownloadManager;
import com.download.logic.basic.DownloadFileUtils;
import com.download.logic.bean.DownloadAppBean;
import com.download.logic.bean.DownloadInfo;
import com.download.util.IntentUtils;
import com.download.util.NotificationUtils;

import java.io.File;
import java.util.HashMap;

public class DownloadManager {
    /**
     * Set once init completes; startDownload and getDownloadedApk do nothing while it is false.
     */
    public static boolean initialized = false;
    private static volatile DownloadManager instance = null;
    /**
     * Finished tasks keyed by package name, filled by FinishListener and read by notifyInstalled.
     */
    private static HashMap taskByPkg = new HashMap();
    /**
     * Active tasks keyed by app id. It is package-private so the listeners can look it up and lock
     * it; every access synchronizes on this map.
     */
    static HashMap taskById = new HashMap();
    NotificationManager notificationManager;
    DownloadCallback callback;
    Context context = null;
    private SettingsMarker installHelper;
    /**
     * Each listener keeps a reference back to this manager to reach its context, notification
     * manager, callback and task maps.
     */
    private com.download.logic.basic.DownloadCallback progressListener = new ProgressListener(this);
    private NameProvider installListener = new InstallNameProvider(this);
    private DownloadChecker finishListener = new FinishListener(this);
    private ReadyChecker stateListener = new StateListener(this);
    private com.download.application.DownloadCallback notifyListener = new NotifyListener(this);
    private AppChangeReceiver appChangeReceiver;

    /**
     * The context comes from DownLoadApplication, and init relies on it being non-null.
     */
    private DownloadManager() {
        this.context = DownLoadApplication.getInstance().getContext();
        if (!initialized) {
            init();
        }
    }

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * threads that skip the lock.
     */
    public static DownloadManager getInstance() {
        if (null == instance) {
            synchronized (DownloadManager.class) {
                if (null == instance) {
                    instance = new DownloadManager();
                }
            }
        }

        return instance;
    }

    private String getMimeType(File f) {
        String type = "*";
        String fName = f.getName();
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
                || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg")
                || end.equals("bmp")) {
            type = "image";
        } else if (end.equals("apk")) {
            return "application/vnd.android.package-archive";
        }

        if (!end.equals("apk")) {
            type = type + "/*";
        }
        return type;
    }

    private void putTaskById(int id, AppTask task) {
        synchronized (taskById) {
            taskById.put(id, task);
        }
    }

    void putTaskByPkg(String name, AppTask task) {
        synchronized (taskByPkg) {
            taskByPkg.put(name, task);
        }
    }

    private boolean hasTask(int id) {
        synchronized (taskById) {
            return null != taskById.get(id);
        }
    }

    /**
     * Initialises the application-level manager with the context, then registers this manager's
     * listeners with it. It also sets AppDownloadManager suspended and sets initialized last, so
     * the guard lets the work run only once.
     */
    private void init() {
        if (!initialized) {
            com.download.application.DownloadManager.getInstance().init(context);
            com.download.application.DownloadManager.getInstance().setReadyChecker(stateListener);
            com.download.application.DownloadManager.getInstance().setProgressCallback(notifyListener);
            com.download.application.DownloadManager.getInstance().setInfoChecker(finishListener);
            com.download.application.DownloadManager.getInstance().setNameProvider(installListener);
            AppDownloadManager.getInstance().setSuspended(true);
            installHelper = new CacheSettings();
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            registerAppChangeReceiver();
            initialized = true;
        }
    }

    void removeTask(int id) {
        synchronized (taskById) {
            taskById.remove(id);
        }
    }


    /**
     * Listens for package added and removed broadcasts. The "package" data scheme is needed
     * because these broadcasts carry a package: URI, and a filter without a scheme would not match
     * them.
     */
    private void registerAppChangeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        appChangeReceiver = new AppChangeReceiver();
        context.registerReceiver(appChangeReceiver, filter);
    }

    /**
     * Only tasks still in the id map are cancelled, by passing AppDownloadManager a bean that
     * carries just the id.
     */
    public void cancelDownload(int id) {
        if (this.hasTask(id)) {
            DownloadAppBean app = new DownloadAppBean();
            app.setId(id);
            AppDownloadManager.getInstance().cancelDownload(app);
        }
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * The task is recorded before the download starts, so listeners called during it can find it;
     * an entry already stored under the same id is kept, not replaced. If AppDownloadManager
     * reports failure, the entry is removed again. On success, any earlier notification with the
     * task's notification id is cleared.
     */
    public void startDownload(AppTask task) {
        if (this.initialized && task != null) {
            DownloadAppBean app = this.toAppBean(task);
            app.setDownloadProgressListener(progressListener);
            if (!this.hasTask(task.getAppId())) {
                this.putTaskById(task.getAppId(), task);
            }

            boolean res = AppDownloadManager.getInstance().startDownload(app);
            if (res) {
                NotificationUtils.cancelNotification(context, task.getNotificationId());
            } else {
                this.removeTask(task.getAppId());
            }

        }
    }

    /**
     * Uses the task FinishListener saved under this package to post a notification that launches
     * the app. It reuses the task's notification id, so it replaces the download-finished one. The
     * request code is the package name's length, e.g. 11 for "com.foo.bar". The callback hears of
     * every install, tracked or not.
     */
    public void notifyInstalled(String pkgname) {
        AppTask task = (AppTask) taskByPkg.get(pkgname);
        if (task != null) {
            Intent localIntent = IntentUtils.getLaunchIntent(pkgname);
            PendingIntent pIntent = PendingIntent.getActivity(this.context, pkgname.length(),
                    localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder ncb = new NotificationCompat.Builder(this.context);
            NotificationCompat.Builder notific = ncb.
                    setSmallIcon(this.context.getApplicationInfo().icon).
                    setContentTitle(task.getAppName()).
                    setContentText("安装完成，点击打开").
                    setContentIntent(pIntent).
                    setAutoCancel(true);
            this.notificationManager.notify(task.getNotificationId(), notific.build());
        }

        if (this.callback != null) {
            this.callback.onInstalled(pkgname);
        }
    }

    /**
     * Opens the file with the type from getMimeType. It returns false when the file is null or
     * missing, or when no activity handles the intent. FLAG_ACTIVITY_NEW_TASK is needed because
     * the context may not be an activity.
     */
    public final boolean installApk(File apkFile, Context context) {
        boolean result = false;
        if (apkFile != null && apkFile.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.fromFile(apkFile), getMimeType(apkFile));

            try {
                context.startActivity(i);
                result = true;
            } catch (ActivityNotFoundException e) {
            }
        }

        return result;
    }


    /**
     * Asks DownloadFileUtils for the task's file with the second argument true. It returns the
     * file only if it exists and its name ends in ".apk", otherwise null.
     */
    public File getDownloadedApk(AppTask task) {
        if(initialized && task != null){
            File toInstall = DownloadFileUtils.getDownloadFile(this.toDownloadInfo(task), true);
            if(toInstall != null && toInstall.exists() && toInstall.getName().endsWith(".apk")){
                return toInstall;
            }
        }
        return null;
    }
    public DownloadAppBean toAppBean(AppTask task) {
        DownloadAppBean app = new DownloadAppBean();
        app.setId(task.getAppId());
        app.setName(task.getAppName());
        app.setPkname(task.getPkname());
        app.setDownloadUrl(task.getDownloadUrl());
        return app;
    }


    /**
     * Progress is fixed at 100, describing the task as fully downloaded for the file lookup in
     * getDownloadedApk.
     */
    public DownloadInfo toDownloadInfo(AppTask task) {
        DownloadInfo info = new DownloadInfo();
        info.setAppid(task.getAppId());
        info.setAppname(task.getAppName());
        info.setPkname(task.getPkname());
        info.setDownlaodurl(task.getDownloadUrl());
        info.setProgress(100);
        return info;
    }
}
