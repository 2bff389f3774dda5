/*
 * Singleton that coordinates fetching cloud time and cover pictures kept in the WeatherHolidayBg
 * folder under the app's files directory. calibrate starts a CalibrateTask on a new thread only
 * while state is DONE; the task's constructor sets DOING and its run sets DONE again before
 * pruning files. Picture files are named start@end@suffix, with suffix temp while being written
 * and normal once complete, and isPicMissing, isNotExpired and deleteOutdatedPics all rely on that
 * naming to decide what to download or delete.
 */
package com.obtatec.quarivan.business.download;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.log.Logger;
import com.weather.source.DateUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalibrateManager {

    private static final String TAG = "Weather_CalibrateManager";
    private static final String DIR_NAME = "WeatherHolidayBg";
    static final String SEPARATOR = "@";
    static final String TEMP_SUFFIX = "temp";
    static final String NORMAL_SUFFIX = "normal";
    /**
     * Read by calibrate and written by CalibrateTask; DOING is set in the task's constructor on
     * the calling thread before the worker starts, so a later calibrate call sees it and starts
     * nothing.
     */
    CalibrateState state = CalibrateState.DONE;
    CalibrateCallback callback;

    CalibrateManager() {
    }

    /**
     * True only when now is strictly before the parsed end date; an end date that fails to parse
     * counts as expired, so CalibrateTask does not download that picture.
     */
    boolean isNotExpired(CalibratePic resource) {
        Date curDate = new Date();
        SimpleDateFormat sdf = DateUtils.createFormat(null);
        try {
            if (curDate.before(sdf.parse(resource.getEndDate()))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks for any file name in the picture folder containing start@end and returns false on a
     * match, true when the folder exists without one. A leftover start@end@temp file also matches.
     * When the folder does not exist it is created and mkdir's result is returned, so a new folder
     * reports missing while a failed mkdir reports present.
     */
    boolean isPicMissing(CalibratePic picInfo, Context context) {
        boolean isMissing = false;
        String filePath = context.getFilesDir().getAbsolutePath() + File.separator
                + CalibrateManager.getInstance().getDirName() + File.separator;
        File file = new File(filePath);
        String dataName = picInfo.getStartDate() + SEPARATOR + picInfo.getEndDate();

        if (file.exists()) {
            String[] fileNames = file.list();
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    if (fileName.contains(dataName)) {
                        isMissing = false;
                        return isMissing;
                    }
                }
            }
            isMissing = true;
            return isMissing;
        }
        isMissing = file.mkdir();
        return isMissing;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when CalibrateManagerHolder is first
     * initialized through this call.
     */
    public static CalibrateManager getInstance() {
        return CalibrateManagerHolder.INSTANCE;
    }

    /**
     * Deletes each file whose end date, the second @-field, is already past, and then each file
     * whose name contains temp whatever its dates. Every name in the folder must have at least two
     * @-separated fields; a missing folder leaves listFiles returning null and nothing happens.
     */
    final void deleteOutdatedPics(Context context) {
        String filePath = context.getFilesDir().getAbsolutePath() + File.separator
                + CalibrateManager.getInstance().getDirName() + File.separator;
        String[] fileNames = CoverCache.listFiles(filePath);
        if (fileNames != null) {
            Date nowDate = new Date();
            for (String fileName : fileNames) {
                SimpleDateFormat sdf = DateUtils.createFormat(null);
                String[] fileStrs = fileName.split(SEPARATOR);
                try {
                    if (nowDate.after(sdf.parse(fileStrs[1]))) {
                        File deleteFile = new File(filePath + fileName);
                        if (deleteFile.exists()) {
                            // A failed delete is only logged; the file stays for a later call.
                            if (!deleteFile.delete()) {
                                Logger.verbose(TAG, "deleteOuttimePic--fileName=" + fileName);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Also runs after the date branch deleted the file; exists() is then false and
                // nothing more happens.
                if (fileName.contains(TEMP_SUFFIX)) {
                    File deleteFile = new File(filePath + fileName);
                    if (deleteFile.exists()) {
                        if (!deleteFile.delete()) {
                            Logger.verbose(TAG, "deletetempPic--fileName=" + fileName);
                        }
                    }
                }
            }
        }
    }

    public Drawable getCoverDrawable(Context context) {
        return CoverCache.getCoverDrawable(context);
    }

    public String getDirName() {
        return DIR_NAME;
    }

    public void setCallback(CalibrateCallback cb) {
        this.callback = cb;
    }

    /**
     * cmd[0] and cmd[1] become the width and high query values in TimeSyncClient. Restricted
     * builds wait until AppRuntime reports the config loaded; other builds go ahead. A call while
     * state is DOING is dropped, not queued.
     */
    public void calibrate(String[] cmd, Context context) {
        if (!BuildFlags.isRestrictedBuild() || AppRuntime.getInstance().isConfigLoaded()) {

            if (this.state == CalibrateState.DONE) {
                new Thread(new CalibrateTask(this, cmd, context)).start();
            }
        }
    }

    /**
     * The running task reads callback only when it reports, so clearing it before then suppresses
     * that report.
     */
    public void clearCallback() {
        callback = null;
    }

    CalibrateState getState() {
        return state;
    }
}
