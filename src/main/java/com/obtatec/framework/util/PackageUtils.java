/*
 * Queries the platform's activity and package managers for the top task, running processes,
 * home-screen apps, version data, install state and signing certificate of this app or of a given
 * package, and launches the install, uninstall and app-details settings screens. Both managers are
 * static fields fetched once from AppComponents.APP_CONTEXT when the class loads, so that context
 * must be ready before any member is used. This app's own package comes from PACKAGE_NAME,
 * inherited through AppComponents, and the no-argument wrappers pass it on to the per-package
 * methods. Most lookups swallow exceptions and fall back to null, "", -1, false or an empty list.
 */
package com.obtatec.framework.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.obtatec.framework.component.AppComponents;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机应用相关信息
 */
public final class PackageUtils implements AppComponents {

    private static final String TAG = "PackageUtils";

    private static final ActivityManager activityManager = (ActivityManager)
            AppComponents.APP_CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
    private static final PackageManager packageManager = AppComponents.APP_CONTEXT.getPackageManager();

    private PackageUtils() {
    }

    /**
     * 获取前台Activity的名字
     * 
     * @return String
     */
    public static String getTopActivityClassName() {
        String className = null;
        try {
            // Asks for one task, the most recent; an empty list or a missing top activity ends in
            // the swallowed exception, leaving null.
            List<ActivityManager.RunningTaskInfo> rti = activityManager.getRunningTasks(1);
            className = rti.get(0).topActivity.getClassName();
        } catch (Exception e) {
        }
        return className;
    }

    /**
     * 获取前台应用Package名字
     * 
     * @return String
     */
    public static String getTopPackageName() {
        // Falls back to "" on failure, whereas getTopActivityClassName falls back to null.
        String packageName = "";
        try {
            List<ActivityManager.RunningTaskInfo> rti = activityManager.getRunningTasks(1);
            packageName = rti.get(0).topActivity.getPackageName();
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * 获取所有home Activity的名字
     * 
     * @return List<String>
     */
    public static List getHomeActivityClassNames() {
        List resultList = new ArrayList();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        try {
            // ACTION_MAIN with CATEGORY_HOME matches launcher activities; MATCH_DEFAULT_ONLY keeps
            // only those that also accept CATEGORY_DEFAULT.
            for (ResolveInfo info : packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY)) {
                resultList.add(info.activityInfo.name);
            }
        } catch (Exception e) {
        }
        return resultList;
    }

    /**
     * 获取所有home应用包名
     * 
     * @return List<String>
     */
    public static List getHomePackageNames() {
        List resultList = new ArrayList();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        try {
            for (ResolveInfo info : packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY)) {
                // One entry per matching activity, so a package with two home activities appears
                // twice.
                resultList.add(info.activityInfo.packageName);
            }
        } catch (Exception e) {
        }
        return resultList;
    }

