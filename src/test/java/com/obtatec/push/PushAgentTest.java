package com.obtatec.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.obtatec.cloud.gpe.dao.AppRegisterDao;
import com.obtatec.database.framework.Database;
import com.obtatec.database.framework.DatabaseOpener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The push agent of an app on a device without the system push engine: the SDK client that asks
 * the app's own push service, and the receiver that hands the engine's answers to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAgentTest {

    /** The factory keeps its agent for the process: each case picks it anew. */
    @Before
    public void forgetTheAgent() throws Exception {
        Field cached = PushAgentFactory.class.getDeclaredField("agent");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void withoutTheSystemEngineTheSdkClientAsksTheAppsPushService() {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgentFactory.getInstance(app);
        assertTrue(agent instanceof SdkPushClient);

        // The services the app's start began (the data service) are not the agent's.
        shadowOf(app).clearStartedServices();
        agent.register();
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals("com.obtatec.cloud.sdk.intent.REGISTER", register.getAction());
        assertEquals(app.getPackageName(), register.getPackage());
        assertEquals(app.getPackageName(), register.getStringExtra("packagename"));

        List tags = new ArrayList();
        tags.add("beijing");
        agent.addTags(tags);
        Intent setTags = shadowOf(app).getNextStartedService();
        assertEquals("com.obtatec.cloud.sdk.intent.SET_TAGS", setTags.getAction());
        assertArrayEquals(new String[] {"beijing"}, setTags.getStringArrayExtra("tags"));
    }

    @Test
    public void theRegistrationIdIsReadFromThePushDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        SdkPushClient client = new SdkPushClient(app);
        assertNull(client.getRid());

        Database db = DatabaseOpener.ofName(app, "gionee_push.db", 1);
        ContentValues row = new ContentValues();
        row.put(AppRegisterDao.PACKAGE_NAME, app.getPackageName());
        row.put(AppRegisterDao.RID, "rid-42");
        row.put(AppRegisterDao.STATE, 3);
        db.openTable(AppRegisterDao.SCHEMA).insert(row);
        db.close();

        assertEquals("rid-42", client.getRid());
    }

    @Test
    public void theReceiverSortsTheEnginesAnswers() {
        PushCalls receiver = new PushCalls();
        Application app = RuntimeEnvironment.getApplication();
        receiver.onReceive(app, new Intent("com.obtatec.cloud.intent.REGISTRATION").putExtra("registration_id", "r1"));
        receiver.onReceive(app, new Intent("com.obtatec.cloud.intent.REGISTRATION").putExtra("cancel_RID", "r1"));
        receiver.onReceive(app, new Intent("com.obtatec.cloud.intent.REGISTRATION").putExtra("error", "busy"));
        receiver.onReceive(app, new Intent("com.obtatec.cloud.intent.RECEIVE").putExtra("message", "rain"));
        receiver.onReceive(app, new Intent("com.obtatec.cloud.intent.TAGS").putExtra("resultcode", 21)
                .putExtra("success_tags", new String[] {"a"}).putExtra("failed_tags", new String[0]));
        receiver.onReceive(app, new Intent("com.obtatec.cloud.intent.TAGS").putExtra("resultcode", 99));
        receiver.onReceive(app, new Intent("other"));
        assertEquals("[registered r1, unregistered r1, error busy, message rain, tags set [a] 0]", receiver.calls.toString());
    }

    @Test
    public void onTheSystemEngineTagsGoToItAndItsUpgradeIsAskedOncePerInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gpe = new PackageInfo();
        gpe.packageName = "com.obtatec.cloud.gpe";
        gpe.versionCode = GioneeRomAgent.VERSION_THRESHOLD;
        gpe.applicationInfo = new ApplicationInfo();
        gpe.applicationInfo.packageName = gpe.packageName;
        gpe.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(gpe);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PushAgent agent = PushAgentFactory.getInstance(app);
        assertTrue(agent instanceof GioneeRomAgent);

        shadowOf(app).clearStartedServices();
        agent.addTags(Collections.singletonList("beijing"));
        Intent setTags = shadowOf(app).getNextStartedService();
        assertEquals("com.obtatec.cloud.intent.SET_TAGS", setTags.getAction());
        assertEquals("com.obtatec.cloud.gpe", setTags.getPackage());
        assertArrayEquals(new String[] {"beijing"}, setTags.getStringArrayExtra("tags"));
        assertEquals(UpgradeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A network coming back within three days asks for no upgrade; after them it does.
        ConnectionTypeReceiver receiver = new ConnectionTypeReceiver();
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNull(shadowOf(app).getNextStartedService());
        app.getSharedPreferences("push_data", 0).edit()
                .putLong("notify", System.currentTimeMillis() - 4 * 86400000L).commit();
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(UpgradeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
