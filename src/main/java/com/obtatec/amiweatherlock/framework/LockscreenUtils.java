/*
 * Stateless static helpers for the lock screen: image subsampling, package and camera lookup,
 * media setup from files, asset copying, settings navigation and system property reads. Camera
 * discovery fills DeviceRuntime's static camera fields and caches them in LockPreferences, so
 * later starts skip the package scan. Most methods catch and print exceptions and return a default
 * value instead of throwing.
 */
package com.obtatec.amiweatherlock.framework;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LockscreenUtils {

    private static String TAG = "LockscreenUtils";
    public static final String SCREEN_KEY = "screen";

    /**
     * Returns a power-of-two sample size for BitmapFactory decoding and expects options already
     * filled by a bounds-only decode. Example: a 2000x1000 image with a 500x250 request halves to
     * 1000x500. Counter 1 passes the test, then counter 2 gives 500, which is not above 500, so
     * the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image that fits within both requested dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            // Half of each dimension

            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // Double the sample size while both halves still exceed the
            // requested height and width.

            int counter = 1;
            // Both halves must stay above the request, so the loop stops as soon as either
            // dimension would fall to or below it.
            while (heightRatio / counter > reqHeight
                    && widthRatio / counter > reqWidth) {
                counter = counter * 2;
            }
            inSampleSize = counter;
        }

        return inSampleSize;
    }

    /**
     * Searches installed packages by substring, not exact name. It makes a full pass for
     * primaryName first, then a second pass for secondName only if nothing matched, and returns
     * null if neither appears.
     */
    public static PackageInfo findInstalledPackage(Context mContext,
                                                   String primaryName, String secondName) {
        PackageInfo info = null;
        // GET_UNINSTALLED_PACKAGES also lists packages that were uninstalled with their data kept.
        List<PackageInfo> pkgInfos = mContext.getPackageManager()
                .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo pkgInfo : pkgInfos) {
            String pkgName = pkgInfo.packageName;
            if (pkgName.contains(primaryName)) {
                info = pkgInfo;
                break;
            }
        }
        if (info == null) {
            for (PackageInfo pkgInfo : pkgInfos) {
                String pkgName = pkgInfo.packageName;
                if (pkgName.contains(secondName)) {
                    info = pkgInfo;
                    break;
                }
            }
        }
        return info;
    }

    /**
     * Returns the first launcher activity from a system application whose class name contains
     * "camera" in any case, or null if there is none. The order follows what queryIntentActivities
     * returns.
     */
    public static ResolveInfo findCameraActivity() {
        PackageManager packMger = AppGlobals.appContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> appInfoList = packMger.queryIntentActivities(
                intent, 0);
        for (ResolveInfo info : appInfoList) {
            ActivityInfo actInfo = info.activityInfo;
            // The FLAG_SYSTEM test excludes camera apps installed by the user.
            boolean isSystemApp = (actInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean isCamera = actInfo.name.toLowerCase().contains("camera");
            if (isSystemApp && isCamera) {
                return info;
            }
        }
        return null;
    }

    public static String getTopActivityName(Context ctx) {
        ActivityManager am = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the first running task and returns the class name of its top activity.
        ActivityManager.RunningTaskInfo task = am.getRunningTasks(1).get(0);
        return task.topActivity.getClassName();
    }

    /**
     * Sets the player's data source from a file descriptor when the file exists. A missing file
     * leaves the player untouched, and every failure is printed rather than thrown.
     */
    public static void prepareMediaFromFile(Context context, String videoPath,
                                            MediaPlayer player) {

        File videofile = new File(videoPath);
        if (videofile.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(videofile);
                player.setDataSource(fis.getFD());
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (SecurityException e1) {
                e1.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                // Closes the stream whether setDataSource succeeded or not.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        // close failure is ignored
                    }
                }
            }
        }
    }

    /**
     * Copies an asset to targetDir/targetFileName only if that file is absent, so an existing file
     * is never overwritten or refreshed. Any failure is printed and swallowed.
     */
    public static void copyAssetToFile(Context context, String sourcePath,
                                       String targetDir, String targetFileName) {
        File desFile;
        String desPath = targetDir + "/" + targetFileName;
        LockLog.logWithTag("copyAssert ", desPath + " " + targetDir);
        File tmpFile = new File(targetDir);
        if (!tmpFile.exists()) {
            // mkdir creates only the last directory level; if a parent is missing, the target
            // stays absent and the write below fails into the catch.
            tmpFile.mkdir();
        }
        desFile = new File(desPath);
        try {
            if (!desFile.exists()) {
                try (InputStream in = context.getResources().getAssets().open(sourcePath);
                     FileOutputStream out = new FileOutputStream(desPath)) {
                    byte[] buffer = new byte[7 * 1024];
                    int readByte;
                    // Copies in 7 KB chunks until read reports no more bytes.
                    while ((readByte = in.read(buffer)) > 0) {
                        out.write(buffer, 0, readByte);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            desFile.delete();
        }
    }

    /**
     * Returns true only when getPackageInfo returns an entry; a missing package or any runtime
     * failure during the lookup yields false.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = AppGlobals.appContext.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // not installed or lookup failed
        }
        LockLog.logWithTag(TAG, "isPackageInstall packageName = " + packageName + ","
                + (packageInfo != null));
        return packageInfo == null ? false : true;
    }

    /**
     * Returns the package's versionName, or "0" when the lookup fails.
     */
    public static String getPackageVersion(String pkgName) {
        String version = "0";
        try {
            PackageInfo info = AppGlobals.appContext.getPackageManager().getPackageInfo(pkgName, 0);
            version = info.versionName;
            int code = info.versionCode;
            String packageName = info.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        LockLog.logWithTag(TAG, " getVersion " + version);
        return version;

    }

    /**
     * Prefers the camera component cached in preferences. Only when either cached value is empty
     * does it scan with findCameraActivity and save the result. If no camera is found, the
     * DeviceRuntime fields keep their previous values and nothing is saved, so the scan repeats on
     * the next call.
     */
    public static void restoreCameraInfo() {
        String cameraClass = LockPreferences.getInstance().getString("camera_class", "");
        String cameraPackage = LockPreferences.getInstance().getString("camera_package", "");
        if (!cameraClass.isEmpty() && !cameraPackage.isEmpty()) {
            DeviceRuntime.cameraClass = cameraClass;
            DeviceRuntime.cameraPackage = cameraPackage;
        } else {
            ResolveInfo cameraInfo = findCameraActivity();
            if (cameraInfo != null) {
                DeviceRuntime.cameraClass = cameraInfo.activityInfo.name;
                DeviceRuntime.cameraPackage = cameraInfo.activityInfo.packageName;
                LockPreferences.getInstance().saveString("camera_class", DeviceRuntime.cameraClass);
                LockPreferences.getInstance().saveString("camera_package", DeviceRuntime.cameraPackage);
            }
        }
    }

    /**
     * Start system security settings activity
     */
    public static void openSecuritySettings(Context context) {
        try {
            Intent i = new Intent();
            i.setAction(android.provider.Settings.ACTION_SECURITY_SETTINGS);
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves like prepareMediaFromFile, except that any Exception from close is ignored, not only
     * IOException.
     */
    public static void prepareMediaFromFileSafe(Context context, String videoPath,
                                                MediaPlayer player) {

        File videofile = new File(videoPath);
        if (videofile.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(videofile);
                player.setDataSource(fis.getFD());
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (SecurityException e1) {
                e1.printStackTrace();
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        // close failure is ignored
                    }
                }
            }
        }
    }

    /**
     * Get a system property for proposed key
     * @param key Item to get
     * @return String
     */
    public static String getSystemProperty(String key) {
        // Returns an empty string when the property is unset or the lookup throws, so callers can
        // compare against "" without a null check.
        String value = "";
        try {
            value = SystemProperties.get(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * True when the MIUI version property is non-empty, or when the build brand equals "xiaomi"
     * ignoring case.
     */
    public static boolean isMiui(Context ctx) {
        String miVer = getSystemProperty("ro.miui.ui.version.name");
        return !"".equals(miVer) || Build.BRAND.equalsIgnoreCase("xiaomi");
    }
}
