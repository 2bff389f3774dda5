package com.obtatec.cloud.gpe.platform.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Looper;

import com.obtatec.push.AbstractPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The push client's last hop: registration results, tag results and pushed messages reach the
 * app's push receiver as the cloud's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDeliveryTest {

    @Test
    public void resultsAndMessagesReachTheAppsReceiver() {
        final List calls = new ArrayList();
        AbstractPushReceiver receiver = new AbstractPushReceiver() {
            public void onUnregistered(String rid) { calls.add("unregistered " + rid); }
            public void onRegistered(String rid) { calls.add("registered " + rid); }
            public void onError(String error) { calls.add("error " + error); }
            public void onMessage(String message) { calls.add("message " + message); }
            public void onTagsSet(String[] ok, String[] failed) { calls.add("tags set " + ok.length); }
            public void onTagsUnset(String[] ok, String[] failed) { calls.add("tags unset"); }
            public void onTagsSetFailed(String[] failed) { calls.add("tags set failed " + failed[0]); }
            public void onTagsUnsetFailed(String[] failed) { calls.add("tags unset failed"); }
            public void onTagsError(String[] failed) { calls.add("tags error"); }
        };
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter("com.obtatec.cloud.intent.REGISTRATION");
        filter.addAction("com.obtatec.cloud.intent.RECEIVE");
        filter.addAction("com.obtatec.cloud.intent.TAGS");
        app.registerReceiver(receiver, filter);
        String pkg = app.getPackageName();

        SdkRegistrationSender sender = new SdkRegistrationSender(app);
        sender.incrementCounter(pkg, "rid-1");
        sender.logEvent(pkg, "rid-1", "{\"msg\":\"rain\"}");
        sender.logEventWithArgs(pkg, new String[] {"beijing"}, new String[0]);
        sender.startTimer(pkg, new String[] {"x"});
        sender.endSession(pkg);
        sender.recordValue(pkg, "rid-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[registered rid-1, message {\"msg\":\"rain\"}, tags set 1, tags set failed x, "
                + "error Fail to get RID from timer..., unregistered rid-1]", calls.toString());
    }
}
