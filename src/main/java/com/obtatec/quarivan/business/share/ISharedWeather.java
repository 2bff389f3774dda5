package com.obtatec.quarivan.business.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * One share target (WeChat, Sina Weibo, QQ...) as the share screens drive it: initShared, then
 * auth, then sharedWeather once the AuthListener hears onComplete. The screens pass their activity
 * results, new intents and destruction on.
 */
public abstract class ISharedWeather {
    protected Context mContext;
    protected boolean mIsCategory;
    protected AuthListener mAuthListener;
    protected ActivityResultListener mResultListener;
    protected SendRequestListener mSendRequestListener;

    public ISharedWeather(Context context) {
        mContext = context;
    }

    public abstract void initShared();

    public abstract void auth();

    public abstract void sharedWeather(ShareMsg msg);

    /** True shares to the target's category (e.g. WeChat Moments instead of a chat). */
    public void setCategory(boolean category) {
        mIsCategory = category;
    }

    public void registAuthListener(AuthListener listener) {
        mAuthListener = listener;
    }

    public void registActivityResultListener(ActivityResultListener listener) {
        mResultListener = listener;
    }

    public void registSendRequestListener(SendRequestListener listener) {
        mSendRequestListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestory() {
    }

    public interface AuthListener {
        void onCancel();

        void onComplete(Bundle values);

        void authException();
    }

    public interface SendRequestListener {
        void onComplete(String response);

        void requestException();
    }

    public interface ActivityResultListener {
        void onResult();
    }
}
