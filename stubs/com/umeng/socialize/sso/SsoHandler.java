/*
 * Stand-in for the Umeng social SDK's single sign-on handlers (sign-in through a platform's own
 * app or web page). A handler is registered with the SDK under its platform's request code, as the
 * SDK does, but sign-in is not available here: authorize refuses at once, no sign-in result ever
 * comes back to authorizeCallBack, and the platform's user data is never there.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.AuthListener;
import com.umeng.socialize.controller.listener.MapListener;
import com.umeng.socialize.exception.SocializeException;

public abstract class SsoHandler {
    /** Status of a request for user data that has no signed-in user behind it. */
    public static final int NOT_AUTHORIZED = -101;

    /** The platform this handler signs in to. */
    public abstract SHARE_MEDIA getPlatform();

    public int getRequestCode() {
        return getPlatform().getPlatformKey();
    }

    /** Registers this handler with the SDK's configuration. */
    public void addToSocialSDK() {
        SocializeConfig.getDefaultConfig().setSsoHandler(this);
    }

    public void authorize(Activity activity, AuthListener listener) {
        listener.onAuthStart(getPlatform());
        listener.onAuthError(new SocializeException(NOT_AUTHORIZED, "sign-in is not available"), getPlatform());
    }

    /** The platform app's answer to a sign-in; none is ever started here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformData(MapListener listener) {
        listener.onStart();
        listener.onComplete(NOT_AUTHORIZED, null);
    }
}