    /**
     * 获取前台应用进程名
     * 
     * @return String
     */
    public static String getForegroundProcessName() {
        try {
            // Returns the first process in list order that reports IMPORTANCE_FOREGROUND; null
            // when none does or the query fails.
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取APP版本号
     * 
     * @return String
     */
    public static String getAppVersion() {
        // Gives the lowercase "v"-prefixed form built by getPackageVersion.
        return getPackageVersion(PACKAGE_NAME);
    }

    /**
     * 获取主版本号
     * 
     * @return String
     */
    public static String getVersionNumber() {
        try {
            // Lowercased and trimmed first, so " V1.2.3 " is handled like "v1.2.3".
            String version = packageManager.getPackageInfo(PACKAGE_NAME, 0).versionName
                    .trim().toLowerCase();
            if (version.startsWith("v")) {
                version = version.replaceFirst("v", "");
            }
            // Drops the last dot-separated part: "v1.2.3" gives "1.2", "1.2" gives "1", and "7"
            // has no dot and comes back as "7"; only NameNotFoundException is caught here, so
            // other runtime exceptions reach the caller.
            int lastIndex = version.lastIndexOf(".");
            if (lastIndex < 0) {
                return version;
            }
            CharSequence tempVersion = version.subSequence(0, lastIndex);
            return tempVersion.toString();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * 获取版本名称
     * 
     * @return String
     */
    public static String getVersionName() {
        try {
            // Returns versionName exactly as declared, without trimming or prefix changes.
            return packageManager.getPackageInfo(PACKAGE_NAME, 0).versionName;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 判断本应用是否是系统应用
     * 
     * @return boolean
     */
    public static boolean isSystemApp() {
        // Uses the context's own package name rather than PACKAGE_NAME.
        return isSystemPackage(AppComponents.APP_CONTEXT.getPackageName());
    }

    /**
     * 解析应用签名证书
     */
    public static void printAppCertificate() {
        try {
            // GET_SIGNATURES fills signatures; only the first entry is parsed.
            PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_NAME,
                    PackageManager.GET_SIGNATURES);
            printCertificate(packageInfo.signatures[0].toByteArray());
        } catch (Exception e) {
        }
    }

    /**
     * 打开应用设置
     * 
     * @param context 上下文
     */
    public static void openAppSettings(Context context) {
        openAppDetailsSettings(context, PACKAGE_NAME);
    }

    /**
     * 获取启动intent
     * 
     * @param packageName 应用包名
     * @return Intent
     */
    public static Intent getLaunchIntent(String packageName) {
        Intent intent = null;
        try {
            // Null when the package has no launchable entry or the lookup fails.
            intent = packageManager.getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
        }
        return intent;
    }

    /**
     * 获取应用版本号
     * 
     * @param packageName 应用包名
     * @return String
     */
    public static String getPackageVersion(String packageName) {
        // Unlike the other per-package lookups, a null or empty name throws instead of returning a
        // fallback.
        if (packageName == null || "".equals(packageName)) {
            throw new IllegalArgumentException("package name does not exist!");
        }
        String version = null;
        try {
            // " V1.2 " gives "v1.2" and "1.2" gives "v1.2"; a missing package or any other failure
            // gives null through the catch below.
            version = packageManager.getPackageInfo(packageName, 0).versionName.trim().toLowerCase();
            if (!version.startsWith("v")) {
                version = "v" + version;
            }
        } catch (Exception e) {
            version = null;
        }
        return version;
    }

    /**
     * 判断某个包名的应用是否安装
     * 
     * @param packageName 应用包名
     * @return boolean
     */
    public static boolean isInstalled(String packageName) {
        boolean isInstalled = false;
        try {
            // A package that is not installed makes getPackageInfo throw NameNotFoundException,
            // which leaves false.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                isInstalled = true;
            }
        } catch (Exception e) {
        }
        return isInstalled;
    }

    /**
     * 安装APK
     * 
     * @param pathName 文件地址
     * @return boolean
     */
    public static boolean installApk(String pathName) {
        boolean isSuccess = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(pathName);
        // Only an existing, non-empty regular file starts the installer.
        if (file != null && file.exists() && file.isFile()) {
            if (file.length() > 0) {
                intent.setDataAndType(Uri.parse("file://" + pathName),
                        "application/vnd.android.package-archive");
                // The activity is started from the application context, not from an Activity,
                // which needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppComponents.APP_CONTEXT.startActivity(intent);
                // True means the installer screen was requested, not that installation finished.
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * 卸载应用程序
     * 
     * @param packageName 应用包名
     * @return boolean
     */
    public static boolean uninstallApp(String packageName) {
        boolean isSuccess = false;
        if (packageName != null && packageName.length() != 0) {
            StringBuilder sb = new StringBuilder(32);
            // Builds a URI of the form "package:" followed by the package name, which
            // ACTION_DELETE takes as its target.
            sb.append("package:").append(packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse(sb.toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppComponents.APP_CONTEXT.startActivity(intent);
            // True means the uninstall screen was requested; a null or empty name returns false
            // without starting anything.
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 判断应用是否是系统应用
     * 
     * @param packageName 应用包名
     * @return boolean
     */
    public static boolean isSystemPackage(String packageName) {
        boolean isSystemApp = false;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                // Tests the FLAG_SYSTEM bit; a missing package is caught below and gives false.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    isSystemApp = true;
                }
            }
        } catch (Exception e) {
        }
        return isSystemApp;
    }

    /**
     * 获取应用版本号
     * 
     * @param packageName 应用包名
     * @return int
     */
    public static int getVersionCode(String packageName) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                // -1 is returned when the package is missing or the lookup fails.
                return packageInfo.versionCode;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 获取版本号(内部识别号)
     * 
     * @return int
     */
    public static int getAppVersionCode() {
        return getVersionCode(PACKAGE_NAME);
    }

    /**
     * 解析证书
     * 
     * @param certRaw 证书信息
     */
    public static void printCertificate(byte[] certRaw) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream in = new ByteArrayInputStream(certRaw);
            // Bytes that do not form a valid certificate raise CertificateException, which is
            // swallowed.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);
            cert.getPublicKey().toString();
            cert.getSerialNumber().toString();
        } catch (CertificateException e) {
        }
    }

    /**
     * 打开系统应用详细设置页
     * 
     * @param context 上下文
     * @param pkg 应用包名
     */
    public static void openAppDetailsSettings(Context context, String pkg) {
        Intent intent = new Intent();
        final String SCHEME = "package";
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts encodes the name as the scheme-specific part, giving "package:" plus the
        // name, the form the details screen expects.
        Uri uri = Uri.fromParts(SCHEME, pkg, null);
        intent.setData(uri);
        // Starts with the caller's context and adds no flags, unlike installApk and uninstallApp.
        context.startActivity(intent);
    }

    /**
     * 判断桌面(Launcher)是否在前台
     * 
     * @return boolean
     */
    public static boolean isAppInForeground() {
        boolean isRunningForeground = false;
        try {
            // From Lollipop on, the check uses running processes; before it, the top task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
                        .getRunningAppProcesses();
                List homePackages = getHomePackageNames();
                // Only the first process in the list is examined; an empty list throws, and the
                // catch leaves false.
                ActivityManager.RunningAppProcessInfo lastAppProcess = appProcessList.get(0);
                // The cast holds because getHomePackageNames adds only Strings.
                for (String homePackage : (List<String>) homePackages) {
                    if (lastAppProcess.processName.equals(homePackage)) {
                        if (lastAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            isRunningForeground = true;
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && lastAppProcess.importance == 150) {
                            // 6.0 起前台进程也可能报告为 150
                            isRunningForeground = true;
                        }
                        // Stops at the first home package that matches, whatever the importance
                        // turned out to be.
                        break;
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> rti = activityManager.getRunningTasks(1);
                ComponentName topActivity = rti.get(0).topActivity;
                List homeActivityClassNames = getHomeActivityClassNames();
                // The launcher counts as in front when the top activity's class is one of the home
                // activity classes.
                isRunningForeground = homeActivityClassNames.contains(topActivity
                        .getClassName());
            }
        } catch (Exception e) {
        }
        return isRunningForeground;
    }
}
