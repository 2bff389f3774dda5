/*
 * Stand-in for the cmcm ad SDK's manager (an SDK no registry serves): it keeps the app's image
 * downloader and context; no ad service is started.
 */
package com.cmcm.adsdk;

import android.content.Context;

import com.alterel.ui.app.splashad.ImageDownloadListener;

public class a_2 {
    private static ImageDownloadListener imageDownloadListener;
    private static Context context;

    public static void a(ImageDownloadListener listener) {
        imageDownloadListener = listener;
    }

    public static void d(Context appContext, String mid, String channel) {
        context = appContext;
    }

    public static void rz() {
    }
}
