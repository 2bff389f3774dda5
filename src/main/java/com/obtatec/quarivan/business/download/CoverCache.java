/*
 * Chooses the cover background drawable: it lists the picture folder, keeps normal files whose
 * start-to-end window contains now, picks one by date when several qualify, and decodes it for the
 * screen size less the status bar. When no file qualifies or decoding throws, it returns the
 * bundled calibrate_cover drawable. The start@end@suffix naming is shared with CalibrateManager
 * and PicDownloader.
 */
package com.obtatec.quarivan.business.download;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.image.BitmapUtils;
import com.obtatec.framework.log.Logger;
import com.weather.source.DateUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class CoverCache {
    private static final String TAG = "Weather_CoverBackgroud";

    static Drawable getCoverDrawable(Context context) {
        String fileDir = context.getFilesDir().getAbsolutePath() + File.separator
                + CalibrateManager.getInstance().getDirName() + File.separator;
        String[] normalStrings = listFiles(fileDir);

        if (normalStrings != null) {
            ArrayList<String> validStrings = filterValid(normalStrings);

            if (validStrings.size() > 0) {
                String finalString;
                if (validStrings.size() == 1) {
                    finalString = validStrings.get(0);
                } else {
                    finalString = pickLatest(validStrings);
                }
                try {
                    Logger.verbose(TAG, "CoverBackgroud-holiday-fileName=" + finalString);

                    // Element 0 is used as the width and element 1 less the status bar height as
                    // the height, e.g. 1920 - 72 = 1848 rows.
                    int[] screenSize = BitmapUtils.getScreenSize(context);
                    int screenColum = screenSize[0];
                    int screenRows = screenSize[1]
                            - WeatherUtils.getStatusBarHeightWithContext(context);
                    return new BitmapDrawable(context.getResources(), WeatherUtils
                            .decodeSampledBitmap(fileDir + finalString, screenColum,
                                    screenRows));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.verbose(TAG, "CoverBackgroud-FileNotFoundException");
                }
            }
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenhight = dm.heightPixels;
        if (screenhight != 800) {
            return context.getResources().getDrawable(R.drawable.calibrate_cover);
        }
        return context.getResources().getDrawable(R.drawable.calibrate_cover);
    }

    /**
     * Starting from the first entry, a later entry replaces the current pick if its start is
     * strictly later, or if its start is equal and its end strictly earlier. E.g. 1 Jan to 31 Jan,
     * then 10 Jan to 20 Jan, then 10 Jan to 15 Jan: the second wins by later start, the third by
     * earlier end.
     */
    static String pickLatest(ArrayList<String> validStrings) {
        String latestFile = validStrings.get(0);
        Date startCheckTime = null;
        Date endCheckTime = null;
        SimpleDateFormat sdf = DateUtils.createFormat(null);
        String[] strings = latestFile.split(CalibrateManager.SEPARATOR);
        try {
            startCheckTime = sdf.parse(strings[0]);
            endCheckTime = sdf.parse(strings[1]);
        } catch (ParseException e) {
        }
        for (int i = 1, len = validStrings.size(); i < len; i++) {
            String curString = validStrings.get(i);
            String[] checkStrings = curString.split(CalibrateManager.SEPARATOR);
            try {
                Date checkStartTime = sdf.parse(checkStrings[0]);
                Date checkEndTime = sdf.parse(checkStrings[1]);
                if (checkStartTime.after(startCheckTime)
                        || (checkStartTime.equals(startCheckTime) && checkEndTime
                                .before(endCheckTime))) {
                    startCheckTime = checkStartTime;
                    endCheckTime = checkEndTime;
                    latestFile = validStrings.get(i);
                }
            } catch (ParseException e) {
            }
        }
        return latestFile;
    }

    /**
     * Keeps names whose third @-field equals normal and whose window strictly contains now; a time
     * exactly at start or end is excluded. The && chain stops at the suffix, so temp files are
     * never parsed. Every name must have at least three @-fields; a parse failure is logged and
     * that name skipped.
     */
    static ArrayList<String> filterValid(String[] normalStrings) {
        ArrayList<String> validStrings = new ArrayList<String>();
        Date curDate = new Date();
        for (String fileName : normalStrings) {
            Logger.verbose(TAG, "fileName＝" + fileName);
            SimpleDateFormat sdf = DateUtils.createFormat(null);
            String[] fileStrs = fileName.split(CalibrateManager.SEPARATOR);
            try {
                if (fileStrs[2].equals(CalibrateManager.NORMAL_SUFFIX)
                        && curDate.after(sdf.parse(fileStrs[0]))
                        && curDate.before(sdf.parse(fileStrs[1]))) {
                    validStrings.add(fileName);
                }
            } catch (ParseException e) {
                Logger.verbose(TAG, "CoverBackgroud-ParseException " + fileName);
            }
        }
        return validStrings;
    }

    /**
     * Returns null both when the folder is missing and when list() fails; an existing empty folder
     * gives an empty array.
     */
    static String[] listFiles(String fileDir) {
        File coverFile = new File(fileDir);
        if (coverFile.exists()) {
            String[] normalStrings = coverFile.list();

            if (normalStrings != null) {
                return normalStrings;
            }
        }
        return null;
    }
}
