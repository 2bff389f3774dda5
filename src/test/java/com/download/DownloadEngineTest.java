package com.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.database.Cursor;
import android.os.Environment;

import com.download.broadcast.NetworkChangeReceiver;
import com.download.db.DbTaskQueue;
import com.download.db.RcmdSDKDbHelper;
import com.download.env.DownLoadApplication;
import com.download.inter.AppTask;
import com.download.inter.DownloadCallback;
import com.download.inter.DownloadManager;
import com.download.logic.basic.AppDownloadManager;
import com.download.logic.bean.DownloadInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The download engine against a file served on this machine, with Range support and one cut. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    private final byte[] apk = new byte[200 * 1024];
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean cutFirstResponse;
    private volatile boolean slow;
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        Context context = RuntimeEnvironment.getApplication();
        DownLoadApplication.getInstance().init(context, false);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws java.io.IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        if (!exchange.getRequestURI().getPath().equals("/app.apk")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int start = range == null ? 0 : Integer.parseInt(range.substring(6, range.indexOf('-')));
        if (start > 0) {
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + start + "-" + (apk.length - 1) + "/" + apk.length);
            exchange.sendResponseHeaders(206, apk.length - start);
        } else {
            exchange.sendResponseHeaders(200, apk.length);
        }
        OutputStream body = exchange.getResponseBody();
        int end = apk.length;
        if (cutFirstResponse) {
            cutFirstResponse = false;
            end = apk.length / 2;
        }
        for (int off = start; off < end; off += 8192) {
            body.write(apk, off, Math.min(8192, end - off));
            body.flush();
            if (slow) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (end < apk.length) {
            // the connection drops halfway through the file
            exchange.close();
            throw new java.io.IOException("cut");
        }
        exchange.close();
    }

    private AppTask task(int id, String url) {
        AppTask task = new AppTask();
        task.setAppId(id);
        task.setAppName("Demo " + id);
        task.setPkname("com.example.demo" + id);
        task.setDownloadUrl(url);
        task.setNotificationId(id);
        return task;
    }

    /** Waits for the download table's row to reach the expected state; returns the state it has. */
    private int recordedState(int appId, int expected) throws InterruptedException {
        int state = Integer.MIN_VALUE;
        for (int i = 0; i < 100 && state != expected; i++) {
            Thread.sleep(200);
            Cursor cursor = RcmdSDKDbHelper.getInstance().getReadableDatabase().rawQuery(
                    "SELECT appstate FROM marketdownloadingapplist WHERE appid = ?", new String[]{"" + appId});
            try {
                state = cursor.moveToFirst() ? cursor.getInt(0) : Integer.MIN_VALUE;
            } finally {
                cursor.close();
            }
        }
        return state;
    }

    @Test
    public void downloadFinishesAfterACutIsRecordedAndLeavesTheApk() throws Exception {
        cutFirstResponse = true;
        final CountDownLatch finished = new CountDownLatch(1);
        DownloadManager.getInstance().setCallback(new DownloadCallback() {
            @Override
            public void onDownloadFinished(String pkgname) {
                finished.countDown();
            }

            @Override
            public void onInstalled(String pkgname) {
            }
        });
        AppTask task = task(7, base + "/app.apk");

        DownloadManager.getInstance().startDownload(task);

        assertTrue("download finished", finished.await(30, TimeUnit.SECONDS));
        File apkFile = DownloadManager.getInstance().getDownloadedApk(task);
        assertNotNull(apkFile);
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        assertEquals("null", ranges.get(0));
        assertTrue("resumed from the cut: " + ranges, ranges.get(1).startsWith("bytes=") && !ranges.get(1).equals("bytes=0-"));
        assertEquals(2, recordedState(7, 2));
    }

    private static DownloadInfo stored(int appId) {
        return (DownloadInfo) DbTaskQueue.getInstance().executeOperation(4, appId, (short) 5, 2);
    }

    @Test
    public void losingTheNetworkPausesTheDownloadAndAStartResumesIt() throws Exception {
        slow = true;
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        AppTask task = task(9, base + "/app.apk");
        DownloadManager.getInstance().startDownload(task);
        for (int i = 0; i < 100 && (stored(9) == null || stored(9).getProgress() < 5); i++) {
            Thread.sleep(50);
        }

        shadowOf(connectivity).setActiveNetworkInfo(null);
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        for (int i = 0; i < 100 && AppDownloadManager.getInstance().isCurrentTask(9); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        DownloadInfo paused = stored(9);
        assertEquals(1, paused.getDownloadstate());
        assertTrue(paused.getProgress() > 0 && paused.getProgress() < 100);

        slow = false;
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ranges.clear();
        DownloadManager.getInstance().startDownload(task);

        assertEquals(2, recordedState(9, 2));
        assertTrue("resumed: " + ranges, ranges.get(0).startsWith("bytes=") && !ranges.get(0).equals("bytes=0-"));
        assertArrayEquals(apk, Files.readAllBytes(DownloadManager.getInstance().getDownloadedApk(task).toPath()));
    }

    @Test
    public void aMissingFileEndsInTheFailedState() throws Exception {
        AppTask task = task(8, base + "/missing.apk");

        DownloadManager.getInstance().startDownload(task);

        assertEquals(-3, recordedState(8, -3));
        assertEquals(-3, stored(8).getDownloadstate());
        assertNull(DownloadManager.getInstance().getDownloadedApk(task));
        assertFalse(ranges.isEmpty());
    }
}
