/*
 * Turns download-layer events into notification changes for tracked tasks. onProgress clears a
 * task's notification and forgets the task. onDownloadUpdate draws a progress bar, building the
 * notification once and keeping the builder on the task for reuse. Both run under the id-map lock
 * shared with DownloadManager and FinishListener.
 */
package com.download.inter;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.download.logic.basic.AppDownloadManager;
import com.download.logic.bean.DownloadAppBean;
import com.download.logic.bean.DownloadInfo;
import com.download.util.NotificationUtils;

class NotifyListener implements com.download.application.DownloadCallback {
    final DownloadManager owner;

    NotifyListener(DownloadManager manager) {
        this.owner = manager;
    }

    /**
     * The state is not inspected. Any call for a tracked task cancels its notification and drops
     * it from the id map, so later updates for that id are ignored.
     */
    @Override
    public void onProgress(int appId, int state) {
        synchronized (DownloadManager.taskById) {
            AppTask task = (AppTask) DownloadManager.taskById.get(appId);
            if (task != null) {
                NotificationUtils.cancelNotification(this.owner.context, task.getNotificationId());
                this.owner.removeTask(appId);
            }

        }
    }

    @Override
    public void onDownloadUpdate(DownloadInfo info) {
        synchronized (DownloadManager.taskById) {
            AppTask task = (AppTask) DownloadManager.taskById.get(info.getAppid());
            // Nothing is shown for unknown ids or for tasks with notifications turned off.
            if (task != null && task.isNotifyEnabled()) {
                int progress = info.getProgress();
                NotificationCompat.Builder notific;
                if (task.getNotificationBuilder() != null) {
                    notific = task.getNotificationBuilder();
                } else {
                    NotificationCompat.Builder ncb = new NotificationCompat.Builder(this.owner.context);
                    notific = ncb.
                            setContentTitle(task.getAppName()).
                            setSmallIcon(this.owner.context.getApplicationInfo().icon);
                    // Notification action buttons need API 16 or later, so older devices get a
                    // plain progress notification. The pause and resume broadcasts carry the
                    // package name, and their request codes are the app id and the app id plus
                    // one, keeping the task's two PendingIntents distinct.
                    if (Build.VERSION.SDK_INT >= 16) {
                        DownloadAppBean appBean = new DownloadAppBean();
                        appBean.setId(task.getAppId());
                        appBean.setName(task.getAppName());
                        appBean.setPkname(task.getPkname());
                        appBean.setDownloadUrl(task.getDownloadUrl());

                        Intent pauseInt = new Intent();
                        pauseInt.setAction(AppDownloadManager.PAUSE_KEY);
                        pauseInt.putExtra(AppDownloadManager.PAUSE_DATA_KEY, task.getPkname());
                        Intent resumeInt = new Intent();
                        resumeInt.setAction("download_resume");
                        resumeInt.putExtra(AppDownloadManager.RESUME_DATA_KEY, task.getPkname());
                        PendingIntent pauseIntent = PendingIntent.getBroadcast(this.owner.context, task.getAppId(), pauseInt, PendingIntent.FLAG_UPDATE_CURRENT);
                        PendingIntent resumeIntent = PendingIntent.getBroadcast(this.owner.context, task.getAppId() + 1, resumeInt, PendingIntent.FLAG_UPDATE_CURRENT);
                        notific.addAction(0, "暂停", pauseIntent);
                        notific.addAction(0, "继续", resumeIntent);
                    }

                    task.setNotificationBuilder(notific);
                }

                // The bar runs from 0 to 100. At 100 or more, the notification is posted and then
                // cancelled straight away.
                notific.setProgress(100, info.getProgress(), false);
                this.owner.notificationManager.notify(task.getNotificationId(), notific.build());
                if (progress >= 100) {
                    NotificationUtils.cancelNotification(this.owner.context, task.getNotificationId());
                }

            }
        }
    }
}
