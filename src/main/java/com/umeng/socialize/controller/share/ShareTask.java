/*
 * Runs one text share to a single platform as a background task and reports the outcome to an
 * optional listener. The constructor captures the controller, listener, platform, app key, text
 * and context. runInBackground builds one AuthInfoBase from the platform name and app key, wraps
 * the text in a UMShareMsg and asks the controller to share it. onPostExecute casts the result
 * back to Integer and hands it to notifyResult, which shows an error tip for any code other than
 * 200 and then tells the listener.
 */
package com.umeng.socialize.controller.share;

import android.content.Context;

import com.umeng.socialize.bean.AuthInfoBase;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.BackgroundTask;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.utils.PlatformUtils;

class ShareTask extends BackgroundTask{
    
    /**
     * May be null; both onPreExecute and notifyResult check it before calling back.
     */
    private final ShareListener listener;
    private final SHARE_MEDIA media;
    private final String appKey;
    private final String shareText;
    private final Context context;
    final ShareController shareController;
    
    ShareTask(ShareController shareController,ShareListener listener, SHARE_MEDIA media,
            final String appKey, final String shareText,
            final Context context) {
        this.shareController = shareController;
        this.listener = listener;
        this.media = media;
        this.appKey = appKey;
        this.shareText = shareText;
        this.context = context;
    }
    
    @Override
    protected Object runInBackground() {
        return share();
    }

    /**
     * Returns the controller's status code when it reports a network, else -104 without attempting
     * the share.
     */
    protected Integer share() {
        final AuthInfoBase[] auths = { new AuthInfoBase(media.toString(), appKey) };

        UMShareMsg msg = new UMShareMsg();
        msg.text = shareText;

        // 网络不可用时返回错误码 -104
        return shareController.isNetworkAvailable(context)
                ? shareController.share(context, auths, msg).getStatusCode()
                : -104;
    }

    protected void notifyResult(final Integer result) {
        super.onPostExecute(result);
        // Example: with no network share() returns -104, so the error tip shows and the listener
        // still receives -104 along with the controller's shareEntity.
        if (200 != result) {
            PlatformUtils.showErrorTip(context, null, result);
        }
        if(null != listener){
            listener.onComplete(media, result, shareController.shareEntity);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast relies on runInBackground always returning the Integer from share().
        notifyResult((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(listener != null){
            listener.onStart();
        }
    }
}
