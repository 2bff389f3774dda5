/*
 * Static Android helpers for the lock screen. They find and cache the system camera activity, size
 * bitmap decodes, feed a file to a MediaPlayer and copy assets to disk. They also query packages,
 * running tasks and system properties. Most failures are caught and turned into a null, default or
 * unchanged result rather than thrown, and the package lookups use the static context from
 * AppContext.
 */
package com.obtatec.amiweatherlock.framework;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MediaSourceHelper {

	public static final String SCREEN_KEY = "screen";
	private static String TAG = "LockscreenUtils";

	/**
	 * Scans launcher activities in the order the package manager returns them. It picks the first
	 * one that belongs to a system app and whose class name contains "camera", ignoring case, and
	 * returns null if none matches.
	 */
	public static ResolveInfo findCameraActivity() {
		ResolveInfo resolveInfo = null;

		Intent filterIntent = new Intent(Intent.ACTION_MAIN);
		filterIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> resolveInfos = AppContext.mAppContext.getPackageManager()
				.queryIntentActivities(filterIntent, 0);

		for (ResolveInfo info : resolveInfos) {
			boolean isSystemApp = (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			boolean isCamera = info.activityInfo.name.toLowerCase().contains(
					"camera");
			if (isSystemApp && isCamera) {
				resolveInfo = info;
				break;
			}
		}
		return resolveInfo;
	}

	/**
	 * Uses the class and package cached under "camera_class" and "camera_package" only when both
	 * are non-empty; otherwise it looks them up and caches them. The class goes into
	 * WallpaperState.lastCityName and the package into lastWeatherDescription. If no camera
	 * activity is found, nothing is stored or cached, so the lookup runs again on the next call.
	 */
	public static void loadCameraInfo() {
		String cachedCameraInfo = WallpaperSettings.getInstance().getString(
				"camera_class", "");
		String cachedCameraPackage = WallpaperSettings.getInstance().getString(
				"camera_package", "");
		if (!cachedCameraInfo.isEmpty() && !cachedCameraPackage.isEmpty()) {
			WallpaperState.lastCityName = cachedCameraInfo;
			WallpaperState.lastWeatherDescription = cachedCameraPackage;
		} else {
			ResolveInfo info = findCameraActivity();
			if (info != null) {
				WallpaperState.lastCityName = info.activityInfo.name;
				WallpaperState.lastWeatherDescription = info.activityInfo.packageName;

				WallpaperSettings.getInstance().saveString("camera_class",
						WallpaperState.lastCityName);
				WallpaperSettings.getInstance().saveString("camera_package",
						WallpaperState.lastWeatherDescription);
			}
		}
	}

	/**
	 * Returns the largest power of two that keeps both halved dimensions above the request.
	 * Example: for a 2000x1000 image with reqHeight 500 and reqWidth 250, the halves are 1000 and
	 * 500. At 1 both exceed the request, so the value doubles to 2. Then 500 is not above 500, so
	 * 2 is returned.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// An image already within the requested size keeps inSampleSize 1.
		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Does nothing if the file is missing. Every exception from opening the file or from
	 * setDataSource is swallowed, so the player may be left without a source and the caller is not
	 * told.
	 */
	public static void setPlayerSource(Context context, final String path,
			MediaPlayer player) {
		File videoFile = new File(path);
		if (videoFile.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(videoFile);
				player.setDataSource(fis.getFD());
			} catch (IllegalArgumentException e) {
			} catch (SecurityException e) {
			} catch (IllegalStateException e) {
			} catch (IOException e) {
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						// nothing we can do about it
					}
				}
			}
		}
	}

	/**
	 * Behaves like setPlayerSource, except that any exception from close is ignored, not only
	 * IOException.
	 */
	public static void setPlayerSourceQuietly(Context context,
			final String path, MediaPlayer player) {
		File videoFile = new File(path);
		if (videoFile.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(videoFile);
				player.setDataSource(fis.getFD());
			} catch (IllegalArgumentException e) {
			} catch (SecurityException e) {
			} catch (IllegalStateException e) {
			} catch (IOException e) {
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Copies an asset to destDirector/targetFileName only if that file does not exist yet. mkdir
	 * creates just the last directory level, so the parent directory must already exist.
	 */
	public static void copyAssetFile(Context context, String source,
			String destDirector, String targetFileName) {
		String filename = destDirector + "/" + targetFileName;
		Logger.debug("copyAssert ", filename + " " + destDirector);
		File f = new File(destDirector);
		if (!f.exists()) {
			f.mkdir();
		}
		File videoFile = new File(filename);
		try {
			if (!videoFile.exists()) {
				InputStream in = context.getResources().getAssets()
						.open(source);
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(filename);
					// Copies in 7168-byte chunks until read returns 0 or -1.
					byte[] buffer = new byte[7168];
					int count = 0;
					while ((count = in.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				} finally {
					// The nested finally closes the asset stream even if closing the output stream
					// throws.
					try {
						if (fos != null) {
							fos.close();
						}
					} finally {
						in.close();
					}
				}
			}

		} catch (Exception e) {
			// Any failure deletes the target file. A partial copy left behind would pass the
			// exists check and be skipped on the next call.
			videoFile.delete();
		}
	}

	/**
	 * Reads the class name of the top activity in the most recent task; get(0) throws if the
	 * returned task list is empty.
	 */
	public static String getTopActivityClassName(Context mContext) {
		ActivityManager mActivityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		return mActivityManager.getRunningTasks(1)
				.get(0).topActivity.getClassName();
	}

	/**
	 * Opens the system security settings; if no activity handles that action, nothing happens.
	 */
	public static void openSecuritySettings(Context mContext) {
		try {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	// 判断手机是否是miui系统
	public static boolean isMiuiRom(Context ctx) {
		// True when the version-name system property is non-empty or Build.BRAND equals the listed
		// brand, ignoring case.
		return !"".equals(getSystemProperty("ro.miui.ui.version.name"))
				|| Build.BRAND.equalsIgnoreCase("xiaomi");
	}

	/**
	 * A NameNotFoundException or RuntimeException from the lookup counts as not installed; the
	 * result is logged either way.
	 */
	public static boolean isPackageInstalled(String packageName) {
		PackageInfo pInfo = null;
		try {
			pInfo = AppContext.mAppContext.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException | RuntimeException e) {
		}
		boolean isInstalled = (pInfo == null) ? false : true;
		Logger.debug(TAG, "isPackageInstall " + "packageName = "
				+ packageName + "," + isInstalled);
		return isInstalled;
	}

	/**
	 * Returns "0" when the package is not found or the lookup throws a RuntimeException; otherwise
	 * it returns the package's versionName as given.
	 */
	public static String getPackageVersion(String packagename) {
		String VersionName = "0";
		try {
			PackageInfo packageInfo = AppContext.mAppContext.getPackageManager().getPackageInfo(
					packagename, 0);
			VersionName = packageInfo.versionName;
			int VersionCode = packageInfo.versionCode;
			String packageName = packageInfo.packageName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
		}
		Logger.debug(TAG, " getVersion " + VersionName);
		return VersionName;
	}

	/**
	 * SystemProperties is a hidden platform class. Any exception from it yields an empty string,
	 * as does a property that is not set.
	 */
	public static String getSystemProperty(String propName) {
		String ret = "";
		try {
			ret = SystemProperties.get(propName, "");
		} catch (Exception ex) {

		}
		return ret;
	}

	/**
	 * Returns the first package whose name contains morePackage. Only if none does, it returns the
	 * first whose name contains lessPackage, and otherwise null. Matching is by substring, so any
	 * longer name that includes the text also matches.
	 */
	public static PackageInfo findInstalledPackage(Context context,
			String morePackage, String lessPackage) {
		PackageInfo info = null;
		// GET_UNINSTALLED_PACKAGES also lists packages that were removed but kept their data.
		List<PackageInfo> pinfos = context.getPackageManager()
				.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

		for (PackageInfo pinfo : pinfos) {
			if (pinfo.packageName.contains(morePackage)) {
				info = pinfo;
				break;
			}
		}
		if (info == null) {
			for (PackageInfo pinfo : pinfos) {
				if (pinfo.packageName.contains(lessPackage)) {
					info = pinfo;
					break;
				}
			}
		}
		return info;
	}
}
