/*
 * Wraps android.util.Log, using the "munion.log" tag unless one is given. Every method is gated by
 * DEBUG_ENABLED, a compile-time true, so all of them log. writeToSdCard also appends raw messages
 * to a file of that name.
 */
package com.taobao.munion.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;

public class Logger {

	public static final boolean DEBUG_ENABLED = true;

	public static final String LOG_TAG = "munion.log";
	
	public static void logDebug(String msgBody) {
		if (DEBUG_ENABLED == true) {
			Log.d(LOG_TAG, msgBody);
		}
	}

	public static void logError(String msgBody, Exception exception) {
		if (DEBUG_ENABLED == true) {
			Log.e(LOG_TAG, msgBody, exception);
		}
	}
	public static void logDebug(String tag,String msgBody) {
		if (DEBUG_ENABLED == true) {
			Log.d(tag, msgBody);
		}
	}

	public static void logErrorMessage(String msgBody) {
		if (DEBUG_ENABLED == true) {
			Log.e(LOG_TAG, msgBody);
		}
	}
	
	/**
	 * Appends the message bytes with no separator to munion.log at the external storage root, only
	 * when storage is mounted; failures are logged under their own tag and dropped.
	 */
	public static void writeToSdCard(String msgBody) {
		if(DEBUG_ENABLED == true) {
			String sDStateString = Environment.getExternalStorageState();
			if (sDStateString.equals(Environment.MEDIA_MOUNTED)) {
				try {
					String folderString = Environment
							.getExternalStorageDirectory().getPath();
					String fileName = LOG_TAG;
					String AuthFileName = folderString + File.separator + fileName;
					File folder = new File(folderString);
					File file = new File(AuthFileName);
					if (!folder.exists()) {
						folder.mkdir();
					}

					if (!file.exists()) {
						file.createNewFile();
					}

					RandomAccessFile randomFile = new RandomAccessFile(file,"rw");
					randomFile.seek(file.length());
					randomFile.write(msgBody.getBytes());
					randomFile.close();
				} catch (Exception e) {
					Log.e("TestFile", "Error on writeFilToSD.");
				}
			}
		}
	}
}
