package com.obtatec.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.obtatec.framework.util.ToastHelper;

import java.util.List;

public class MarketUtils {

    private static final String marketUrlPrefix = "market://details?id=";

    private static final String TAG = "AppMarket";

    private static final boolean DEBUG = true;

    public static Intent createMarketIntent(final Context context) {
        final String pkgName = context.getPackageName();
        final String marketUrl = marketUrlPrefix + pkgName;
        final Uri uri = Uri.parse(marketUrl);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        return intent;
    }

    public static void openMarket(final Context context) {
        // The success flag is ignored here, so a failed launch does nothing visible.
        tryStartMarket(context);

    }

    private static boolean tryStartMarket(final Context context) {
        boolean b;
        try {
            if (isMarketAvailable(context)) {
                context.startActivity(createMarketIntent(context));
                b = true;
            } else {
                b = false;
            }
        } catch (final Exception e) {
            b = false;
        }

        return b;
    }

    public static boolean isMarketAvailable(final Context context) {
        final Intent intent = createMarketIntent(context);

        final List<ResolveInfo> launchables = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.GET_INTENT_FILTERS);

        return (launchables != null) && (launchables.size() > 0);
    }

    public static void openMarketOrToastRes(Context context, int resId) {
        if (!tryStartMarket(context)) {
            // resId is a string resource id passed straight to ToastHelper.
            ToastHelper.showResToast(resId, context);
        }
    }

    public static void openMarketOrToastText(Context context, String msg) {
        if (!tryStartMarket(context)) {
            ToastHelper.showTextToast(msg, context);
        }
    }
}
