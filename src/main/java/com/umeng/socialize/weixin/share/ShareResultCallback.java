/*
 * Adapts WeiXinShareController to the ShareHandler interface, so a share request goes straight to
 * the controller's doShare.
 */
package com.umeng.socialize.weixin.share;

import android.content.Context;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.listener.ShareListener;

class ShareResultCallback implements com.umeng.socialize.controller.listener.ShareHandler {
    final WeiXinShareController parentController;

    ShareResultCallback(WeiXinShareController controller) {
        parentController = controller;
    }

    public void share(Context context, ShareEntity shareMedia, ShareListener shareListener) {
        // The context argument is ignored, and the controller's own shareContext is passed in its
        // place.
        parentController.doShare(parentController.shareContext, shareMedia, shareListener);
    }
}
