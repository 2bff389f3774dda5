/*
 * Keeps the weather theme's state in the theme_pres preferences as three identifiers (current,
 * last and next) plus a type, and restores the unpacked theme files under
 * VideoConfig.videoBaseDir. A theme counts as applied when next equals current or either is empty.
 * checkTheme and dealApplyError act when it isn't; dealApplyError unzips the current, then the
 * last, then the bundled default archive. Applying, initialising and frame extraction are handed
 * to ThreadPools and gated by the shared running flag. Bitmaps come from the unpacked directory
 * and fall back to app drawables.
 */
package com.obtatec.amiweathertheme.manager;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.obtatec.quarivan.video.VideoConfig;
import com.obtatec.quarivan.video.ZipUtils;
import com.obtatec.amiweathertheme.ThemeFileUtil;
import com.obtatec.framework.bitmap.BitmapCache;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.thread.ThreadPools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThemeStateManager implements AppConstants {
	Properties properties;
	/**
	 * Holds ThemeStateListener objects without duplicates; every access synchronizes on the list
	 * itself.
	 */
	ArrayList listeners = new ArrayList();
	private SharedPreferences prefs;
	/**
	 * One editor is shared by all writes, and each method commits its own batch before returning.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * While true, whenReady queues no apply and checkTheme skips initialisation.
	 */
	AtomicBoolean running = new AtomicBoolean(false);

	private static final String TAG = "ThemeManager";

	private static final String PREFS_NAME = "theme_pres";
	public static final String PNG_SUFFIX = ".png";
	public static final String JPG_SUFFIX = ".jpg";
	public static final String CURRENT_IDENTIFY = "current_identify";
	public static final String LAST_IDENTIFY = "last_identify";
	public static final String NEXT_IDENTIFY = "next_identify";
	public static final String TYPE_KEY = "type";

	ThemeStateManager() {
		initPrefs();
	}

	public static ThemeStateManager getInstance() {
		return ThemeServiceHolder.instance;
	}

	private boolean extractRawTheme(int themeZip, String targetName) {
		InputStream stream = appContext.getResources().openRawResource(
				themeZip);
		return ThemeFileUtil.copyStreamToFile(stream, targetName);
	}

	/**
	 * Shifts the identifiers one step: current becomes last and next becomes current, each only if
	 * non-empty. Next itself is left as it is.
	 */
	private void saveIdentifiersAndType(int type) {
		String curId = prefs.getString(CURRENT_IDENTIFY, "");
		String nextId = prefs.getString(NEXT_IDENTIFY, "");

		if (!curId.equals("")) {
			editor.putString(LAST_IDENTIFY, curId);
		}

		if (!nextId.equals("")) {
			editor.putString(CURRENT_IDENTIFY, nextId);
		}
		editor.putInt(TYPE_KEY, type);
		editor.commit();
	}

	/**
	 * Records id as the next theme and seeds current and last with it when they are empty, so on
	 * first use all three match.
	 */
	private void saveIdentifier(String id) {
		String curId = prefs.getString(CURRENT_IDENTIFY, "");
		String lastId = prefs.getString(LAST_IDENTIFY, "");

		if (curId.equals("")) {
			editor.putString(CURRENT_IDENTIFY, id);
		}

		if (lastId.equals("")) {
			editor.putString(LAST_IDENTIFY, id);
		}

		if (!id.equals("")) {
			editor.putString(NEXT_IDENTIFY, id);
		}

		editor.commit();
	}

	/**
	 * Returns false for an empty name, a missing archive or a failed unzip. After a failed unzip
	 * it deletes the directory so no half-unpacked theme remains.
	 */
	private boolean rollBackTheme(String themeName) {
		Logger.verbose(TAG, "rollBackTheme ~ " + themeName);
		boolean ret = false;

		boolean needCopy = !themeName.equals(ThemeFileUtil.DEFAULT_THEME_NAME);
		if (!themeName.equals("")) {
			File theme = new File(ThemeFileUtil.sBaseDir + themeName + "_downloaded.zip");
			if (theme.exists()) {
				ret = ZipUtils.unzip(theme.getPath(), VideoConfig.videoBaseDir, needCopy);
				if(!ret){
					ThemeFileUtil.deleteRecursively(VideoConfig.videoBaseDir);
				}
			}
		}

		return ret;
	}

	/**
	 * Returns null when the file doesn't exist. A read error is only logged, so the returned
	 * Properties may be empty or partly loaded.
	 */
	final Properties loadProperties(final String propfile) {
		Properties props = null;
		if (new File(propfile).exists()) {
			props = new Properties();
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(new File(propfile));
				props.load(fis);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return props;
	}

	/**
	 * Linear search for the first video name whose configured image equals value; returns null if
	 * there is none.
	 */
	private String findKeyByValue(String value) {
		for (Map.Entry<String, String> entry : VideoConfig.videoConfigMap
				.entrySet()) {
			Logger.verbose(TAG, "key " + entry.getKey() + ", value = "
					+ entry.getValue());
			if (entry.getValue().equals(value)) {
				return entry.getKey();
			}
		}
		
		return null;
	}

	private void initPrefs() {
		prefs = baseContext.getSharedPreferences(PREFS_NAME, 0);
		editor = prefs.edit();
	}

	/**
	 * Clears every key, then points all three identifiers at the first bundled theme with type 1,
	 * so isThemeApplied is true afterwards.
	 */
	final void resetTheme() {
		editor.clear();
		editor.putString(CURRENT_IDENTIFY, ThemeFileUtil.THEME_NAMES[0]);
		editor.putString(LAST_IDENTIFY, ThemeFileUtil.THEME_NAMES[0]);
		editor.putString(NEXT_IDENTIFY, ThemeFileUtil.THEME_NAMES[0]);
		editor.putInt(TYPE_KEY, 1);
		editor.commit();
	}

	final synchronized void dealApplyError() {
		boolean applied = isThemeApplied();
		Logger.verbose(TAG, "dealApplyError~~~~~~~ " + applied);
		if (!applied) {
			ThemeFileUtil.deleteRecursively(VideoConfig.videoBaseDir);
			String lastTheme = prefs.getString(LAST_IDENTIFY, "");
			String currentTheme = prefs.getString(CURRENT_IDENTIFY, "");
			// If the current theme unpacks, next is set to it so the identifiers agree again.
			// Otherwise the last theme is tried, and on success it becomes both current and next.
			if (rollBackTheme(currentTheme)) {
				editor.putString(NEXT_IDENTIFY, currentTheme);
				editor.commit();
			} else if (rollBackTheme(lastTheme)){
				editor.putString(CURRENT_IDENTIFY, lastTheme);
				editor.putString(NEXT_IDENTIFY, lastTheme);
				editor.commit();
			} else {
				// Fall back to the bundled default theme
				File file = new File(ThemeFileUtil.DEFAULT_THEME_PATH);
				if (file.exists()) {
					if (ZipUtils.unzip(ThemeFileUtil.DEFAULT_THEME_PATH,
							VideoConfig.videoBaseDir)) {
						resetTheme();
					} else {
						// If even the default archive won't unpack, every preference is cleared.
						// With empty identifiers, isThemeApplied then returns true.
						editor.clear();
						editor.commit();
					}
				}
			}
		}
	}

	private void queueBackgroundTask() {
		ThreadPools.executeBounded(new ThemeResourceTask(this));
	}

	public Bitmap getBitmap(String bitmapName, String fileSuffix) {
		String bgImagePath = VideoConfig.videoBaseDir + bitmapName + fileSuffix;
		// A missing image under a non-default theme starts frame extraction from the video whose
		// config value is this file name, such as bg.jpg. The extraction runs asynchronously, so
		// this call carries on and may still fall back to the drawable.
		if (!new File(bgImagePath).exists()
				&& !isCurrentTheme(ThemeFileUtil.DEFAULT_THEME_NAME)) {
			Logger.verbose(TAG, "getBitamp() file not exists " + bgImagePath);
			if (VideoConfig.videoConfigMap.containsValue(bitmapName
					+ fileSuffix)) {
				String videoName = findKeyByValue(bitmapName + fileSuffix);
				if (videoName != null) {
					Logger.verbose(TAG, "getViedeoName = " + videoName);
					ThreadPools.executeBounded(new VideoFrameProducer(this,
							new File(VideoConfig.videoBaseDir + videoName)));
				}
			}
		}

		Bitmap bitmap = BitmapCache.getInstance().getFromFile(bgImagePath,
				bitmapName);
		if (bitmap == null) {
			return BitmapCache.getInstance().get(
					appContext.getResources().getIdentifier(bitmapName,
							"drawable", packageName));
		}
		
		return bitmap;
	}

	public void whenReady(ThemeInfo themeInfo) {
		// When a task is already running, every listener gets onFailed instead of a new apply
		// being queued.
		if (!running.get()) {
			ThreadPools.executeBounded(new ApplyThemeTask(this, themeInfo));
		} else {
			synchronized (listeners) {
				Iterator iterator = listeners.iterator();
				while (iterator.hasNext()) {
					ThemeStateListener listener = (ThemeStateListener) iterator
							.next();
					listener.onFailed();
				}
			}
		}
	}

	public void addListener(ThemeStateListener listener) {
		if (listener != null) {
			synchronized (this.listeners) {
				if (!this.listeners.contains(listener)) {
					this.listeners.add(listener);
				}
			}
		}
	}

	public void importFile(File videoFile) {
		ThreadPools.executeBounded(new VideoFrameProducer(this, videoFile));
	}

	public boolean isCurrentTheme(String themeName) {
		if (prefs != null && themeName != null) {
			String curId = prefs.getString(CURRENT_IDENTIFY, "");
			return themeName.equals(curId);
		} else {
			return false;
		}
	}

	public void checkTheme() {
		Logger.verbose(TAG, "checkTheme " + isThemeApplied() + ", "
				+ running.get());
		if (!isThemeApplied() && !running.get()) {
			ThreadPools.executeBounded(new ThemeInitTask(this));
		}
	}

	public void notifyTypeIfKnown(ThemeInfo themeInfo) {
		// Integer.parseInt throws NumberFormatException if the stored type isn't numeric.
		if (properties != null && properties.containsKey(TYPE_KEY))
			themeInfo.setState(Integer.parseInt(properties
					.getProperty(TYPE_KEY)));
	}

	public void removeListener(ThemeStateListener listener) {
		if (listener != null) {
			synchronized (this.listeners) {
				if (this.listeners.contains(listener)) {
					this.listeners.remove(listener);
				}
			}
		}
	}

	public boolean isThemeApplied() {
		String nextId = prefs.getString(NEXT_IDENTIFY, "");
		String currentListId = prefs.getString(CURRENT_IDENTIFY, "");
		Logger.verbose(TAG, "checkRightApplied next = " + nextId
				+ ", current = " + currentListId);
		// Empty identifiers count as applied, so a fresh or cleared store never triggers recovery.
		return nextId.equals("")
				|| currentListId.equals("")
				|| nextId.equals(currentListId);
	}

	/**
	 * Returns false whenever yu_baitian.mp4 exists, and first queues ThemeResourceTask if there is
	 * no current identifier. Returns true when the file is missing or prefs is null.
	 */
	public boolean checkVideoFile() {
		if (prefs != null) {
			String currentListId = prefs.getString(CURRENT_IDENTIFY, "");
			if ("".equals(currentListId)) {
				File videoFile = new File(VideoConfig.videoBaseDir
						+ "yu_baitian.mp4");
				if (videoFile.exists()) {
					queueBackgroundTask();
					return false;
				}
			} else {
				File videoFile = new File(VideoConfig.videoBaseDir
						+ "yu_baitian.mp4");
				if (videoFile.exists()) {
					return false;
				}
			}
		}
		return true;
	}

}
