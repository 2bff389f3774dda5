package com.obtatec.quarivan.business.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.application.RootApplication;
import com.obtatec.quarivan.business.cover.server.TimeSyncServer;
import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.StoredWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.ServerSocket;
import java.util.Date;

/**
 * The splash's time calibration against the local time-sync server: the server's time is kept and
 * the holiday covers it lists are downloaded, the one in season becoming the cover (its decoded
 * picture, under the start's native graphics) with its page;
 * an unreachable server leaves no time and the default cover, and a device without an Android id
 * to send gets no time either.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RootApplication.class)
public class HolidayCoverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CalibrateManager manager = CalibrateManager.getInstance();
    private TimeSyncServer server;
    private String[] calibrated;

    @Before
    public void setUp() throws Exception {
        StoredWeather.freshDatabase(context);
        server = new TimeSyncServer(TimeSyncServer.DEFAULT_DATA);
        calibrated = null;
        manager.setCallback(new CalibrateCallback() {
            public void onCalibrated(String time) {
                calibrated = new String[] {time};
            }
        });
    }

    @After
    public void tearDown() {
        manager.removeCallback();
        server.stop();
    }

    private void calibrate() throws Exception {
        manager.startCalibrate(new String[] {"72", "128"}, context);
        for (int i = 0; i < 400 && manager.getStatus() != CalibrateManager.CalibrateStatus.DONE; i++) {
            Thread.sleep(50);
        }
        assertEquals(CalibrateManager.CalibrateStatus.DONE, manager.getStatus());
    }

    @Test
    public void calibrationKeepsTheServerTimeAndTheCoverInSeason() throws Exception {
        server.start();

        calibrate();

        assertNotNull(calibrated);
        String time = calibrated[0];
        assertEquals(time, AppDataHolder.getInstance().getTimeString());
        long skew = Math.abs(DataUtils.createGmt8Format(null).parse(time).getTime() - System.currentTimeMillis());
        assertTrue(skew < 60000);
        assertTrue(server.lastQuery(), server.lastQuery().startsWith("width=72&high=128&"));

        CoverInfo cover = manager.getCoverInfo(context);
        assertNotNull(cover.getPath());
        String[] name = new File(cover.getPath()).getName().split("@");
        Date now = new Date();
        assertEquals("normal", name[2]);
        assertFalse(DataUtils.createGmt8Format(null).parse(name[0]).after(now));
        assertTrue(DataUtils.createGmt8Format(null).parse(name[1]).after(now));
        assertTrue(cover.getText(), cover.getText().startsWith("http://covers.example/"));
        assertTrue(new File(cover.getPath()).length() > 0);
        // The splash shows the downloaded picture (served at the asked 72x128, decoded at full size), not the default.
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        assertEquals(72, shown.getWidth());
        assertEquals(128, shown.getHeight());
    }

    @Test
    public void anUnreachableServerLeavesNoTimeAndTheDefaultCover() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        System.setProperty(TimeSyncServer.SETTING, "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        File dir = new File(CoverHelper.getCoverDir(context));
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }

        calibrate();

        assertNotNull(calibrated);
        assertNull(calibrated[0]);
        assertNull(AppDataHolder.getInstance().getTimeString());
        CoverInfo cover = manager.getCoverInfo(context);
        assertNull(cover.getPath());
        assertEquals("", cover.getText());
        assertNotNull(cover.getDrawable());
    }

    @Test
    public void aDeviceWithoutAnAndroidIdEndsTheCalibrationWithNoTime() throws Exception {
        server.start();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);

        calibrate();

        assertNotNull(calibrated);
        assertNull(calibrated[0]);
    }
}
