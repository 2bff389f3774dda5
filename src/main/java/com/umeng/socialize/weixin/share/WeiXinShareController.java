package com.umeng.socialize.weixin.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.a_2;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.e;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.AuthListener;
import com.umeng.socialize.controller.listener.ShareListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.SimpleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.SsoHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 微信（或朋友圈）的授权与分享handler：注册到社会化组件后，分享到微信的内容经由微信客户端的接口发出。
 * 缩略图超过32KB时先压缩，标题超过512字节时提示。
 */
public class WeiXinShareController extends SsoHandler {
    private static final int THUMB_LIMIT = 32 * 1024;
    private static final int TITLE_LIMIT = 512;
    private static final int THUMB_SIZE = 150;
    /** 微信接口拒绝请求时的状态码。 */
    static final int NOT_SENT = -102;
    final Context mContext;
    final Context shareContext;
    private final String appId;
    private final b api;
    private final Handler handler;
    boolean shareToCircle = false;
    boolean showCompressToast = true;
    AuthListener bundleListener;

    public WeiXinShareController(Context context, String appId, String appSecret) {
        this.mContext = context;
        this.shareContext = context;
        this.appId = appId;
        this.api = e.a(context, appId);
        this.handler = new ShareToastHandler(this);
    }

    public void setToCircle(boolean toCircle) {
        shareToCircle = toCircle;
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return shareToCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }

    @Override
    public void addToSocialSDK() {
        super.addToSocialSDK();
        SocializeConfig.getDefaultConfig().setShareHandler(getPlatform(), new ShareResultCallback(this));
    }

    @Override
    public void authorize(Activity activity, AuthListener listener) {
        bundleListener = listener;
        super.authorize(activity, listener);
    }

    void doShare(Context context, ShareEntity entity, ShareListener listener) {
        SHARE_MEDIA platform = getPlatform();
        listener.onStart();
        WXMediaMessage message = new WXMediaMessage();
        UMediaObject media = entity.getMedia();
        if (media instanceof BaseShareContent
                && ((BaseShareContent) media).getTitle().getBytes().length > TITLE_LIMIT) {
            handler.sendEmptyMessage(2);
        }
        UMImage image = media instanceof SimpleShareContent ? ((SimpleShareContent) media).getShareImage() : null;
        if (image != null && image.getImageFile() != null) {
            WXImageObject imageObject = new WXImageObject();
            imageObject.setImagePath(image.getImageFile().getPath());
            message.mediaObject = imageObject;
            message.thumbData = thumbOf(image.getThumbBytes());
        }
        a_2 request = new a_2();
        request.c = message;
        request.d = shareToCircle ? 1 : 0;
        request.e = String.valueOf(System.currentTimeMillis());
        boolean sent = api.a(appId) && api.a(request);
        listener.onComplete(platform, sent ? 200 : NOT_SENT, entity);
    }

    /** 微信的缩略图不能超过32KB：超过时缩成150像素见方的JPEG。 */
    private byte[] thumbOf(byte[] bytes) {
        if (bytes == null || bytes.length <= THUMB_LIMIT) {
            return bytes;
        }
        handler.sendEmptyMessage(1);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** 微信接口应答（JSON）中的各项，放入Bundle。 */
    Bundle parseBundle(String json) {
        Bundle bundle = new Bundle();
        Map map = parseMap(json);
        for (Object key : map.keySet()) {
            bundle.putString((String) key, String.valueOf(map.get(key)));
        }
        return bundle;
    }

    /** 微信接口应答（JSON）中的各项；无法解析时为空。 */
    Map parseMap(String json) {
        Map map = new HashMap();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator keys = object.keys(); keys.hasNext();) {
                String key = (String) keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
        }
        return map;
    }
}
