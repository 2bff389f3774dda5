/*
 * Image callback for the detail screen. Each loaded drawable is stored under its URL, and the
 * image list is built and shown only when the stored count equals the promoter's image count.
 */
package com.umeng.newxp.view;

import android.graphics.drawable.Drawable;

import com.umeng.common.logging.UfpLogger;
import com.umeng.common.ufp.net.ImageLoadCallback;
import com.umeng.common.ufp.net.ImageLoader.ImageLoadResult;

class DrawableLoadCallback implements ImageLoadCallback {
    final UMDetail detail;
    final String url;

    DrawableLoadCallback(UMDetail circleAd, String url) {
        this.detail = circleAd;
        this.url = url;
    }

    @Override
    public void onLoaded(Drawable result) {
        // The check uses the size of the shared store, so whichever load finishes last triggers
        // the display.
        detail.loadedDrawables.put(url, result);
        UfpLogger.debug(UMDetail.TAG, "Loaded drawable[" + url + "]");

        // All images of the promoter are loaded
        if (detail.loadedDrawables.size() == detail.promoter.imgs.length) {
            detail.imageList = detail.buildImageList();
            detail.showImages(detail.imageList);
        }
    }

    @Override
    public void onResult(ImageLoadResult result) {

    }

}
