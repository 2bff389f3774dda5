package com.obtatec.amiweathertheme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.obtatec.amiweathertheme.download.DownloadListener;
import com.obtatec.amiweathertheme.download.DownloadManager;
import com.obtatec.amiweathertheme.download.Downloader;
import com.obtatec.amiweathertheme.download.ThemeCallback;
import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.amiweathertheme.download.ThemeInfo;
import com.obtatec.amiweathertheme.server.ThemeServer;
import com.obtatec.quarivan.framework.AppState;
import com.obtatec.quarivan.videoconfig.VideoConfigManager;
import com.obtatec.quarivan.videoconfig.ZipUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Themes as the theme screen gets them: a download from the theme server into the download dir
 * (resumed where a partial file stops), and applying it: unpacked into the theme dir, its type
 * read (the applied callback gets it), and it becomes the current theme;
 * its still frames come from its videos, blurred where the theme wants them; a theme config that
 * doesn't parse fails to load.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ThemeServer server;
    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();

    @Before
    public void setUp() throws Exception {
        server = ThemeStorage.start(folder);
        DownloadManager.getInstance().setListener(new DownloadListener() {
            public void onFailure(String name, Downloader.FailureError error) {
                events.add("failure " + name + " " + error);
            }

            public void onCompleted(String name) {
                events.add("completed " + name);
            }

            public void onStopped(String name) {
                events.add("stopped " + name);
            }

            public void onProgress(int progress, String name) {
            }
        });
    }

    @After
    public void tearDown() {
        DownloadManager.getInstance().setListener(null);
        server.stop();
    }

    private static ThemeInfo theme(int index) {
        ThemeInfo theme = new ThemeInfo();
        theme.setName(ThemeConfig.getThemeNames()[index]);
        theme.setUrl(ThemeConfig.getDownloadUrls()[index]);
        return theme;
    }

    private String next() throws InterruptedException {
        String event = events.poll(10, TimeUnit.SECONDS);
        return event == null ? "nothing" : event;
    }

    @Test
    public void downloadResumesAndApplies() throws Exception {
        ThemeInfo theme = theme(1);
        DownloadManager.getInstance().startDownload(theme);
        assertEquals("completed theme_2", next());
        File done = new File(theme.getDownloadedPath());
        byte[] whole = Files.readAllBytes(done.toPath());
        // The downloader leaves the running list just after its completion callback.
        AppState.waitFor(() -> DownloadManager.getInstance().getStatus(theme.getName(), theme.getUrl()) == 4);

        // A download cut short resumes from the bytes already there.
        File part = new File(theme.getDownloadingPath());
        Files.copy(done.toPath(), part.toPath());
        done.delete();
        RandomAccessFile cut = new RandomAccessFile(part, "rw");
        cut.setLength(whole.length / 2);
        cut.close();
        assertEquals(Downloader.PAUSE, DownloadManager.getInstance().getStatus(theme.getName(), theme.getUrl()));
        DownloadManager.getInstance().startDownload(theme);
        assertEquals("completed theme_2", next());
        assertArrayEquals(whole, Files.readAllBytes(done.toPath()));
        assertTrue(!part.exists());

        // A server that ignores the range sends the whole file again, which replaces the part.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, whole.length);
            exchange.getResponseBody().write(whole);
            exchange.close();
        });
        plain.start();
        AppState.waitFor(() -> !DownloadManager.getInstance().isDownloading(theme.getName()));
        theme.setUrl("http://127.0.0.1:" + plain.getAddress().getPort() + "/theme_2.zip");
        Files.write(new File(theme.getDownloadingPath()).toPath(), Arrays.copyOf(whole, whole.length / 2));
        done.delete();
        DownloadManager.getInstance().startDownload(theme);
        assertEquals("completed theme_2", next());
        plain.stop(0);
        assertArrayEquals(whole, Files.readAllBytes(done.toPath()));

        ThemeInfo missing = theme(1);
        missing.setName("theme_9");
        missing.setUrl(server.url() + "/attachs/weather/holiday/theme_9_downloaded.zip");
        DownloadManager.getInstance().startDownload(missing);
        assertEquals("failure theme_9 NETWORK_ERROR", next());

        final LinkedBlockingQueue<String> applied = new LinkedBlockingQueue<String>();
        ThemeCallback callback = new ThemeCallback() {
            public void onThemeApplied(boolean success, boolean installed, int nextType) {
                applied.add(success + " " + nextType);
            }

            public void onThemeBusy() {
                applied.add("busy");
            }
        };
        ThemeDownloadManager manager = ThemeDownloadManager.getInstance();
        manager.addThemeCallback(callback);
        manager.applyTheme(theme);
        assertEquals("true 2", applied.poll(10, TimeUnit.SECONDS));
        manager.removeThemeCallback(callback);
        for (int i = 0; i < 100 && !manager.canSwitch(); i++) {
            Thread.sleep(20);
        }
        assertTrue(manager.isCurrentIdentify("theme_2"));
        assertTrue(manager.isNextApplied());
        assertTrue(manager.hasCompleteThemeFiles(null));
        assertTrue(new File(manager.getThemeDir() + "config.xml").exists());

        // A package that doesn't unpack is not applied: the theme that was current comes back.
        ThemeInfo broken = theme(2);
        Files.write(new File(broken.getDownloadedPath()).toPath(), "not a zip".getBytes());
        manager.addThemeCallback(callback);
        manager.applyTheme(broken);
        assertTrue(applied.poll(10, TimeUnit.SECONDS).startsWith("false"));
        manager.removeThemeCallback(callback);
        for (int i = 0; i < 100 && !manager.canSwitch(); i++) {
            Thread.sleep(20);
        }
        assertTrue(manager.isCurrentIdentify("theme_2"));
        assertTrue(new File(manager.getThemeDir() + "config.xml").exists());

        // A still frame the theme lacks is taken from its video, with a blurred copy; a blurred
        // frame that is missing is made from the sharp one.
        DataSource.setFileDescriptorTransform((fd, offset) -> "theme video");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("theme video"), 1,
                Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888));
        File frame = new File(manager.getThemeDir() + "bg_static_sun_day2.jpg");
        File blurred = new File(manager.getThemeDir() + "bg_static_sun_day.jpg");
        assertFalse(frame.exists());
        manager.getThemeBitmap("bg_static_sun_day2", ".jpg");
        for (int i = 0; i < 250 && !blurred.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(frame.exists());
        assertTrue(blurred.delete());
        manager.getThemeBitmap("bg_static_sun_day", ".jpg");
        for (int i = 0; i < 250 && !blurred.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(blurred.exists());
    }

    @Test
    public void aThemeConfigThatDoesNotParseFailsToLoad() {
        try {
            assertFalse(VideoConfigManager.loadFromStream(new ByteArrayInputStream("<weather name=".getBytes())));
        } finally {
            VideoConfigManager.reloadConfig();
        }
    }

    @Test
    public void aZippedThemeDirUnpacksWithItsFolders() throws Exception {
        File dir = folder.newFolder("in_cloud");
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "config.xml").toPath(), "top".getBytes());
        Files.write(new File(dir, "sub/a.png").toPath(), "nested".getBytes());
        File zip = new File(folder.getRoot(), "default.zip");
        assertTrue(ZipUtils.zipFile(dir.getPath() + File.separator, zip.getPath()));

        File out = folder.newFolder("out");
        assertTrue(ZipUtils.extractAll(zip.getPath(), out.getPath()));
        assertEquals("top", new String(Files.readAllBytes(new File(out, "config.xml").toPath())));
        assertEquals("nested", new String(Files.readAllBytes(new File(out, "sub/a.png").toPath())));
    }
}
