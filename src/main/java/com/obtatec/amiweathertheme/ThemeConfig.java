/*
 * Holds the theme catalogue and the theme paths as static state shared across the process. Six
 * theme names, their download URLs and their icon ids sit in arrays matched by index. The current
 * theme, base directory, resource directory and downloaded-zip path are read and set by the
 * download classes. The starting theme and the default URL follow the same device rule, so they
 * name the same index. URLs pass through a system property before they are handed out.
 */
package com.obtatec.amiweathertheme;

import com.obtatec.quarivan.framework.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ThemeConfig {
	/**
	 * File names are built from baseDir plus the theme name: a partial download is name +
	 * DOWNLOADING_SUFFIX + "_" + md5 of its URL + ZIP_SUFFIX, and a finished one is name +
	 * DOWNLOADED_ZIP_SUFFIX.
	 */
	public static final String DOWNLOADING_SUFFIX = "_downloading";
	public static final String DOWNLOADED_ZIP_SUFFIX = "_downloaded.zip";
	public static final String ZIP_SUFFIX = ".zip";
	public static final String CONFIG_FILE_NAME = "theme_config.properties";
	private static String resourceDir = null;
	private static String baseDir = null;

	// 櫥窗的下載地址
	private static final String[] downloadUrls = {
			"http://assets.weather.example/attachs/weather/holiday/theme_1_downloaded.zip",
			"http://assets.weather.example/attachs/weather/holiday/new_theme_2_downloaded.zip",
			"http://assets.weather.example/attachs/weather/holiday/new_theme_3_downloaded.zip",
			"http://assets.weather.example/attachs/weather/holiday/new_theme_4_downloaded.zip",
			"http://assets.weather.example/attachs/weather/holiday/theme_5_downloaded.zip",
			"http://assets.weather.example/attachs/weather/holiday/theme_6_downloaded.zip"
	};
	
	/**
	 * Index i here, in downloadUrls and in themeNames refers to the same theme.
	 */
	private static final int[] themeIconIds = {
		R.drawable.more_theme_1,
		R.drawable.more_theme_2,
		R.drawable.more_theme_3,
		R.drawable.more_theme_4,
		R.drawable.more_theme_5,
		R.drawable.more_theme_6
	};

	private static final String[] themeNames = {
		"theme_1",
		"theme_2",
		"theme_3",
		"theme_4",
		"theme_5",
		"theme_6"
	};

	/**
	 * Declared after themeNames so that the array is already filled when this initializer runs.
	 */
	private static String currentTheme = getInitialTheme();
	public static final String DEFAULT_THEME = themeNames[0];
	public static final String DEFAULT_URL = getDefaultUrl();
	/**
	 * Built once when the class loads, while baseDir is still null, so later setBaseDir or
	 * setCurrentTheme calls do not change it; only setDownloadedPath does.
	 */
	private static String downloadedPath = baseDir + currentTheme
			+ DOWNLOADED_ZIP_SUFFIX;

	/**
	 * With the animation widget enabled this picks index 5, otherwise Lollipop or newer picks
	 * index 2, otherwise index 0; getDefaultUrl applies the same order to downloadUrls.
	 */
	private static String getInitialTheme() {
		if (AppConfig.isAnimationWidgetEnabled()) {
			return themeNames[5];
		} 
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			return themeNames[2];
		}
		return themeNames[0];
	}

	public static String getCurrentTheme() {
		return currentTheme;
	}

	public static String getDownloadedPath() {
		return downloadedPath;
	}

	public static String getBaseDir() {
		return baseDir;
	}

	public static String getResourceDir() {
		return resourceDir;
	}

	public static String getDefaultUrl() {
		if (AppConfig.isAnimationWidgetEnabled()) {
			return server(downloadUrls[5]);
		} 
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			return server(downloadUrls[2]);
		}
		return server(downloadUrls[0]);
	}

	public static String[] getThemeNames() {
		// Returns a copy so callers cannot alter the shared catalogue.
		return themeNames.clone();
	}

	public static String[] getDownloadUrls() {
		String[] urls = downloadUrls.clone();
		for (int i = 0; i < urls.length; i++) {
			urls[i] = server(urls[i]);
		}
		return urls;
	}

	/**
	 * The theme server is the host the URLs name unless the setting quarivan.server.theme (a system
	 * property) names another.
	 */
	private static String server(String url) {
		String host = "http://assets.weather.example";
		// Cuts off the built-in host by its length, so url must start with exactly that host, as
		// every downloadUrls entry does; with the property set to H, theme_1's URL becomes H +
		// "/attachs/weather/holiday/theme_1_downloaded.zip".
		return System.getProperty("quarivan.server.theme", host) + url.substring(host.length());
	}

	public static int[] getThemeIconIds() {
		return themeIconIds.clone();
	}

	/**
	 * Copies in 1 KB chunks and returns true only if no exception occurred; both streams are
	 * closed in every case, including the caller's input.
	 */
	public static boolean copyStreamToFile(InputStream is, String newFilePath) {
		boolean success = false;
		OutputStream os = null;
		try {
			os = new FileOutputStream(newFilePath);
			byte[] bytes = new byte[1024];
			int c = 0;
			while ((c = is.read(bytes)) > 0) {
				os.write(bytes, 0, c);
			}
			success = true;
		} catch (FileNotFoundException e) {
			success = false;
		} catch (Exception e) {
			success = false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (os != null) {
				try {
					os.flush();
					os.close();
				} catch (IOException e) {
				}
			}
		}
		return success;
	}

	public static void setCurrentTheme(String name) {
		currentTheme = name;
	}

	public static void setDownloadedPath(String downloadedPath) {
		ThemeConfig.downloadedPath = downloadedPath;
	}

	public static void setBaseDir(String baseDir) {
		ThemeConfig.baseDir = baseDir;
	}

	public static void setResourceDir(String resourceDir) {
		ThemeConfig.resourceDir = resourceDir;
	}

	public static boolean fileExists(String path) {
		// A null path counts as missing instead of throwing.
		return (path != null) && (new File(path)).exists();
	}

	/**
	 * Removes a theme's downloaded package and its extracted preview files, by the theme's name.
	 */
	public static void deleteTheme(String name) {
		// Failures to delete the zip or any extracted file are ignored.
		new File(baseDir + name + DOWNLOADED_ZIP_SUFFIX).delete();
		deleteRecursively(resourceDir + name);
	}

	// Deletes the files below a directory; the directories themselves are kept.
	public static void deleteRecursively(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				deleteRecursively(child.getPath());
			}
		} else if (!file.delete()) {
		}
	}
}
