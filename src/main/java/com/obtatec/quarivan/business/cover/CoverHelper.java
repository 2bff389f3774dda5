/*
 * Chooses and loads the lock screen cover from downloaded pictures. findCoverName lists the cover
 * directory, keeps normal files whose start and end bracket the current time, and picks one.
 * buildCoverInfo decodes the chosen file at screen size and attaches its stored link, or falls
 * back to the bundled default image.
 */
package com.obtatec.quarivan.business.cover;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.graphics.BitmapUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.quarivan.library.data.DataUtils;

class CoverHelper {
	private static final String TAG = "Weather_CoverBackgroud";
    static CoverInfo buildCoverInfo(Context context) {
    	String directoryPath = getCoverDir(context);
        String fileName = findCoverName(directoryPath);
        CoverInfo coverInfo = new CoverInfo();
        // With no current picture, control falls through to the default image below.
        if (fileName == null) {
        } else {
        	try{
	            int[] screen = BitmapUtils.getScreenSize(context);
				int width = screen[0];
				// The bitmap is sampled for the screen area below the status bar.
				int height = screen[1] - DisplayUtils.getStatusBarHeight(context);
				Drawable drawable = new BitmapDrawable(context.getResources(),DisplayUtils.decodeSampledBitmap(directoryPath + fileName, width, height));
	            coverInfo.setDrawable(drawable);
	            String url = CoverPicDownloader.loadUrlByName(fileName);
	            // A picture with no database record gets empty text rather than null.
	            coverInfo.setText(url == null ? "" : url);
				coverInfo.setPath(directoryPath + fileName);
				return coverInfo;
	        } catch (Exception ignore)
    		{
				//ignore;
        	}
        }
		// Reached when no picture is chosen or any step above throws; path stays unset in that
		// case.
		coverInfo.setDrawable(context.getResources().getDrawable(R.drawable.default_lock_screen_bg));
		coverInfo.setText("");
		return coverInfo;
    }

	static String getCoverDir(Context context) {
		return  context.getFilesDir().getAbsolutePath() + File.separator + CalibrateManager.getInstance().getDirName() + File.separator;
	}

	static String findCoverName(String directoryPath) {
		String coverName = null;
		String[] pictureNames = listDirFiles(directoryPath);
		if (pictureNames == null) {
        } else {
        		ArrayList<String> names = filterActivePictures(pictureNames);
        		// One match is used as is, several are ranked by pickCurrentPicture, and none
        		// leaves the result null.
        		if (names.size() > 0) {
            		if (names.size() == 1) {
                		coverName = names.get(0);
            		} else {
            			coverName = pickCurrentPicture(names);
            		}
            	}
        }
        return coverName;
    }

	/**
	 * Keeps the picture with the latest start, and on equal starts the earlier end wins. For
	 * example, with starts S1 < S2 the S2 file wins, and with both starting at S2 and ending at E1
	 * < E2 the E1 file wins. The names come from filterActivePictures, so their dates have already
	 * parsed once.
	 */
	static String pickCurrentPicture(ArrayList<String> names) {
		SimpleDateFormat simpleDateFormat = DataUtils.createGmt8Format(null);
		String pictureName = names.get(0);
		String[] picNames = pictureName.split(CalibrateManager.SEPARATOR);
		Date startTime = null, endTime = null;
		try {
			startTime = simpleDateFormat.parse(picNames[0]);
			endTime = simpleDateFormat.parse(picNames[1]);
		} catch (ParseException ignore) {
			// ignore
		}

		int nameSize = names.size();
		for (int i = 1; i < nameSize; i++) {
			picNames = names.get(i).split(CalibrateManager.SEPARATOR);
			try {
				Date anotherStartTime = simpleDateFormat.parse(picNames[0]);
				Date anotherEndTime = simpleDateFormat.parse(picNames[1]);
				if ((anotherStartTime.after(startTime))
						|| (anotherStartTime.equals(startTime) && anotherEndTime
								.before(endTime))) {
					pictureName = names.get(i);
					startTime = anotherStartTime;
					endTime = anotherEndTime;
				}
			} catch (ParseException ignore) {
				// ignore
			}
		}
		return pictureName;
	}

	/**
	 * A file counts only when its third part is the normal suffix and the current time lies
	 * strictly after its start and before its end. Temp files and names whose dates fail to parse
	 * are skipped.
	 */
	static ArrayList<String> filterActivePictures(String[] pictureNames) {
		SimpleDateFormat simpleDateFormat;
		ArrayList<String> names = new ArrayList<String>();
		Date nowTime = new Date();
		for (String name : pictureNames) {
			simpleDateFormat = DataUtils.createGmt8Format(null);
			String[] picNames = name.split(CalibrateManager.SEPARATOR);
			try {
				if (picNames[2].equals(CalibrateManager.NORMAL_SUFFIX)
						&& nowTime.after(simpleDateFormat.parse(picNames[0]))
						&& nowTime.before(simpleDateFormat.parse(picNames[1]))) {
					names.add(name);
				}
			} catch (ParseException ignore) {
				// ignore
			}
		}
		return names;
	}

	/**
	 * Returns null when the directory is missing or cannot be listed; an empty directory gives an
	 * empty array.
	 */
	static String[] listDirFiles(String directoryPath) {
		File file = new File(directoryPath);
		if (file.exists()) {
			String[] fileList = file.list();
			if (fileList != null) {
				return fileList;
			}
		}
		return null;
	}

	static String getCoverFileName(Context context) {
		return findCoverName(getCoverDir(context));
	}
}
