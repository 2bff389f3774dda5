/*
 * Downloads one cover picture and stores it in the picture folder. download fetches url+name
 * through the inherited WeatherDownloader.download and decodes the bytes to a Bitmap, and
 * saveBitmap re-encodes it at quality 80 into start@end@temp and then renames it to
 * start@end@normal, so the normal name appears only after the data has been flushed. Each path is
 * checked to sit directly inside the folder before use; a date string that would move the file
 * elsewhere is logged and skipped.
 */
package com.obtatec.quarivan.business.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obtatec.framework.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PicDownloader extends WeatherDownloader {

    static final String DOT = ".";
    private static final String TAG5 = "Weather_CalibrateCover";

    /**
     * Uses the text after the last dot in name, lowercased: png gives PNG, jpg or anything else
     * gives JPEG. E.g. Holiday.PNG gives png and so PNG; a name with no dot uses the whole name
     * because lastIndexOf returns -1, and a null name is caught and JPEG kept.
     */
    private Bitmap.CompressFormat getCompressFormat(CalibratePic resource) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        try {
            int dotPosition = resource.getName().lastIndexOf(DOT);
            String picPostfix = resource.getName().substring(dotPosition + 1).toLowerCase();
            if (picPostfix.equals("jpg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else if (picPostfix.equals("png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return compressFormat;
    }

    /**
     * Rebuilds the same start@end@ prefix that saveBitmap used, so the two must build names
     * identically. Nothing happens when the temp file is absent; a failed renameTo is only logged,
     * and deleteOutdatedPics later removes the leftover temp file.
     */
    private void renameTempFile(String fileDir, CalibratePic resource) {
        String picName = resource.getStartDate() + CalibrateManager.SEPARATOR
                + resource.getEndDate() + CalibrateManager.SEPARATOR;
        File tempFile = new File(fileDir + picName + CalibrateManager.TEMP_SUFFIX);
        File normalFile = new File(fileDir + picName + CalibrateManager.NORMAL_SUFFIX);
        File dir = new File(fileDir);
        // E.g. a start date like a/b would put the file in subfolder a, whose canonical parent is
        // not the folder, so both renames are refused.
        if (!isDirectChild(dir, tempFile) || !isDirectChild(dir, normalFile)) {
            Logger.verbose(TAG5, "picName=" + picName + "---invalid");
            return;
        }

        if (tempFile.exists()) {
            if (tempFile.renameTo(normalFile)) {
                Logger.verbose(TAG5, "picName=" + resource.getStartDate()
                        + CalibrateManager.SEPARATOR + resource.getEndDate() + "---renamesuccess");
            } else {
                Logger.verbose(TAG5, "picName=" + resource.getStartDate()
                        + CalibrateManager.SEPARATOR + resource.getEndDate() + "---renamefail");
            }
        }

    }

    void saveBitmap(Bitmap bitmap, CalibratePic resource, Context context) {
        String fileDir = context.getFilesDir().getAbsolutePath() + File.separator
                + CalibrateManager.getInstance().getDirName() + File.separator;
        File file = new File(fileDir);
        // Creates the folder when needed; if it neither exists nor can be made, nothing is
        // written.
        if (file.exists() || file.mkdir()) {
            // Written as "<start>@<end>@temp" first, then renamed to "...@normal"
            String picName = resource.getStartDate() + CalibrateManager.SEPARATOR
                    + resource.getEndDate() + CalibrateManager.SEPARATOR
                    + CalibrateManager.TEMP_SUFFIX;

            File saveFile = new File(fileDir + picName);
            if (!isDirectChild(file, saveFile)) {
                Logger.verbose(TAG5, "picName=" + picName + "---invalid");
                return;
            }

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                // Quality 80 affects only JPEG; PNG is lossless and ignores the quality value.
                bitmap.compress(getCompressFormat(resource), 80, bos);
                bos.flush();
                // The rename runs only after a successful flush; if opening or flushing throws,
                // the temp file is left for later cleanup.
                renameTempFile(fileDir, resource);
            } catch (FileNotFoundException e) {
                Logger.debug(TAG5, "FileNotFoundException", e);
            } catch (IOException e) {
                Logger.debug(TAG5, "IOException", e);
            } finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                    Logger.debug(TAG5, "IOException", e);
                }
            }
        }
    }

    /**
     * Compares canonical forms, so symlinks and . or .. segments are resolved before the check; an
     * IOException during resolution counts as not a child.
     */
    private static boolean isDirectChild(File dir, File child) {
        try {
            return dir.getCanonicalFile().equals(child.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Null bytes from the fetch or data that BitmapFactory cannot decode save nothing, and the
     * caller is not told.
     */
    void download(CalibratePic resource, Context context) {
        byte[] bitmapBytes = download(resource.getUrl() + resource.getName());
        if (bitmapBytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            if (bitmap != null) {
                saveBitmap(bitmap, resource, context);
            }
        }
    }
}
