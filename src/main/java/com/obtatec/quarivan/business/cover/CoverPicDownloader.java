/*
 * Downloads a cover picture and records its link. The bytes are written to start@end@temp in the
 * cover directory and then renamed to start@end@normal. Only after a successful rename is the link
 * saved to the weather database under that file name, and the other helpers here read, delete or
 * expose that record.
 */
package com.obtatec.quarivan.business.cover;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.info.CacheEntry;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CoverPicDownloader extends HttpDownloader {
    private static final String TAG = "CalibrateCover";
    static final String DOT = ".";
    public static final String ADS_URL_FILE = "ads_url_file";

	void download(PicInfo info, Context context) {
		// The request address is the picture's url with its name appended.
		byte[] content = getByteArray(info.getUrl() + info.getName());
		if (content == null) {
			return;
		}
		saveToFile(content, info, context);
	}

	void saveToFile(byte[] content, PicInfo info, Context context) {
		String dirName = context.getFilesDir().getAbsolutePath() + File.separator + CalibrateManager.getInstance().getDirName() + File.separator;
		File file = new File(dirName);
		// Writing proceeds only if the directory exists or can be created; otherwise nothing
		// happens.
		if (file.exists() || file.mkdir()) {
			String picName =info.getStartDate() + CalibrateManager.SEPARATOR + info.getEndDate() + CalibrateManager.SEPARATOR + CalibrateManager.TEMP_SUFFIX;
			File picFile = new File(dirName + picName);
			// After canonical resolution the target must sit directly in the cover directory, so
			// dates holding separators or dot segments that lead elsewhere are refused.
			if (!isDirectChild(file, picFile)) {
				return;
			}
			file = picFile;
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				fos.write(content);
				fos.flush();
				// The rename runs only after write and flush succeed, so a failed write leaves a
				// temp file that cleanupFiles later removes.
				markAsNormal(dirName, info);
			} catch(FileNotFoundException e) {
				// ignore
			} catch(IOException e) {
				// ignore
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					// ignore;
				}
			}
		}
	}

	private static boolean isDirectChild(File dir, File child) {
		try {
			return dir.getCanonicalFile().equals(child.getCanonicalFile().getParentFile());
		} catch (IOException e) {
			return false;
		}
	}

	private void markAsNormal(String dirName, PicInfo info) {
		String prefix = info.getStartDate() + CalibrateManager.SEPARATOR + info.getEndDate() + CalibrateManager.SEPARATOR;
		File tempFile = new File(dirName + prefix + CalibrateManager.TEMP_SUFFIX);
		File newFile = new File(dirName + prefix + CalibrateManager.NORMAL_SUFFIX);
		if (tempFile.exists()) {
			// A failed rename leaves the temp file in place and stores no record.
			boolean hasRename = tempFile.renameTo(newFile);
			if (hasRename) {
				saveCoverRecord(info.getAdUrl(), newFile.getName());
				Logger.log(TAG, "picName=" + info.getStartDate() + CalibrateManager.SEPARATOR + info.getEndDate() + "---renamesuccess");
			} else {
				Logger.log(TAG, "picName=" + info.getStartDate() + CalibrateManager.SEPARATOR + info.getEndDate() + "---renamefail");
			}
		}
	}

    /**
     * Reads the link for the current cover from the ads_url_file shared preferences, not from the
     * database. It returns null when no nonempty link is stored.
     */
    public static CacheEntry loadCoverInfo(Context context) {
        String fileName = CoverHelper.getCoverFileName(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ads_url_file", Context.MODE_PRIVATE);
        String adUrl = sharedPreferences.getString(fileName, "");
        CacheEntry cacheEntry = null;
        if (StringUtils.isNotEmpty(adUrl)) {
            cacheEntry = new CacheEntry();
            cacheEntry.setKey(fileName);
            cacheEntry.setType("coverPage");
            cacheEntry.setValue(adUrl);
        }
        return cacheEntry;
    }

    static void saveCoverRecord(String newUrl, String newPath) {
        // Pictures without a link get no record.
        if (StringUtils.isNull(newUrl)) {
            return;
        }
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.setType("coverPage");
        cacheEntry.setValue(newUrl);
        cacheEntry.setKey(newPath);
        // Records use the "data0" key with the file name, which loadUrlByName and cleanupFiles use
        // to find them again.
        WeatherDatabase.save(cacheEntry, "data0", newPath);
    }

    static void deleteCoverRecord(String url, String path) {
        WeatherDatabase.delete(url, path);
    }

    static String loadUrlByName(String path) {
        CacheEntry entry = WeatherDatabase.query("data0", path);
        return entry == null ? null : entry.getValue();
    }
}
