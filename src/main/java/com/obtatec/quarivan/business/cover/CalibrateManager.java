/*
 * Runs one background calibration at a time and manages the cover picture directory under the app
 * files directory. startCalibrate starts a CalibrateTask thread only while status is DONE. The
 * task sets status to DOING and back to DONE, and calls ensurePictureDir, isPictureValid and
 * cleanupFiles. Picture files are named start@end@suffix, and the second segment is parsed as the
 * end date.
 */
package com.obtatec.quarivan.business.cover;

import android.content.Context;

import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalibrateManager {

	private static final String TAG = "Weather_CalibrateManager";
	private static final String HOLIDAY_BG_DIR = "WeatherHolidayBg";
	CalibrateStatus status = CalibrateStatus.DONE;
	CalibrateCallback callback;
	static final String SEPARATOR = "@";
	static final String TEMP_SUFFIX = "temp";
	static final String NORMAL_SUFFIX = "normal";

	CalibrateManager() {
	}

	public static CalibrateManager getInstance() {
		return CalibrateManagerHolder.INSTANCE;
	}

	public void setCallback(CalibrateCallback callback) {
		this.callback = callback;
	}

	public void startCalibrate(String[] showWh, Context context) {
		// Calibration is skipped only when auto refresh is disabled and the app data holder is not
		// yet initialized; either condition alone does not block it.
		if (AppConfig.isAutoRefreshDisabled() && !AppDataHolder.getInstance().isInitialized()) {
			return;
		}
		// The CalibrateTask constructor sets DOING on the calling thread before start, so a
		// repeated call starts no second task until run sets DONE.
		if (status == CalibrateStatus.DONE) {
			Thread thread = new Thread(new CalibrateTask(this, showWh, context));
			thread.start();
		}
	}

	public CoverInfo getCoverInfo(Context context) {
		return CoverHelper.buildCoverInfo(context);
	}

	public String getDirName() {
		return HOLIDAY_BG_DIR;
	}

	final void cleanupFiles(Context context) {
		String path = context.getFilesDir().getAbsolutePath() + File.separator + getInstance().getDirName() + File.separator;
		String[] names = CoverHelper.listDirFiles(path);
		if (names == null) {
			return;
		}
		Date nowDate = new Date();
		for (String name : names) {
			SimpleDateFormat simpleDateFormat = DataUtils.createGmt8Format(null);
			String[] picName = name.split(SEPARATOR);
			try {
				// A name such as s@e@normal splits into three parts, and the end date is the
				// second. A file whose end date has passed is deleted, and so is its database
				// record.
				Date endDate = simpleDateFormat.parse(picName[1]);
				if (nowDate.after(endDate)) {
					File file = new File(path + name);
					if (file.exists() && file.delete()) {
						CoverPicDownloader.deleteCoverRecord("data0", name);
					}
				}
			} catch (ParseException ignore) {
				// ignore
			}
			// Any leftover temp file is removed whatever its dates, because a finished download is
			// renamed to the normal suffix.
			if (name.contains(TEMP_SUFFIX))
			{
				File file = new File(path + name);
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}

	final boolean ensurePictureDir(PicInfo pictureInfo, Context context) {
		String filePath = context.getFilesDir().getAbsolutePath() + File.separator + getInstance().getDirName() + File.separator;
		File file = new File(filePath);
		String fileName = pictureInfo.getStartDate() + SEPARATOR + pictureInfo.getEndDate();
		if (file.exists()){
			String[] names = file.list();
			if (names != null) {
				for (String name : names) {
					// Matching on start@end finds the picture whether it is still temp or already
					// normal, so a known period is not downloaded twice.
					if (name.contains(fileName)) {
						return false;
					}
				}
			}
			return true;
		}
		// When the directory is missing, the result of creating it is returned.
		return file.mkdir();
	}

	CalibrateStatus getStatus() {
		return status;
	}

	public void removeCallback() {
		callback = null;
	}

	boolean isPictureValid(PicInfo info) {
		Date currentTime = new Date();
		SimpleDateFormat simpleDateFormat = DataUtils.createGmt8Format(null);
		try {
			// Only the end date is checked, so a picture whose start is still ahead counts as
			// valid and is downloaded early. An end date that fails to parse counts as invalid.
			Date endTime = simpleDateFormat.parse(info.getEndDate());
			if (currentTime.before(endTime))
			{
				return true;
			}
		} catch (ParseException ignore) {
			// ignore
		}
		return false;
	}

	public enum CalibrateStatus {
		DOING, DONE
	}
}
