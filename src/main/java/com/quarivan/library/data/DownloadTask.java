/*
 * Downloads one advice or link file, checks it by parsing and, when the parse yields entries,
 * replaces the matching DynamicDataManager cache, records the version in sceneCache and saves the
 * version line plus raw data to disk. The save goes through a ".temp" file that is renamed onto
 * the target, and an existing temp file makes the save skip. run always removes this task from
 * FileDownloader.tasks when it ends, so a new download of the same type can start.
 */
package com.quarivan.library.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

class DownloadTask implements Runnable {

	private DynamicDataManager.FileType fileType;
	private String url;
	private String version;

	DownloadTask(DynamicDataManager.FileType fileType, String url, String version) {
		this.url = url;
		this.version = version;
		this.fileType = fileType;
	}

	private void saveToFile(byte[] data) {

		String targetFilePath = null;
		// Only the two advice types and the shopping links have target paths.
		switch (fileType) {
			case SHORT_ADVISE:
				targetFilePath = DataFileConstants.ADVISE_FILE_PATH;
				break;

			case LONG_ADVISE:
				targetFilePath = DataFileConstants.ADVISE_DETAIL_FILE_PATH;
				break;

			case SHOPPING_URL:
				targetFilePath = DataFileConstants.SHOP_FILE_PATH;
				break;

			default:
				break;
		}

		// The temp file marks a save in progress for this target; it is deleted in the finally
		// block, so a finished save does not block later ones.
		File tempFile = new File(targetFilePath + ".temp");

		// if other thread is writing, don't write
		if (tempFile.exists()) {
			return;
		}

		FileOutputStream out = null;
		File weatherFile = null;
		try {
			// create a temporary file
			weatherFile = DataUtils.createFileWithParents(targetFilePath + ".temp");
			if (weatherFile == null) { // create temp file failed
				return;
			}

			// Caches and sceneCache change before the file is written, so memory is updated even
			// if the write or rename below fails; an empty parse changes nothing and writes
			// nothing.
			boolean valid = false;
			HashMap newAdviseMap;
			HashMap newLinkMap = null;
			switch (fileType) {
				case SHOPPING_URL:
					newLinkMap = ShoppingUrlParser.parseShoppingUrls(new String(data, "utf-8"));
					if (newLinkMap.size() != 0) {
						valid = true;
						DynamicDataManager.sceneCache.put(fileType, version);
						DynamicDataManager.linkCache.clear();
						DynamicDataManager.linkCache.putAll(newLinkMap);
					}
					break;

				case SHORT_ADVISE:
					newAdviseMap = ShortAdviseParser.parseShortAdvise(new String(data, "utf-8"));
					if (newAdviseMap.size() != 0) {
						valid = true;
						DynamicDataManager.sceneCache.put(fileType, version);
						DynamicDataManager.shortAdviseCache.clear();
						DynamicDataManager.shortAdviseCache.putAll(newAdviseMap);
					}
					break;

				case LONG_ADVISE:
					newAdviseMap = LongAdviseParser.parseLongAdvise(new String(data, "utf-8"));
					if (newAdviseMap.size() != 0) {
						valid = true;
						DynamicDataManager.sceneCache.put(fileType, version);
						DynamicDataManager.longAdviseCache.clear();
						DynamicDataManager.longAdviseCache.putAll(newAdviseMap);
					}
					break;

				default:
					break;
			}

			if (valid) {
				out = new FileOutputStream(weatherFile);
				// The version goes on the first line, which the parsers' version getters read; the
				// JSON follows on the next line, which readSecondLine returns.
				out.write((version + "\n").getBytes("utf-8"));
				out.write(data);
				out.flush();

				File targetFile = new File(targetFilePath);
				// if it rename success means the
				// data is successfully write to
				// file, otherwise delete the
				// temporary file and target
				// file
				if (!weatherFile.renameTo(targetFile)) {
					weatherFile.delete();
					targetFile.delete();
				}

			}

		} catch (IOException e) {
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) { // ignore
			}
			// After a successful rename the temp path no longer exists; after an earlier failure
			// this removes it, so the exists check above does not block later downloads.
			if (weatherFile != null) {
				weatherFile.delete();
			}
		}
	}

	@Override
	public void run() {
		try {
			byte[] data = WeatherDownloader.downloadWeatherData(url);
			if (data != null) {
				saveToFile(data);
			}
		} finally {
			// Removed even if download or save throws, so the next request for this type starts a
			// new task.
			FileDownloader.tasks.remove(fileType);
		}
	}
}
