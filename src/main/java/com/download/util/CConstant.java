/*
 * Builds the on-device locations of downloaded packages. getDownloadDir picks a base directory
 * from three sources in order and appends downloadDir. getFilePath joins that directory with the
 * package name, appid and version code and adds an .apk or .tem suffix. For the suffix, the
 * progress can come from the passed object or from a record that DbTaskQueue looks up by appid.
 */
package com.download.util;

import android.os.Environment;

import com.download.application.DownloadManager;
import com.download.db.DbTaskQueue;
import com.download.logic.basic.ExternalStorage;
import com.download.logic.bean.DownloadInfo;

/**
 * 常量
 */
public final class CConstant {

	/** 文件后缀：apk、临时文件，或按下载进度决定 */
	public enum EnumSuffixType {
		/**
		 * The progress-based choice gives .apk only at progress exactly 100 and .tem otherwise.
		 */
		GET_APK_SUFFIX, GET_TEM_SUFFIX, GET_SUFFIX_BY_DOWNLOAD_PROGRESS
	}

	/** 目标文件存储的目录 */
	public static String downloadDir = "/Downloadapk";

	/**
	 * 获得下载的目录：优先以build初始化时传入的目录为准，其次是default
	 */
	public static String getDownloadDir() {
		String downloadCacheDirectory = null;
		// 先以builder路径为准
		if (!StringUtils.isEmpty(DownloadManager.getInstance().currentName())) {
			// The directory from the builder wins even when external storage is also available.
			downloadCacheDirectory = DownloadManager.getInstance().currentName() + downloadDir;
			// 如果没有从builder中传入路径，使用外置sd卡存放
		} else if (ExternalStorageUtils.isExternalStorageAvailable()) {
			downloadCacheDirectory = Environment.getExternalStorageDirectory().getPath() + downloadDir;
			// 最后尝试存储位置 101 对应的目录
		} else if (ExternalStorage.getStorageDir(101) != null) {
			downloadCacheDirectory = ExternalStorage.getStorageDir(101).getPath() + downloadDir;
		}

		// If none of the three sources yields a directory, the null becomes an empty string here,
		// so callers never get null. Normalizing also removes a doubled slash, e.g. "/sdcard/"
		// plus "/Downloadapk" becomes "/sdcard/Downloadapk".
		return StringUtils.normalizeSlashes(downloadCacheDirectory);
	}

	/**
	 * 获得某个的软件最终存储在手机上的实际路径
	 * 路径组成：
	 * 1. 存储目录，默认SD卡Downloadapk目录
	 * 2. 包名+appid+版本号+文件类型，如 com_example_app_123_11.apk
	 * 
	 * @param downloadInfo
	 * @param suffix
	 * @param bUseDownloadInfo 使用参数中的类（true）还是从DbTaskQueue提取（false）
	 */
	public static String getFilePath(DownloadInfo downloadInfo, EnumSuffixType suffix, boolean bUseDownloadInfo) {
		String result = null;
		StringBuffer localFilePath = null;
		String fileType = null;
		if (null != downloadInfo) {
			// 此处的判空，不可省略
			if (downloadInfo.getPkname() != null && !downloadInfo.getPkname().equals("")) {
				DownloadInfo dctask = null;

				// 如果使用参数中的Info，则直接使用；否则从DB中查询，不存在时中断
				if (!bUseDownloadInfo) {
					// The stored record only supplies progress for the suffix; the name parts
					// below always come from the argument. A missing record still returns null,
					// even when the suffix does not depend on progress.
					dctask = (DownloadInfo) DbTaskQueue.getInstance().executeOperation(4, Integer.valueOf(downloadInfo.getAppid()), (short) 5, 2);
					if (null == dctask) {
						return null;
					}
				} else {
					dctask = downloadInfo;
				}

				if (EnumSuffixType.GET_APK_SUFFIX == suffix) {
					fileType = ".apk";
				} else if (EnumSuffixType.GET_TEM_SUFFIX == suffix) {
					fileType = ".tem";
				} else if (EnumSuffixType.GET_SUFFIX_BY_DOWNLOAD_PROGRESS == suffix) {
					if (dctask.getProgress() == 100) {
						fileType = ".apk";
					} else {
						fileType = ".tem";
					}
				} else {
					// A null suffix falls through to .apk.
					fileType = ".apk";
				}

				String downloadPath = getDownloadDir();
				// Example: package "com.example.app", appid 123 and version code 11 at progress
				// 100 give "<dir>/com_example_app_123_11.apk".
				localFilePath = new StringBuffer(downloadPath).append("/" + downloadInfo.getPkname().replace('.', '_')).append("_" + downloadInfo.getAppid()).append("_" + downloadInfo.getVersionCode()).append(fileType);
				result = localFilePath.toString();
			}
		}
		return result;
	}
}
