/*
 * Relays the outcome of a Sina Weibo authorization to the owning SinaWeiboImpl. Each callback
 * logs, then forwards to owner.mAuthListener when one is set. On completion the token is parsed
 * into owner.mAccessToken and saved through AccessTokenKeeper before the listener is told, so a
 * listener that reads the stored token already sees the new one.
 */
package com.obtatec.quarivan.business.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtatec.framework.log.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class SinaAuthListener implements WeiboAuthListener {

    final SinaWeiboImpl owner;

    SinaAuthListener(final SinaWeiboImpl wb) {
        owner = wb;
    }

    @Override
    public void onCancel() {
        Logger.verbose("SinaWeiboImpl", " jdoe shareto apiSuc sharedWeibo  onCancel");
        if (owner.mAuthListener != null) {
            owner.mAuthListener.onCancel();
        }
    }

    @Override
    public void onComplete(Bundle values) {
        Logger.verbose("SinaWeiboImpl", " jdoe shareto apiSuc sharedWeibo  onComplete ");
        // The parsed result overwrites owner.mAccessToken even when it turns out invalid, so the
        // owner does not keep an older token after a failed attempt.
        owner.mAccessToken = Oauth2AccessToken.parseAccessToken(values);

        if (owner.mAccessToken != null && owner.mAccessToken.isSessionValid()) {
            AccessTokenKeeper.writeAccessToken(owner.mContext, owner.mAccessToken);
            Logger.verbose("SinaWeiboImpl", " jdoe shareto apiSuc sharedWeibo  onComplete save ");

            if (owner.mAuthListener != null) {
                owner.mAuthListener.onComplete(values);
            }

        } else {
            // Only a null or invalid session reaches here, and the owner's listener is not
            // notified. A code of "x1" gives the toast "fail", a new line, then "Obtained the
            // code: x1". A null or empty code leaves just "fail".
            String code = values.getString("code");
            String message = "fail";
            if (!TextUtils.isEmpty(code)) {
                message += ("\nObtained the code: " + code);
            }
            Toast.makeText(owner.mContext, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Logger.verbose("SinaWeiboImpl", " jdoe shareto apiSuc sharedWeibo  onWeiboException");
        if (owner.mAuthListener != null) {
            owner.mAuthListener.authException();
        }
    }

}
