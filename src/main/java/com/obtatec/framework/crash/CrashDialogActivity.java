/*
 * Shows a dialog when the activity is created, offering to open the home screen or remove this
 * app's own package, and dismisses that dialog when the activity is destroyed. The button and
 * cancel handlers each receive this activity. goHome and uninstallPackage are package-private, so
 * handlers in this package can reach them.
 */
package com.obtatec.framework.crash;

import lorrotia.app.AmigoActivity;
import lorrotia.app.q;
import lorrotia.app.r;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

import com.obtatec.quarivan.R;

public class CrashDialogActivity extends AmigoActivity {

    /**
     * Kept so onDestroy can dismiss it; stays null until showCrashDialog runs.
     */
    private q dialog;

    private void showCrashDialog() {
        r builder = new r(this);
        // title, message, then the "home" and "uninstall" buttons
        builder.s(R.string.lockscreen_body_text);
        builder.t(R.string.lockscreen_tour_text);
        builder.b(R.string.lockscreen_wind_text, new HomeClickListener(this));
        builder.a(R.string.lockscreen_charge_text, new UninstallClickListener(this));
        dialog = builder.ft();
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.show();
    }

    final void goHome() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        try {
            ResolveInfo info;
            List<ResolveInfo> resolveList = getPackageManager().queryIntentActivities(
                    homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Takes the first matching home activity; an empty list throws, and the catch below
            // swallows it so nothing starts.
            info = resolveList.get(0);
            String pkg = info.activityInfo.packageName;
            homeIntent.setPackage(pkg);
            startActivity(homeIntent);
        } catch (Exception e) {

        }
    }

    final void uninstallPackage() {
        try {
            // Asks to delete this app's own package; any exception is silently ignored.
            getPackageManager().deletePackage(getPackageName(), null, -1);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCrashDialog();

    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
