/*
 * Stand-in for the Sina Weibo SDK's access-token keeper (an SDK no registry serves): with sign-in
 * refused there is never a token to keep, so every read gives an invalid token and writes keep
 * nothing.
 */
package com.obtatec.quarivan.business.share;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

class AccessTokenKeeper {

    static Oauth2AccessToken readAccessToken(Context context) {
        return Oauth2AccessToken.parseAccessToken(null);
    }

    static void writeAccessToken(Context context, Oauth2AccessToken token) {
    }
}
