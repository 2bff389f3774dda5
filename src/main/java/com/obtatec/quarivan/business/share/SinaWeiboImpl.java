/*
 * Shares a weather message to Sina Weibo through its SDK. initShared loads the saved access token,
 * and auth must come after it because it dereferences that token. A valid session reports
 * completion at once through mAuthListener; otherwise SSO authorization starts with a
 * SinaAuthListener. onActivityResult passes the SDK's results back to the SSO handler.
 * sharedWeather uploads the image at msg.path with msg.title as the text, and SinaRequestListener
 * receives the reply.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.openapi.StatusesAPI;

public class SinaWeiboImpl extends ISharedWeather implements com.sina.weibo.sdk.api.a.g {
    
    public static final String TAG = SinaWeiboImpl.class.getSimpleName();
    
    Oauth2AccessToken mAccessToken;

    /**
     * Set when auth finds a valid session. It then stops onActivityResult from forwarding the
     * second request code to the SSO handler.
     */
    private boolean isSendShare = false;
    
    private static final String CLASS_NAME = "SinaWeiboShared";
    

    public SinaWeiboImpl(final Context context) {
        super(context);
    }

    private com.sina.weibo.sdk.auth.a.b mSsoHandler;
    private WeiboAuth mWeiboAuth;
    
    private StatusesAPI mStatusesAPI;
    
    
    @Override
    public void auth() {
        // mAccessToken is null until initShared has run, so calling auth first throws
        // NullPointerException.
        if (mAccessToken.isSessionValid()) {
            isSendShare = true;
            mAuthListener.onComplete(null);
        } else {
            mWeiboAuth = new WeiboAuth(mContext, "YOUR_WEIBO_APP_KEY", "http://zhushou.360.cn/detail/index/soft_id/771112",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            // The SSO handler needs an Activity, so the context passed to the constructor must be
            // one, or this cast throws ClassCastException.
            mSsoHandler = new com.sina.weibo.sdk.auth.a.b((Activity)mContext, mWeiboAuth);
            mSsoHandler.a(new SinaAuthListener(this), null);
            
        }
    }

    @Override
    public void initShared() {
        if (mAccessToken == null) {
            // Read only once; later calls keep the token already loaded.
            mAccessToken = AccessTokenKeeper.readAccessToken(mContext);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 765 goes to the SSO handler, if one exists, and always notifies mResultListener.
        // The other code goes to the handler only when auth did not take the valid-session path.
        if (requestCode == 765) {
            if (mSsoHandler != null) {
                mSsoHandler.a(requestCode, resultCode, data);
            }
            // The null check matters because onDestory clears this listener.
            if (null != mResultListener) {
                mResultListener.onResult();
            }
        } else if ((mSsoHandler != null && requestCode == 32973 && isSendShare == false)) {
                mSsoHandler.a(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestory() {
        // Drops all three listener references so this object no longer calls back into its owner.
        this.mAuthListener = null;
        this.mResultListener = null;
        this.mSendRequestListener = null;
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.api.a.o baseResp) {
        
    }

    @Override
    public void sharedWeather(ShareMsg msg) {
        mStatusesAPI = new StatusesAPI(mAccessToken);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        // Wrapping the result in a BitmapDrawable and calling getBitmap hands back the same
        // bitmap.
        Bitmap bitmap = (new BitmapDrawable(BitmapFactory.decodeFile(msg.path))).getBitmap();
        SinaRequestListener listener = new SinaRequestListener(this);
        mStatusesAPI.upload(msg.title, bitmap, null, null, listener);
    }
    
}
