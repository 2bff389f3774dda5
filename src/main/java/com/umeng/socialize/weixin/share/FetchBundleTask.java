/*
 * Background task that downloads text from a URL, has the controller parse it into a Bundle, and
 * then hands that Bundle to the controller's bundleListener. The download and parsing run in
 * runInBackground, and delivery happens in onPostExecute.
 */
package com.umeng.socialize.weixin.share;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.SocializeAsyncTask;
import com.umeng.socialize.weixin.net.UrlTextFetcher;

class FetchBundleTask extends SocializeAsyncTask {
    final WeiXinShareController parentController;

    private final String url;

    FetchBundleTask(WeiXinShareController controller, String url) {
        parentController = controller;
        this.url = url;
    }

    protected Object runInBackground() {
        return fetchBundle();
    }

    protected Bundle fetchBundle() {
        String jsonString = UrlTextFetcher.fetch(url);
        return parentController.parseBundle(jsonString);
    }

    protected void onPostExecute(Object bundle) {
        handleBundle((Bundle) bundle);
    }

    protected void handleBundle(Bundle bundle) {
        // The base post-execute handling runs before the listener is notified.
        super.onPostExecute(bundle);
        SHARE_MEDIA shareType;
        // The share target sent with the bundle follows the controller's shareToCircle flag when
        // the result is delivered, not when the task was created.
        if (parentController.shareToCircle)
            shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
        else
            shareType = SHARE_MEDIA.WEIXIN;

        parentController.bundleListener.onAuthSuccess(bundle, shareType);
    }
}
