/*
 * Handles Tencent Weibo SSO results for TencentWeiboImpl. Two callbacks fall back to the in-app
 * Authorize screen through startActivityForResult with request code 20. One callback shows a
 * failure toast and reports the error to impl's auth listener, and the one that receives a token
 * writes its fields under fixed keys, hands the token to impl and reports completion to impl's
 * auth listener. Every path calls sso.b.a with impl.mContext. Toasts and launches use
 * impl.mContext, while token values are written through the context field.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obtatec.framework.log.Logger;

class TencentWeiboAuthListener implements
        com.tencent.weibo.sdk.android.component.sso.a_2 {

    final TencentWeiboImpl impl;
    final Context context;
    
    TencentWeiboAuthListener(final TencentWeiboImpl _impl, final Context _context) {
        impl = _impl;
        context = _context;
    }

    @Override
    public void a() {
        Logger.verbose("jdoe", " auth  onWeiBoNotInstalled");
        com.tencent.weibo.sdk.android.component.sso.b.a(impl.mContext);
        // impl.mContext must be an Activity here, because the cast below throws otherwise. The
        // result returns to that Activity under request code 20.
        Intent intent_login = new Intent(impl.mContext, Authorize.class);
        ((Activity) (impl.mContext))
                .startActivityForResult(intent_login, 20);
    }

    @Override
    public void a(int result, String resultStr) {
        Toast.makeText(impl.mContext, "result fail " + result,
                Toast.LENGTH_SHORT).show();
        Logger.verbose("jdoe", " auth  onAuthFail");
        com.tencent.weibo.sdk.android.component.sso.b.a(impl.mContext);
        impl.mAuthListener.authException();
    }

    @Override
    public void a(String resultStr,
            com.tencent.weibo.sdk.android.component.sso.c accessToken) {
        Logger.verbose("jdoe", " auth  onAuthPassed");
        // Each token field is stored as a string. EXPIRES_IN is accessToken.b in decimal,
        // REFRESH_TOKEN is written as empty, and CLIENT_ID is the APP_KEY property returned by
        // a_2.a().
        com.tencent.weibo.sdk.android.a.b.a_2.a(context, "ACCESS_TOKEN", accessToken.a);
        com.tencent.weibo.sdk.android.a.b.a_2.a(context, "EXPIRES_IN",
                String.valueOf(accessToken.b));
        com.tencent.weibo.sdk.android.a.b.a_2.a(context, "OPEN_ID", accessToken.d);
        com.tencent.weibo.sdk.android.a.b.a_2.a(context, "REFRESH_TOKEN", "");
        com.tencent.weibo.sdk.android.a.b.a_2.a(context, "CLIENT_ID",
                com.tencent.weibo.sdk.android.a.b.a_2.a().getProperty("APP_KEY"));
        // AUTHORIZETIME is in whole seconds: a clock of 12,345 ms stores "12", because the long
        // division drops the remainder.
        com.tencent.weibo.sdk.android.a.b.a_2.a(context, "AUTHORIZETIME",
                String.valueOf(System.currentTimeMillis() / 1000L));
        com.tencent.weibo.sdk.android.component.sso.b.a(impl.mContext);
        // As onActivityResult does after the Authorize screen: the impl shares with the new token.
        impl.accessToken = accessToken.a;
        impl.mAuthListener.onComplete(null);
    }

    @Override
    public void b() {
        Logger.verbose("jdoe", " auth  onWeiboVersionMisMatch");
        com.tencent.weibo.sdk.android.component.sso.b.a(impl.mContext);
        // Uses the same Authorize launch and request code 20 as the other fallback path, and
        // likewise needs impl.mContext to be an Activity.
        Intent intent_token = new Intent(impl.mContext, Authorize.class);
        ((Activity) (impl.mContext))
                .startActivityForResult(intent_token, 20);
    }

}
