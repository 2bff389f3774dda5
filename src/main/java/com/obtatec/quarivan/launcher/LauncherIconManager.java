package com.obtatec.quarivan.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.obvitec.weather.SplashActivity;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.executor.ThreadPools;
import com.obtatec.framework.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 天气图标管理器，管理图标样式apk的安装。
 */
public final class LauncherIconManager {

    private static final boolean DEBUG = true;

    private static final String TAG = "LauncherIconManager";

    /**
     * Matched by substring against package broadcast data.
     */
    final static String mIconPackageName = AppComponents.PACKAGE_NAME + ".icon";
    private PackageManager mPackageManager;

    Context mContext;

    /**
     * Set in init, then kept current by PackageChangeReceiver.
     */
    boolean mIconApkInstalled = false;

    LauncherIconManager() {

    }

    /**
     * The result comes from PackageManager.getPackageInfo for the icon package. Any exception yields false.
     */
    private boolean isPackageInstalled() {

        boolean isInstalled = false;

        try {
            isInstalled = mPackageManager.getPackageInfo(mIconPackageName, 0) != null;
        } catch (Exception e) {
        }

        return isInstalled;
    }

    /**
     * Built on first access; init(Context) must run before other calls, since mContext stays null
     * until then.
     */
    public static LauncherIconManager getInstance() {
        return LauncherIconManagerHolder.INSTANCE;
    }

    static void installInBackground() {

        ThreadPools.executeOnCpuPool(new CopyAndInstallApkTask());
    }

    /**
     * Both streams are closed on every path. Copy errors are swallowed, so the caller gets no
     * signal and dst may hold partial data.
     */
    static void copyStream(InputStream in, File dst) {

        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
        } catch (FileNotFoundException e1) {
            try {
                in.close();
            } catch (IOException e) {
            }
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            int read;

            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * True only when the component resolves through the package manager.
     */
    private boolean isActive() {
        String shadowActivityName = AppComponents.PACKAGE_NAME + ".SplashActivity_InLauncher";
        ComponentName component = new ComponentName(mContext, shadowActivityName);
        ActivityInfo info = null;
        try {
            info = mPackageManager.getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info != null;
    }

    /**
     * 静默安装
     *
     * @return 0 安装成功，1 安装文件不存在，2 安装出错
     */
    static int installApkSilently(Context context, String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return 1;
        }

        File file = new File(filePath);
        // length() returns 0 for a missing file, so an empty file and a missing one both give 1.
        if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
            return 1;
        }

        // -r reinstalls over an already installed copy of the package.
        String[] args = {"pm", "install", "-r", filePath};
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder errorMsg = new StringBuilder();

        try {
            process = processBuilder.start();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    "utf-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(),
                    "utf-8"));
            String line;

            // stdout is read to its end before stderr, and each read blocks until the process
            // writes or closes the stream.
            while ((line = successResult.readLine()) != null) {
                successMsg.append(line);
            }
            while ((line = errorResult.readLine()) != null) {
                errorMsg.append(line);
            }
        } catch (IOException e) {
        } catch (Exception e) {
        } finally {
            try {
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
            }
            if (process != null) {
                process.destroy();
            }
        }

        // Only "Success" or "success" in stdout counts. Exceptions or any other output return 2.
        boolean success = (successMsg.toString().contains("Success") || successMsg.toString()
                .contains("success"));

        if (success) {
            return 0;
        }

        return 2;
    }

    public boolean isIconApkExist() {
        return mIconApkInstalled;
    }

    public void onIconApkRemoved() {
        if (AppConfig.isAutoRefreshDisabled()) {
            return;
        }

    }

    public void onIconApkAdded() {
        if (AppConfig.isAutoRefreshDisabled()) {
            return;
        }

    }

    public void launchSplash() {

        // With auto refresh disabled, SplashActivity is opened directly and the shadow actions are
        // skipped.
        if (AppConfig.isAutoRefreshDisabled()) {
            Intent intent = new Intent(mContext, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }

        String shadowActivityName;

        shadowActivityName = AppComponents.PACKAGE_NAME + ".SplashActivity_Shadow";

        // Tries the _Shadow action first and falls back to _ACTION if starting throws. A failure
        // of the fallback is ignored.
        try {
            Intent intent = new Intent(shadowActivityName);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            shadowActivityName = AppComponents.PACKAGE_NAME + ".SplashActivity_ACTION";
            Intent intent = new Intent(shadowActivityName);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    public boolean canShowIcon(Context context) {
        // The icon is shown only while the launcher is disabled and the icon apk is absent.
        return LauncherHelper.isLauncherDisabled(context) && !mIconApkInstalled;
    }

    public void init(Context context) {

        mContext = context;
        mPackageManager = mContext.getPackageManager();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs; without this scheme the filter matches none of
        // them.
        intentFilter.addDataScheme("package");
        mContext.registerReceiver(new PackageChangeReceiver(this), intentFilter);

        mIconApkInstalled = isPackageInstalled();
    }

    public void showInstallDialogIfNeeded(Context context, boolean canInstall) {
        Logger.print(TAG, "mAmiIconApkExist = " + mIconApkInstalled + ",need "
                + AppDataHolder.getInstance().getSettings().isInstallIconApk() + ", enble "
                + LauncherHelper.isLauncherDisabled(context));
        // Nothing is shown once the icon apk is installed.
        if (mIconApkInstalled) {
            return;
        }

        boolean sNeedShow = AppDataHolder.getInstance().getSettings().isInstallIconApk();

        // canInstall overrides the stored setting, but the launcher must be disabled in every
        // case.
        if ((sNeedShow || canInstall) && LauncherHelper.isLauncherDisabled(context)) {
            InstallIconDialog iconDialog = new InstallIconDialog(context);
            iconDialog.show();
        }
    }

}
