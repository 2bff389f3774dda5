package com.download.util;

import android.os.Environment;

public final class ExternalStorageUtils {

	/** 外置存储是否已挂载可写 */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
