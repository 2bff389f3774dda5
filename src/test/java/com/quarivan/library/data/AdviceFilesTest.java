package com.quarivan.library.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The advice and shop files: the built-in table until the server announces newer files, which are
 * then downloaded to files/weather_*.json and looked up.
 */
@RunWith(RobolectricTestRunner.class)
public class AdviceFilesTest {

    private WeatherServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StoredWeather.freshDatabase(context);
        // Downloads that earlier fetches began end first (a stopped server costs them their tries).
        awaitDownloads();
        for (String path : new String[]{DataFileConstants.ADVISE_FILE_PATH, DataFileConstants.ADVISE_DETAIL_FILE_PATH,
                DataFileConstants.SHOP_FILE_PATH}) {
            new File(path).delete();
        }
        DynamicDataManager.shortAdviseCache.clear();
        DynamicDataManager.longAdviseCache.clear();
        DynamicDataManager.linkCache.clear();
        server = new WeatherServer(WeatherServer.DEFAULT_DATA);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void awaitDownloads() throws InterruptedException {
        for (int i = 0; i < 300 && !FileDownloader.tasks.isEmpty(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void announcedFilesReplaceTheBuiltInTable() throws Exception {
        DynamicDataManager manager = DynamicDataManager.getInstance();
        assertEquals("今天[风向]，[级数]，可放心外出。", manager.getShortAdvise("w-0001"));
        // Read before the fetch: the files it announces may land before the query is checked.
        String sentVersion = "ia=" + ShortAdviseParser.getShortAdviseVersion();

        WeatherData data = WeatherSourceFactory.create(context, WeatherRequest.build(
                LocationInfo.create("成都", "101270101", false), "c", false,
                WeatherSourceFactory.StatisticsType.TYPE_MANUAL, "8", null));
        assertTrue(server.lastQuery().contains(sentVersion));
        awaitDownloads();

        assertEquals("470", manager.getFileContent(DynamicDataManager.FileType.SHORT_ADVISE));
        assertEquals("470", manager.getFileContent(DynamicDataManager.FileType.LONG_ADVISE));
        assertEquals("今天[风向]，[级数]，风不大，出门无碍。", manager.getShortAdvise("w-0001"));
        assertEquals(server.baseUrl() + "/shop/wind", manager.getLinkUrl("w-0001"));
        assertEquals(server.baseUrl() + "/m/shop/wind", manager.getLinkText("w-0001"));
        // An index shows the downloaded text with its own values in the placeholders.
        com.quarivan.library.info.WindPowerIndexInfo wind = data.getDayWeather(1).getWindPowerIndexInfo();
        String id = wind.getId();
        String expected = manager.getShortAdvise(id).replace("[风向]", wind.getType()).replace("[级数]", wind.getLevel());
        assertEquals(expected, wind.getSummary());
    }

    @Test
    public void downloadThatDoesNotParseKeepsTheCurrentText() throws Exception {
        DynamicDataManager manager = DynamicDataManager.getInstance();
        manager.saveEntry(DynamicDataManager.FileType.SHORT_ADVISE, server.baseUrl() + "/healthy/index.html", "999");
        awaitDownloads();

        assertTrue(!new File(DataFileConstants.ADVISE_FILE_PATH).exists());
        assertEquals("今天[风向]，[级数]，可放心外出。", manager.getShortAdvise("w-0001"));
    }
}
