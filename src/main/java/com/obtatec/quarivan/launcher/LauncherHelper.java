/*
 * Looks up home-screen apps through the package manager. One method finds the package that
 * resolves as the default home activity, and another lists every package that offers a home
 * activity. A static list of known home-app package names is filled once at class load.
 * isLauncherDisabled always returns false.
 */
package com.obtatec.quarivan.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录手机上桌面应用的包名
 */
class LauncherHelper {
    final private static String MIUI_HOME = "com.miui.home";
    final private static String MIUI_MIHOME2 = "com.miui.mihome2";
    final private static String GIONEE_NAVIL = "com.obtatec.navil";
    final private static String GIONEE_LAUNCHER = "com.obtatec.launcher";
    final private static String TENCENT_QQ_LAUNCHER = "com.tencent.qqlauncher";
    final private static String TENCENT_LAUNCHER = "com.tencent.launcher";
    final private static String LX_LAUNCHER = "com.lx.launcher";
    final private static String BAIDU_LAUNCHER = "com.baidu.launcher";
    final private static String GO_LAUNCHER_EX = "com.gau.go.launcherex";
    final private static String U_LAUNCHER = "com.u.launcher";
    final private static String QIHOO360_LAUNCHER = "com.qihoo360.launcher";
    final private static String UPRUI_LAUNCHER = "com.uprui.phone.launcher";
    final private static String GIONEE_CAREFREE_LAUNCHER = "com.obtatec.carefreelauncher";
    final private static String FLOWER_PRO_LAUNCHER = "ginlemon.flowerpro";
    final private static String GTP_NEXT_LAUNCHER = "com.gtp.nextlauncher";
    final private static String DEAN_LAUNCHER = "com.Dean.launcher";
    final private static String ANDROID_LAUNCHER = "com.android.launcher";
    
    /**
     * A raw ArrayList of package-name strings, filled only by the static block below in a fixed
     * order.
     */
    private final static ArrayList launcherPackages = new ArrayList();
        
    // 添加新的第三方桌面时需要更新该列表
    static {
        launcherPackages.add(MIUI_HOME);        
        launcherPackages.add(MIUI_MIHOME2); 
        launcherPackages.add(GIONEE_NAVIL); 
        launcherPackages.add(GIONEE_LAUNCHER);  
        launcherPackages.add(TENCENT_QQ_LAUNCHER);  
        launcherPackages.add(TENCENT_LAUNCHER); 
        launcherPackages.add(LX_LAUNCHER);  
        launcherPackages.add(BAIDU_LAUNCHER);   
        launcherPackages.add(GO_LAUNCHER_EX);   
        launcherPackages.add(BAIDU_LAUNCHER);   
        launcherPackages.add(U_LAUNCHER);   
        launcherPackages.add(QIHOO360_LAUNCHER);
        launcherPackages.add(UPRUI_LAUNCHER);
    }
    
    /**
     * 获取系统默认桌面应用的包名
     */
    static String getDefaultLauncherPackage(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().
                resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // If no activity resolves, resolveInfo is null and this line throws a
        // NullPointerException.
        return resolveInfo.activityInfo.packageName;
    }
    
    static boolean isLauncherDisabled(Context context){
        // Always returns false, and context is not used.
        return false;
    }
    
    /**
     * 获取机器上已安装的HOME类型的Launcher
     */
    static List getHomeLauncherPackages(Context context){
        List<String> packages = new ArrayList<String>();
        PackageManager mPackageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY keeps only activities that also declare CATEGORY_DEFAULT.
        List<ResolveInfo> infos = mPackageManager.
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);   
        for(Iterator it = infos.iterator(); it.hasNext();){
            ResolveInfo resolveInfo = (ResolveInfo)it.next();
            // Adds one entry per matching activity, so a package with two home activities appears
            // twice; the order follows the package manager's result.
            packages.add(resolveInfo.activityInfo.packageName);
        }
        return packages;
    }
}
