package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.ShareHandler;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.media.SimpleShareContent;
import com.umeng.socialize.media.UMImage;

/**
 * 短信分享：注册后，分享到短信时打开系统短信编辑页，填入分享的文字（有本地图片时作为附件）。
 */
public class SmsHandler extends SsoHandler implements ShareHandler {

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SMS;
    }

    @Override
    public void addToSocialSDK() {
        super.addToSocialSDK();
        SocializeConfig.getDefaultConfig().setShareHandler(SHARE_MEDIA.SMS, this);
    }

    public void share(Context context, ShareEntity entity, ShareListener listener) {
        listener.onStart();
        String text = "";
        UMImage image = null;
        if (entity.getMedia() instanceof SimpleShareContent) {
            text = ((SimpleShareContent) entity.getMedia()).getShareContent();
            image = ((SimpleShareContent) entity.getMedia()).getShareImage();
        }
        Intent intent;
        if (image != null && image.getImageFile() != null) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.getImageFile()));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        }
        intent.putExtra("sms_body", text);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        listener.onComplete(SHARE_MEDIA.SMS, 200, entity);
    }
}
