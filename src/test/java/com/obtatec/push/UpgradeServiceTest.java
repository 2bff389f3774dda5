package com.obtatec.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.obtatec.push.server.GpeUpgradeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

/**
 * The push engine's self-upgrade: the service asks the upgrade server for the engine's release,
 * and goes on to fetch and check the file only when it is newer than the installed engine.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GpeUpgradeServer server;
    private UpgradeService service;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.obtatec.cloud.gpe";
        engine.versionCode = 20200020;
        engine.versionName = "2.2.0";
        engine.applicationInfo = new ApplicationInfo();
        engine.applicationInfo.packageName = engine.packageName;
        engine.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(engine);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Files.write(new File(folder.getRoot(), "gpe.apk").toPath(), "engine bytes".getBytes("UTF-8"));
        server = new GpeUpgradeServer(folder.getRoot());
        server.start();
        service = Robolectric.buildService(UpgradeService.class).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void release(int versionCode) throws Exception {
        FileWriter w = new FileWriter(new File(folder.getRoot(), "releases.properties"));
        w.write("com.obtatec.cloud.gpe=" + versionCode + ":gpe.apk\n");
        w.close();
    }

    @Test
    public void aReleaseNoNewerThanTheInstalledEngineIsRefused() throws Exception {
        release(20200020);
        try {
            service.upgrade();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Remote error! versionCode = 20200020"));
        }
        String query = server.lastQuery();
        assertTrue(query, query.contains("product=com.obtatec.cloud.gpe"));
        assertTrue(query, query.contains("version=20200020"));
        assertTrue(query, query.contains("nt=WF"));
    }

    @Test
    public void aNewerReleaseIsFetchedAndCheckedBeforeItIsSaved() throws Exception {
        release(20200030);
        try {
            service.upgrade();
            fail();
        } catch (RuntimeException e) {
            // size and MD5 matched; the package is saved in the app's own storage, whose check
            // stops it
            assertTrue(String.valueOf(e), e.getMessage().startsWith("Download file error! Unexpected package"));
        }
    }

    @Test
    public void withoutANetworkNothingIsAsked() throws Exception {
        release(20200030);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            service.upgrade();
            fail();
        } catch (RuntimeException e) {
            assertEquals("No network!", e.getMessage());
        }
        assertEquals(null, server.lastQuery());
    }
}
