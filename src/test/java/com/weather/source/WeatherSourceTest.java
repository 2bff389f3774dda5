package com.weather.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weather.db.CityWeatherStore;
import com.weather.server.WeatherServer;
import com.obtatec.quarivan.StoredWeather;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The com.weather lineage as business.forecast.ForecastDataTask runs it: fetch and parse a city's
 * weather, store it per city, and the advice files the server announces.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherSourceTest {

    private WeatherServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StoredWeather.startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void awaitDownloads() throws InterruptedException {
        for (int i = 0; i < 300 && !FileDownloadManager.downloadTasks.isEmpty(); i++) {
            Thread.sleep(100);
        }
    }

    private ForecastDataGroup fetch(String code, String name, ForecastDataGroup last) {
        return WeatherSourceFactory.createSource(context, WeatherParams.create(CityCode.of(code, name, false),
                "channel7", false, LocationType.TYPE_AUTOMATIC, "7", last));
    }

    @Test
    public void fetchedCityIsStoredAndLoadedBack() {
        ForecastDataGroup group = fetch("哈尔滨", "101050101", null);

        assertNotNull(group);
        assertEquals("哈尔滨-101050101", group.getCityName());
        ForecastData today = group.getWeatherForDay(1);
        assertEquals("哈尔滨-101050101", today.getCityName());
        assertEquals("101050101", today.getAreaCodeSuffix());
        assertNotNull(today.getLiveData().getTemperature());
        assertNotNull(today.getAqiInfo().getAqiVal());
        ForecastData third = group.getWeatherForDay(3);
        assertEquals(third.getDayInMonth(), third.getUmbrellaInfo().getDayInMonth());
        assertTrue(server.lastQuery().contains("au=1"));

        CityWeatherStore.saveCityWeather(group);
        ForecastDataGroup loaded = CityWeatherStore.getCityWeather("哈尔滨-101050101");

        assertEquals(group.getRealUpdateTimeOnServer(), loaded.getRealUpdateTimeOnServer());
        assertEquals(today.getLiveData().getTemperature(), loaded.getWeatherForDay(1).getLiveData().getTemperature());
        assertEquals(third.getUmbrellaInfo().getType(), loaded.getWeatherForDay(3).getUmbrellaInfo().getType());

        // "No new data" within the hour: the stored city comes back when the request holds none.
        ForecastDataGroup again = fetch("哈尔滨", "101050101", group);
        assertEquals(group.getRealUpdateTimeOnServer(), again.getRealUpdateTimeOnServer());

        CityWeatherStore.deleteCityData("哈尔滨-101050101");
        assertNull(com.quarivan.library.db.WeatherDatabase.loadWeatherData("哈尔滨-101050101"));
    }

    @Test
    public void airQualityOfAnEnglishNamedCityIsLoadedBack() {
        ForecastDataGroup group = fetch("Beijing", "101010100", null);
        CityWeatherStore.saveCityWeather(group);

        ForecastData loaded = CityWeatherStore.getCityWeather("Beijing-101010100").getWeatherForDay(1);
        assertEquals(group.getWeatherForDay(1).getAqiInfo().getAqiVal(), loaded.getAqiInfo().getAqiVal());
    }

    @Test
    public void announcedAdviceFileIsDownloadedAndUsed() throws Exception {
        awaitDownloads();
        new File(CacheFileNames.ADVISE_FILE_PATH).delete();
        WeatherDataManager.shortAdviseCache.clear();
        assertEquals("今天[风向]，[级数]，可放心外出。", WeatherDataManager.getInstance().getShortAdvise("w-0001"));

        fetch("北京", "101010100", null);
        awaitDownloads();

        assertEquals("470", WeatherDataManager.getInstance().getAdviseByType(WeatherDataType.SHORT_ADVISE));
        assertEquals("今天[风向]，[级数]，风不大，出门无碍。", WeatherDataManager.getInstance().getShortAdvise("w-0001"));
    }

    @Test
    public void adviceFileWithoutBodyFallsBackToBuiltInTexts() throws Exception {
        awaitDownloads();
        // What FileDownloader leaves when the server answers with an empty body: the header line only.
        writeHeaderOnly(CacheFileNames.ADVISE_DETAIL_FILE_PATH);
        writeHeaderOnly(CacheFileNames.ADVISE_FILE_PATH);
        WeatherDataManager.longAdviseCache.clear();
        WeatherDataManager.shortAdviseCache.clear();

        assertTrue(WeatherDataManager.getInstance().getLongAdvise("c-0001").startsWith("今天温度[温度]，建议穿着薄短袖类。"));
        assertEquals("今天[风向]，[级数]，可放心外出。", WeatherDataManager.getInstance().getShortAdvise("w-0001"));
    }

    private static void writeHeaderOnly(String path) throws Exception {
        FileOutputStream out = new FileOutputStream(DateUtils.ensureFile(path));
        out.write("93\n".getBytes("utf-8"));
        out.close();
    }
}
