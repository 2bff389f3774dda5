/*
 * Chooses the cover image to show from pictures already saved in the app's files directory.
 * buildCover resolves the directory with getDirPath, then findHolidayFile lists it with listFiles.
 * filterNormalFiles keeps the finished pictures whose date window contains the current time, and
 * pickLatestFile breaks ties between several of them. The chosen file is decoded to fit the screen
 * and paired with the ad link stored for its name. Any failure or missing file yields the bundled
 * default background. File names share the scheme start, separator, end, separator, suffix that
 * PicDownloader writes.
 */
package com.obtatec.quarivan.business.cover;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.graphics.BitmapUtils;
import com.obtatec.framework.log.Logger;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class CoverBackgroundBuilder {

    private static final String TAG = "Weather_CoverBackgroud";

    /**
     * The target size is the screen minus the status bar. For example, a 1080x1920 screen with a
     * 72 px status bar decodes at about 1080x1848. Any exception while decoding or reading the
     * link is logged, and control falls through to the default drawable.
     */
    static CoverBackground buildCover(Context context) {
        String dirPath = getDirPath(context);
        String fileName = findHolidayFile(dirPath);
        CoverBackground coverBackground = new CoverBackground();
        if (fileName != null) {
            try {
                Logger.verbose(TAG, "CoverBackgroud-holiday-fileName="+fileName);
                int[] screenPixels = BitmapUtils.getScreenSize(context);
                int width = screenPixels[0];
                int height = screenPixels[1] - DisplayUtils.getStatusBarHeight(context);
                coverBackground.setDrawable(new BitmapDrawable(context.getResources(), DisplayUtils.decodeSampledBitmap(dirPath + fileName, width, height)));
                // The ad link is looked up under the bare file name, the same key
                // PicDownloader.renameTempFile saves it under; a missing key gives "".
                coverBackground.setAdUrl(PicDownloader.getAdsUrl(fileName, context));
                return coverBackground;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.verbose(TAG, "CoverBackgroud-FileNotFoundException");
            }
        }
        coverBackground.setDrawable(context.getResources().getDrawable(
                R.drawable.cover_background_default));
        coverBackground.setAdUrl("");
        return coverBackground;
    }

    /**
     * The trailing separator lets callers append a file name directly. PicDownloader.saveBitmap
     * builds the same path, so both sides must change together.
     */
    static String getDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator
                + CalibrateManager.getInstance().getDirName() + File.separator;
    }

    /**
     * Returns null when the directory is missing, unreadable, or has no qualifying file. A single
     * match skips the date comparison.
     */
    static String findHolidayFile(String dirPath) {
        String fileName = null;
        String[] fileList = listFiles(dirPath);

        if (fileList != null) {
            ArrayList list = filterNormalFiles(fileList);
            if (list.size() > 0) {
                if (list.size() == 1) {
                    fileName = (String) list.get(0);
                } else {
                    fileName = pickLatestFile(list);
                }
            }
        }

        return fileName;
    }

    /**
     * Returns null when the directory does not exist or cannot be listed. An empty directory gives
     * an empty array instead.
     */
    static String[] listFiles(String dirPath) {
        File dir = new File(dirPath);
        String[] fileList = null;
        if (dir.exists()) {
            fileList = dir.list();
            if (fileList != null) {
                return fileList;
            }
        }
        return null;
    }

    // Prefers the latest start date; on equal start dates, the earlier end date.
    static String pickLatestFile(ArrayList list) {
        // Example: a file starting on day 5 beats one starting on day 3. Between two that both
        // start on day 5, the one ending on day 8 beats the one ending on day 10. A later file
        // whose dates fail to parse is skipped.
        SimpleDateFormat format = DataUtils.createGmt8Format(null);
        String fileName = (String) list.get(0);
        String[] bestDates = fileName.split(CalibrateManager.SEPARATOR);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse(bestDates[0]);
            endDate = format.parse(bestDates[1]);
        } catch (ParseException e) {
        }

        for (int i = 1, len = list.size(); i < len; i++) {
            String[] dates = ((String) list.get(i)).split(CalibrateManager.SEPARATOR);
            try {
                Date tempStart = format.parse(dates[0]);
                Date tempEnd = format.parse(dates[1]);
                if (tempStart.after(startDate)
                        || (tempStart.equals(startDate) && tempEnd.before(endDate))) {
                    startDate = tempStart;
                    endDate = tempEnd;
                    fileName = (String) list.get(i);
                }
            } catch (ParseException e) {
            }
        }
        return fileName;
    }

    /**
     * Keeps only names whose third part equals NORMAL_SUFFIX and whose current time lies strictly
     * between the parsed start and end. This excludes files still carrying the temp suffix. A date
     * that fails to parse is logged and that file is skipped.
     */
    static ArrayList filterNormalFiles(String[] fileList) {
        ArrayList list = new ArrayList();
        Date currentDate = new Date();
        for (String fileName : fileList) {
            Logger.verbose(TAG, "fileName＝" + fileName);
            // A fresh format object is created for every name rather than shared across the loop.
            SimpleDateFormat format = DataUtils.createGmt8Format(null);
            String[] array = fileName.split(CalibrateManager.SEPARATOR);
            try {
                if (array[2].equals(CalibrateManager.NORMAL_SUFFIX)
                        && currentDate.after(format.parse(array[0]))
                        && currentDate.before(format.parse(array[1]))) {
                    list.add(fileName);
                }
            } catch (ParseException e) {
                Logger.verbose(TAG, "CoverBackgroud-ParseException " + fileName);
            }
        }
        return list;
    }
}
