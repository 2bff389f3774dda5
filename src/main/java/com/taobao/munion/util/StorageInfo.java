/*
 * Reports free space on internal and external storage in bytes through StatFs, and whether
 * external storage is mounted. getExternalStorageFreeOrNegative is the only size method that
 * checks the mount state first.
 */
package com.taobao.munion.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageInfo {
	public static final int UNAVAILABLE = -1;

	/**
	 * @return Available space in Internal Storage, in bytes.
	 */
	public static long getInternalStorageAvailable() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// getBlockSize and getAvailableBlocks return int; widening to long before the multiply
		// keeps large volumes from overflowing, e.g. 4096 × 1,000,000 blocks = 4,096,000,000,
		// above Integer.MAX_VALUE.
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state != null && state.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * @return Available space in External Storage, in bytes.
	 */
	public static long getExternalStorageAvailable() {
		// Does not check the mount state; StatFs is built on the external path whatever its state.
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	/**
	 * @return Available space in External Storage, in bytes, -1 if it is
	 *         not mounted.
	 */
	public static long getExternalStorageFreeOrNegative() {
		long externalStorageFree = UNAVAILABLE;
		// A read-only mount also gives -1, since only MEDIA_MOUNTED counts as writable.
		if (isExternalStorageWritable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			externalStorageFree = availableBlocks * blockSize;
		}
		return externalStorageFree;
	}

	/**
	 * 判断外部存储可用
	 * 
	 * @return boolean
	 */
	public static boolean isExternalStorageWritable() {
		// Only MEDIA_MOUNTED counts; MEDIA_MOUNTED_READ_ONLY and every other state give false.
		// Unlike isExternalStorageMounted, a null state throws NullPointerException here.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
}
