/*
 * Performs one calibration on its own thread. It fetches the time and picture list, stores the
 * time and reports it to the manager's callback, and downloads each new, still-valid picture. It
 * then marks the manager DONE and prunes the cover directory.
 */
package com.obtatec.quarivan.business.cover;

import android.content.Context;

import com.obtatec.quarivan.application.AppDataHolder;

import java.util.ArrayList;
import java.util.Iterator;

class CalibrateTask implements Runnable {

	private String[] showWh;
	private Context mContext;
	final CalibrateManager manager;

	CalibrateTask(CalibrateManager manager, String[] showWh, Context context) {
		this.manager = manager;
		this.showWh = showWh;
		mContext = context;
		manager.status = CalibrateManager.CalibrateStatus.DOING;
	}

	@Override
	public void run() {
		CalibrateResult result = new TimeSyncFetcher().fetch(showWh);
		// A null result means no URL could be built or the download failed. A body that fails to
		// parse still yields a result, whose time is null.
		if (result != null) {
			AppDataHolder.getInstance().setTimeString(result.getWebTime());
			CalibrateCallback callback = manager.callback;
			if (callback != null) {
				callback.onCalibrated(result.getWebTime());
			}
			ArrayList<PicInfo> pictures = result.getPictures();
			if (pictures != null) {
				Iterator<PicInfo> iterator = pictures.iterator();
				while (iterator.hasNext()) {
					PicInfo info = iterator.next();
					if (info == null)
					{
						continue;
					}
					// A false result means that period's picture already exists or the directory
					// could not be made.
					if (!manager.ensurePictureDir(info,mContext)) {
						continue;
					}
					if (!manager.isPictureValid(info))
					{
						continue;
					}
					new CoverPicDownloader().download(info, mContext);
				}
			}
		} else {
			CalibrateCallback callback = manager.callback;
			if (callback != null) {
				callback.onCalibrated(null);
			}
			AppDataHolder.getInstance().setTimeString(null);
		}
		manager.status = CalibrateManager.CalibrateStatus.DONE;
		manager.cleanupFiles(mContext);
	}
}
