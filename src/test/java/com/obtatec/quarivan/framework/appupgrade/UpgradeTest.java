package com.obtatec.quarivan.framework.appupgrade;

import static com.obtatec.quarivan.framework.AppState.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.AppState;
import com.obtatec.quarivan.framework.appupgrade.server.UpgradeServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Self-upgrade against the local upgrade server: check, dialog, download with resume, MD5, install. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private UpgradeServer server;
    private File apk;
    private byte[] apkBytes;
    private AppVersionInfo found;
    private boolean checkFailed;
    private Boolean downloaded;

    private final UpgradeCheckCallback checkCallback = new UpgradeCheckCallback() {
        @Override
        public void onCheckResult(boolean hasUpdate, AppVersionInfo info) {
            found = info;
        }

        @Override
        public void onCheckError() {
            checkFailed = true;
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File dir = folder.newFolder("releases");
        apk = new File(dir, "Weather-2.0.0.apk");
        apkBytes = new byte[16000];
        new Random(7).nextBytes(apkBytes);
        Files.write(apk.toPath(), apkBytes);
        File releases = new File(dir, "releases.json");
        Files.write(releases.toPath(), ("{\"com.obtatec.quarivan\": {\"productName\": \"com.obtatec.quarivan\","
                + " \"version\": \"2\", \"displayVersion\": \"2.0.0\", \"releaseNote\": \"Faster.\","
                + " \"models\": [{\"modelName\": \"all\", \"file\": \"Weather-2.0.0.apk\"}]}}").getBytes("UTF-8"));
        server = new UpgradeServer(releases).start();
        AppState.setNetwork(ConnectivityManager.TYPE_WIFI);
        AppDataHolder.getInstance().getSettings().setUpgradeDate("");
        UpgradeManager.getInstance().reset();
        UpgradeManager.getInstance().setStateListener(new UpgradeStateListener() {
            @Override
            public void onSuccess() {
                downloaded = true;
            }

            @Override
            public void onFailure() {
                downloaded = false;
            }

            @Override
            public void onDownloadStart() {
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private File savedPackage() {
        return new File(StorageManagerProxy.getInstance().getStoragePath(), "Weather-2.0.0.apk");
    }

    private void checkAndDownload() throws Exception {
        UpgradeManager.getInstance().checkVersion(checkCallback);
        await(() -> found != null);
        UpgradeManager.getInstance().startDownload();
        await(() -> downloaded != null);
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void aNewerVersionIsFoundShownDownloadedAndInstalled() throws Exception {
        savedPackage().delete();
        UpgradeManager manager = UpgradeManager.getInstance();
        manager.checkVersion(checkCallback);
        await(() -> found != null);
        assertEquals("2.0.0", found.versionName);
        assertEquals(md5(apkBytes), found.md5);
        assertEquals("16000", found.apkSize);
        assertTrue(manager.hasUpdate());
        // the answer is kept for the day (stored right after the callback)
        await(() -> AppDataHolder.getInstance().getSettings().getUpgradeJson().contains("2.0.0"));
        assertTrue(AppDataHolder.getInstance().getSettings().getUpgradeJson().contains("2.0.0"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showUpgradeDialog(activity, false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        manager.startDownload();
        await(() -> downloaded != null);
        assertTrue(downloaded);
        // the installer is started right after the success report
        Intent[] started = new Intent[1];
        await(() -> (started[0] = AppState.nextStartedActivity()) != null);
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apkBytes, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void anInterruptedDownloadResumesFromWhereItStopped() throws Exception {
        File saved = savedPackage();
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(Arrays.copyOf(apkBytes, 6000));
        }
        checkAndDownload();
        assertTrue(downloaded);
        assertArrayEquals(apkBytes, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aDamagedPackageFailsItsMd5AndIsDeleted() throws Exception {
        savedPackage().delete();
        UpgradeManager.getInstance().checkVersion(checkCallback);
        await(() -> found != null);
        byte[] damaged = apkBytes.clone();
        damaged[100] ^= 1;
        Files.write(apk.toPath(), damaged);
        UpgradeManager.getInstance().startDownload();
        await(() -> downloaded != null);
        assertFalse(downloaded);
        assertFalse(savedPackage().exists());
        assertNull(AppState.nextStartedActivity());
        assertEquals(app.getString(com.obtatec.quarivan.R.string.verify_error_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPackageUnder5000BytesEndsInTheErrorCallback() throws Exception {
        savedPackage().delete();
        Files.write(apk.toPath(), Arrays.copyOf(apkBytes, 4000));
        checkAndDownload();
        assertEquals(Boolean.FALSE, downloaded);
        assertFalse(UpgradeManager.getInstance().isBusy());
    }

    @Test
    public void theAnswerIsKeptForTheDayOnly() throws Exception {
        UpgradeManager.getInstance().checkVersion(checkCallback);
        await(() -> found != null);
        await(() -> AppDataHolder.getInstance().getSettings().getUpgradeJson().contains("2.0.0"));
        // the next start of the day knows the new version without asking the server
        // (the device's clock, which android.text.format.Time reads, set to the day of the check)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        System.setProperty(UpgradeServer.PROPERTY, "http://127.0.0.1:9");
        UpgradeManager.getInstance().reset();
        assertTrue(UpgradeManager.getInstance().hasUpdate());
        // an answer of an earlier day is not used
        AppDataHolder.getInstance().getSettings().setUpgradeDate(
                String.valueOf(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
        UpgradeManager.getInstance().reset();
        assertFalse(UpgradeManager.getInstance().hasUpdate());
    }

    @Test
    public void aServerThatCannotBeReachedEndsInTheErrorCallback() throws Exception {
        System.setProperty(UpgradeServer.PROPERTY, "http://127.0.0.1:9");
        UpgradeManager.getInstance().checkVersion(checkCallback);
        await(() -> checkFailed);
        assertTrue(checkFailed);
        assertNull(found);
        assertFalse(UpgradeManager.getInstance().hasUpdate());
    }
}
