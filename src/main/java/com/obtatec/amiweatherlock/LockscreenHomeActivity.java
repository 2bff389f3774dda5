/*
 * Each time this activity resumes, it either closes itself while WallpaperState.isUpdating is set
 * or sends the user on to a fixed launcher activity.
 */
package com.obtatec.amiweatherlock;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.obtatec.amiweatherlock.framework.WallpaperState;
import com.obtatec.amiweatherlock.framework.LauncherResolver;
import com.obtatec.amiweatherlock.framework.Logger;

public class LockscreenHomeActivity extends Activity {

    private String tag = "HomeActivity";

    /**
     * Runs on every resume, so the choice is made again each time the activity comes back to the
     * front.
     */
    private void handleResume() {
        if (WallpaperState.isUpdating) {
            Logger.log(tag, "finish");
            finish();
        } else {
            startHomeLauncher();
        }
    }

    private void startHomeLauncher() {
        String launcher = LauncherResolver.getCurrentLauncher(this);
        Logger.log(tag, "startHomeActivity " + launcher);
        // This is a substring test on the resolved launcher string. When it already matches,
        // nothing is started and this activity simply stays shown.
        if (!launcher.contains("com.way.launcher")) {
            Intent homeIntent = new Intent();
            homeIntent.setComponent(new ComponentName("com.way.launcher",
                    "com.way.launcher.SceneLauncherActivity"));
            homeIntent.setPackage("com.way.launcher");
            startActivity(homeIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must be called before any content is set, because window features can no longer be
        // requested after that.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Logger.log(tag, "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(tag, "onNewIntent ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log(tag, "onPause ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(tag, "onResume ");
        handleResume();
    }

}
