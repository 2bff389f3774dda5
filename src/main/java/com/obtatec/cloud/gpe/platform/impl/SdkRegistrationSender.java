/*
 * The results of the push client that runs inside the app (SDK mode): each registration result
 * goes to the app's own package as a com.obtatec.cloud.intent.REGISTRATION broadcast.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.content.Context;
import android.content.Intent;

public class SdkRegistrationSender extends PushResultBroadcaster {

    public SdkRegistrationSender(Context context) {
        super(context);
    }

    @Override
    void sendResult(String packageName, Intent intent) {
        intent.setAction("com.obtatec.cloud.intent.REGISTRATION");
        intent.setPackage(packageName);
        getContext().sendBroadcast(intent);
    }
}
