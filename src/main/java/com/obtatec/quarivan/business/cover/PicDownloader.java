/*
 * Downloads a cover picture and stores it under a date-window file name, keeping the picture's ad
 * link in a private SharedPreferences file. downloadPic fetches the bytes from the picture's URL
 * plus name and decodes them. It then hands the bitmap to saveBitmap, which writes a temp-suffixed
 * file and calls renameTempFile. The rename gives the file the normal suffix, and only then is the
 * ad link saved under the new name. CoverBackgroundBuilder accepts only normal-suffixed files and
 * reads the links through getAdsUrl, so a picture becomes visible only after a successful rename.
 */
package com.obtatec.quarivan.business.cover;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obtatec.framework.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PicDownloader extends HttpDownloader {

    private static final boolean USE_JPEG_DEFAULT = true;
    private static final String TAG = "CalibrateCover";
    static final String EXTENSION_SEPARATOR = ".";
    private final static String ADS_URL_FILE = "ads_url_file";

    /**
     * Reads the text after the last dot in lower case. "a.PNG" gives PNG, while "b.jpeg" or a name
     * with no dot falls to the default, which is JPEG. A null name throws, is caught, and also
     * gives JPEG.
     */
    private Bitmap.CompressFormat getCompressFormat(final PicInfo picInfo) {
        try {
            int idx = picInfo.getName().lastIndexOf(EXTENSION_SEPARATOR);
            String extension = picInfo.getName().substring(idx + 1).toLowerCase();
            if (extension.equals("jpg")) {
                return Bitmap.CompressFormat.JPEG;
            } else if (extension.equals("png")) {
                return Bitmap.CompressFormat.PNG;
            }

            return USE_JPEG_DEFAULT ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return USE_JPEG_DEFAULT ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
    }

    /**
     * Rebuilds the same base name saveBitmap used. Nothing happens when the temp file is absent. A
     * failed rename is only logged, and the temp file and ad link stay as they were.
     */
    private void renameTempFile(final String dirPath, final PicInfo picInfo, Context context) {
        String fileName = picInfo.getStartDate() + CalibrateManager.SEPARATOR
                + picInfo.getEndDate() + CalibrateManager.SEPARATOR;
        File tempFile = new File(dirPath + fileName + CalibrateManager.TEMP_SUFFIX);
        File normalFile = new File(dirPath + fileName + CalibrateManager.NORMAL_SUFFIX);
        File dir = new File(dirPath);
        // Stops when either canonical path leaves the directory, for example when a date string
        // contains "../".
        if (!isInDir(dir, tempFile) || !isInDir(dir, normalFile)) {
            Logger.verbose(TAG, "picName outside of directory, skip rename");
            return;
        }
        if(tempFile.exists()){
            boolean success = tempFile.renameTo(normalFile);
            if(success){
                PicDownloader.saveAdsUrl(normalFile.getName(), picInfo.getAdUrl(), context);
                Logger.verbose(TAG, "picName=" + picInfo.getStartDate() + CalibrateManager.SEPARATOR
                        + picInfo.getEndDate() + "---renamesuccess");
            }else{
                Logger.verbose(TAG, "picName=" + picInfo.getStartDate() + CalibrateManager.SEPARATOR
                        + picInfo.getEndDate() + "---renamefail");
            }
        }

    }

    /**
     * The separator appended to the base keeps a sibling such as "covers2/x" from matching a
     * directory named "covers". An IOException counts as outside.
     */
    private static boolean isInDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Preferences file maps a cover file name to its ad link. commit writes synchronously before
     * returning.
     */
    static void saveAdsUrl(final String key, final String value, Context context) {// 保存该广告url
        SharedPreferences.Editor editor = context.getSharedPreferences(ADS_URL_FILE,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
        Logger.verbose(TAG, "write url" + value + ",fileName is " + key);
    }

    static String getAdsUrl(final String key, Context context) {// 根据fileName返回该广告url

        SharedPreferences sp = context.getSharedPreferences(ADS_URL_FILE,
                Context.MODE_PRIVATE);
        String adsUrl = sp.getString(key, "");
        Logger.verbose(TAG, "ads url is " + adsUrl);
        return adsUrl;
    }

    static void deleteAdsUrl(final String key, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ADS_URL_FILE,
                Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
        Logger.verbose(TAG, "deleteAdsUrl");
    }

    /**
     * The directory path matches CoverBackgroundBuilder.getDirPath. mkdir creates only the last
     * level, so the app files directory must already exist. Pictures are compressed at quality 80,
     * and the stream is flushed before renaming so the data reaches the file first.
     */
    void saveBitmap(Bitmap bitmap, PicInfo picInfo, Context context) {
        String dirPath = context.getFilesDir().getAbsolutePath()
                + File.separator + CalibrateManager.getInstance().getDirName() + File.separator;
        File dir = new File(dirPath);
        if (dir.exists() || dir.mkdir()) {
            String picName = picInfo.getStartDate() + CalibrateManager.SEPARATOR + picInfo.getEndDate() + CalibrateManager.SEPARATOR + CalibrateManager.TEMP_SUFFIX;
            File file = new File(dirPath + picName);
            if (!isInDir(dir, file)) {
                Logger.verbose(TAG, "picName outside of directory, skip save");
                return;
            }
            BufferedOutputStream outStream = null;
            try {
                outStream = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(getCompressFormat(picInfo), 80, outStream);
                outStream.flush();
                renameTempFile(dirPath, picInfo, context);
            } catch (FileNotFoundException e) {
                Logger.error(TAG, "FileNotFoundException", e);
            } catch (IOException e) {
                Logger.error(TAG, "IOException", e);
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        Logger.error(TAG, "IOException", e);
                    }
                }
            }
        }
    }

    /**
     * Returns silently when the download gives no bytes or the bytes do not decode to a bitmap.
     */
    void downloadPic(PicInfo picInfo, Context context) {
        byte[] picBytes = getByteArray(picInfo.getUrl() + picInfo.getName());
        if (picBytes == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length);
        if (bitmap != null) {
            saveBitmap(bitmap, picInfo, context);
        }
    }
}
