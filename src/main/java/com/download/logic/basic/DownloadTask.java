package com.download.logic.basic;

import android.content.Context;

import com.download.application.DownloadManager;
import com.download.db.DbTaskQueue;
import com.download.logic.bean.DownloadInfo;
import com.download.util.CConstant;
import com.download.util.CConstant.EnumSuffixType;
import com.download.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 一个下载项的传输。从临时文件已有的长度续传（Range），进度写入下载表并广播；连接中断时按
 * getRetryDelay 等待后续传，最多 MAX_RETRY 次。完成后临时文件改名为 apk，记为已下载（状态 2）；
 * 停止时记为暂停（状态 1）；地址错误、服务器拒绝、空间不足或重试用尽时记为出错（状态 -3）。
 */
class DownloadTask {
    private static final int MAX_RETRY = 3;

    private final AppDownloadManager manager;
    private final DownloadInfo info;
    private volatile boolean running = false;
    private volatile boolean paused = false;
    private volatile boolean cancelled = false;
    private volatile boolean finished = false;

    DownloadTask(AppDownloadManager manager, DownloadInfo info) {
        this.manager = manager;
        this.info = info;
    }

    boolean isDownloading(int appId) {
        return running && info.getAppid() == appId;
    }

    boolean isPaused() {
        return paused;
    }

    boolean isCancelled() {
        return cancelled;
    }

    boolean isFinished() {
        return finished;
    }

    void stop() {
        paused = true;
    }

    boolean execute(Context context) {
        running = true;
        try {
            return download(context);
        } finally {
            running = false;
        }
    }

    private boolean download(Context context) {
        DownloadFileUtils.getDownloadFile(info, true);
        File tempFile = new File(CConstant.getFilePath(info, EnumSuffixType.GET_TEM_SUFFIX, true));
        int retry = 0;
        while (true) {
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                long done = tempFile.exists() ? tempFile.length() : 0L;
                connection = NetworkConnector.openConnection(new URL(info.getDownlaodurl()));
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                long total;
                if (code == HttpURLConnection.HTTP_PARTIAL) {
                    total = DownloadFileUtils.parseTotalLength(connection);
                } else if (code == HttpURLConnection.HTTP_OK) {
                    // the server sends the whole file again
                    done = 0;
                    try {
                        total = Long.parseLong(connection.getHeaderField("Content-Length"));
                    } catch (NumberFormatException e) {
                        total = -1L;
                    }
                } else if (code >= 400 && code < 500) {
                    return fail();
                } else {
                    throw new IOException("HTTP " + code);
                }
                info.setFileSize(total);
                if (total > 0 && !DownloadFileUtils.hasEnoughSpace(info, total - done)) {
                    return fail();
                }
                input = connection.getInputStream();
                output = new FileOutputStream(tempFile, done > 0);
                byte[] buffer = new byte[NetworkUtils.getBufferSizeByNetwork(context)];
                info.setDownloadstate(0);
                int lastProgress = -1;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    if (paused || manager.isStopRequested()) {
                        info.setStartPos(done);
                        return pause();
                    }
                    output.write(buffer, 0, count);
                    done += count;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress && progress < 100) {
                        lastProgress = progress;
                        report(progress, done);
                    }
                }
                output.flush();
                if (total > 0 && done < total) {
                    throw new IOException("connection closed at " + done + " of " + total);
                }
                manager.closeQuietly(input, connection, output);
                info.setStartPos(done);
                return finish();
            } catch (MalformedURLException e) {
                return fail();
            } catch (IOException e) {
                manager.closeQuietly(input, connection, output);
                if (paused || manager.isStopRequested()) {
                    return pause();
                }
                retry++;
                if (retry > MAX_RETRY) {
                    return fail();
                }
                try {
                    Thread.sleep(manager.getRetryDelay(retry));
                } catch (InterruptedException ex) {
                    return pause();
                }
            } finally {
                manager.closeQuietly(input, connection, output);
            }
        }
    }

    private void report(int progress, long done) {
        info.setProgress(progress);
        info.setStartPos(done);
        DbTaskQueue.getInstance().executeOperation(2, info, (short) 3, 2);
        manager.computeSpeedText(done, info.getFileSize());
        AppDownloadManager.sendDownloadBroadcast(info.getAppid(), 0, progress);
        DownloadManager.getInstance().notifyDownload(info);
        if (info.dpl != null) {
            info.dpl.onStatusChanged(info.getAppid(), 0, progress, info.getPkname());
        }
    }

    private boolean finish() {
        info.setProgress(100);
        if (!DownloadFileUtils.renameTempToApk(info)) {
            return fail();
        }
        info.setDownloadstate(2);
        info.setDownloadSuccessTime(System.currentTimeMillis());
        DbTaskQueue.getInstance().executeOperation(2, info, (short) 3, 2);
        finished = true;
        AppDownloadManager.sendDownloadBroadcast(info.getAppid(), 2, 100);
        DownloadManager.getInstance().notifyDownload(info);
        if (info.dpl != null) {
            info.dpl.onStatusChanged(info.getAppid(), 2, 100, info.getPkname());
        }
        manager.persistDownloadInfo(info);
        return true;
    }

    private boolean pause() {
        paused = true;
        info.setDownloadstate(1);
        DbTaskQueue.getInstance().executeOperation(2, info, (short) 3, 2);
        AppDownloadManager.sendDownloadBroadcast(info.getAppid(), 1, info.getProgress());
        return false;
    }

    private boolean fail() {
        cancelled = true;
        info.hasError = true;
        info.setDownloadstate(-3);
        DbTaskQueue.getInstance().executeOperation(2, info, (short) 3, 2);
        AppDownloadManager.sendDownloadBroadcast(info.getAppid(), -3, info.getProgress());
        DownloadManager.getInstance().notifyProgress(info.getAppid(), -3);
        return false;
    }
}
