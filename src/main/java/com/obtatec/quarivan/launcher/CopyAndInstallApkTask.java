package com.obtatec.quarivan.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;

import com.obtatec.quarivan.application.AppDataHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies weather.apk from assets into the app's files directory, then opens the system installer
 * on it.
 */
class CopyAndInstallApkTask implements Runnable {

    @Override
    public void run() {

        // mContext is null unless LauncherIconManager.init has run.
        Context context = LauncherIconManager.getInstance().mContext;
        AssetManager am = context.getAssets();

        try {
            InputStream input = null;
            String assertFileName = "weather.apk";
            input = am.open(assertFileName);

            if (null == input) {
                return;
            }

            File destDirFile = context.getFilesDir();

            if (destDirFile == null) {
                return;
            }

            File outputFile = new File(destDirFile, "weather.apk");
            // An old copy is deleted first; if deletion fails, nothing is installed.
            if (outputFile.exists() && !outputFile.delete()) {
                return;
            }

            if (outputFile.createNewFile()) {

                LauncherIconManager.copyStream(input, outputFile);
                // Made readable by all, so the installer, running as another app, can read it from
                // private storage.
                outputFile.setReadable(true, false);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(outputFile),
                        "application/vnd.android.package-archive");
                // NEW_TASK is required because this context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // The dialog is turned off once the installer opens, whether or not the user
                // finishes installing.
                AppDataHolder.getInstance().getSettings().setInstallIconApk(false);

            }
        } catch (IOException e) {

        }
    }
}
