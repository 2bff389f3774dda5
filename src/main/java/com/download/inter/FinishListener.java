/*
 * Reacts to a finished download for a task still tracked by id. It posts a notification that opens
 * the installer for the file, optionally starts the installer at once, and moves the task from the
 * id map to the package map. It returns true only when the task was found.
 */
package com.download.inter;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.download.application.DownloadChecker;
import com.download.logic.basic.DownloadFileUtils;
import com.download.logic.bean.DownloadInfo;

import java.io.File;

class FinishListener implements DownloadChecker {
    final DownloadManager owner;

    FinishListener(DownloadManager manager) {
        this.owner = manager;
    }

    @Override
    public boolean accept(DownloadInfo info) {
        // The lookup and the move run under the id-map lock, so a concurrent startDownload or
        // progress update cannot see the task half moved; removeTask re-enters the same lock.
        synchronized (DownloadManager.taskById) {
            boolean result = false;
            AppTask task = (AppTask) DownloadManager.taskById.get(info.getAppid());
            if (task != null) {
                result = true;
                File apkFile = DownloadFileUtils.getDownloadFile(info, false);
                Intent ni = new Intent("android.intent.action.VIEW");
                if (apkFile != null && apkFile.exists()) {
                    ni.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    // The request code is the app id plus the package name length, e.g. id 7 and
                    // "com.a.b" give 14.
                    PendingIntent pIntent = PendingIntent.getActivity(this.owner.context, task.getAppId() + task.getPkname().length(), ni, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder ncb = new NotificationCompat.Builder(this.owner.context);
                    NotificationCompat.Builder notific = ncb.
                            setContentTitle(task.getAppName()).
                            setContentText("下载完成请点击安装").
                            setContentIntent(pIntent).
                            setSmallIcon(this.owner.context.getApplicationInfo().icon).
                            setAutoCancel(false);
                    this.owner.notificationManager.notify(task.getNotificationId(), notific.build());
                }

                // This runs even when no file was found; installApk then returns false without
                // acting.
                if (task.isInstallAfterDownload()) {
                    DownloadManager.getInstance().installApk(apkFile, this.owner.context);
                }

                owner.putTaskByPkg(task.getPkname(),task);
                owner.removeTask(task.getAppId());
            }
            return result;
        }
    }
}
