package com.obtatec.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obtatec.cloud.gpe.IntentReceiver;
import com.obtatec.cloud.gpe.PushService;
import com.obtatec.cloud.server.LocalPushServer;
import com.obtatec.framework.component.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The cloud push client inside the app: started by the system, it connects to the push server
 * (a local one), registers the app and hands pushed messages to the app's push receiver; it backs
 * off while the server can't be reached, and runs the operations the server pushes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CloudPushTest {

    private static final long MINUTE = 60 * 1000L;

    private final LocalPushServer server = new LocalPushServer();
    private List<String> calls;
    private Application app;
    private ServiceController<PushService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        calls = PushCalls.register(app).calls;
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private void waitForCall(final String call) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return calls.contains(call);
            }
        });
    }

    /** The system starts the push client on a network change; then the app registers. */
    private String startAndRegister() throws Exception {
        new IntentReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        new SdkPushClient(app).register();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.getRid(app.getPackageName()) != null;
            }
        });
        String rid = server.getRid(app.getPackageName());
        waitForCall("registered " + rid);
        return rid;
    }

    private Map<String, String> waitForNotification(final String aid) throws Exception {
        final Map[] found = new Map[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Map<String, String> notification : server.getNotifications()) {
                    if (aid.equals(notification.get("aid"))) {
                        found[0] = notification;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void theRegisteredAppReceivesItsPushedMessages() throws Exception {
        String rid = startAndRegister();
        assertEquals(rid, new SdkPushClient(app).getRid());

        List tags = new ArrayList();
        tags.add("beijing");
        // The app's own push receiver started its push service on the registration broadcast.
        shadowOf(app).clearStartedServices();
        new SdkPushClient(app).addTags(tags);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        waitForCall("tags set [beijing] 0");
        assertTrue(server.getTags(rid).contains("beijing"));

        server.push(rid, "{\"msg\":\"rain\"}");
        waitForCall("message {\"msg\":\"rain\"}");
    }

    @Test
    public void anUnreachableServerIsRetriedWithADoublingDelayUpToTwoHours() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        String address = System.getProperty(LocalPushServer.SETTING);
        server.stop();
        // Nothing listens there any more: each attempt is refused.
        System.setProperty(LocalPushServer.SETTING, address);
        new IntentReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        service = Robolectric.buildService(PushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        long[] delays = {10, 20, 40, 80, 120, 120};
        for (int i = 0; i < delays.length; i++) {
            final long before = System.currentTimeMillis();
            final long expected = delays[i] * MINUTE;
            final ShadowAlarmManager.ScheduledAlarm[] alarm = new ShadowAlarmManager.ScheduledAlarm[1];
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    alarm[0] = alarms.peekNextScheduledAlarm();
                    return alarm[0] != null && alarm[0].getTriggerAtMs() >= before + expected - 5000;
                }
            });
            assertTrue(alarm[0].getTriggerAtMs() <= System.currentTimeMillis() + expected);
            // The reconnect alarm wakes the service with its action (a copy: the service
            // controller sets the component on the intent it is given).
            Intent wake = new Intent(shadowOf(alarm[0].operation).getSavedIntent());
            assertEquals("com.obtatec.cloud.gpe.DELAY_MESSAGE", wake.getAction());
            service.withIntent(wake).startCommand(0, i + 2);
        }
        System.clearProperty(LocalPushServer.SETTING);
        server.start();
        startAndRegister();
    }

    @Test
    public void operationsRunBehindTheirNotificationAndReportTheirResult() throws Exception {
        String rid = startAndRegister();

        // A message that is no operation is answered with the handling error.
        String bad = server.pushOperation(rid, "not json");
        Map<String, String> error = waitForNotification(bad);
        assertEquals("1005", error.get("code"));
        assertEquals("Handle message error:4001", error.get("msg"));

        String operation = "{\"aid\":\"op1\",\"pro\":1,\"aty\":10,\"url\":\"example.org/news\","
                + "\"nfy\":[{\"tit\":\"Rain\",\"con\":\"Take an umbrella\"}]}";
        server.pushOperation(rid, operation);
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(notifications).size() == 1;
            }
        });
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Rain", shadowOf(shown).getContentTitle().toString());

        // Opening the notification answers the operation: its URL opens and its result goes out.
        service.withIntent(new Intent(shadowOf(shown.contentIntent).getSavedIntent())).startCommand(0, 5);
        Map<String, String> result = waitForNotification("op1");
        assertEquals("false", result.get("error"));
        assertEquals("10", result.get("type"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.org/news", opened.getDataString());
        assertEquals(0, shadowOf(notifications).size());

        // The same operation again is refused.
        String repeated = server.pushOperation(rid, operation);
        assertEquals("Handle message error:4019", waitForNotification(repeated).get("msg"));
    }
}
