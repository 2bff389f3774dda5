package com.obtatec.cloud.gpe.platform.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obtatec.push.PushCalls;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The push client's last hop: registration results, tag results and pushed messages reach the
 * app's push receiver as the cloud's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDeliveryTest {

    @Test
    public void resultsAndMessagesReachTheAppsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        PushCalls receiver = PushCalls.register(app);
        String pkg = app.getPackageName();

        SdkRegistrationSender sender = new SdkRegistrationSender(app);
        sender.notifyRegistered(pkg, "rid-1");
        sender.deliverMessage(pkg, "rid-1", "{\"msg\":\"rain\"}");
        sender.notifyTagsSet(pkg, new String[] {"beijing"}, new String[0]);
        sender.notifyTagsInvalid(pkg, new String[] {"x"});
        sender.notifyRegisterRefused(pkg);
        sender.notifyUnregistered(pkg, "rid-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[registered rid-1, message {\"msg\":\"rain\"}, tags set [beijing] 0, tags set failed [x], "
                + "error Fail to get RID from timer..., unregistered rid-1]", receiver.calls.toString());
    }
}
