package com.taobao.munion.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obtatec.framework.component.BaseApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The munion HTTP manager: synchronous and queued requests, the listener on the main thread, cancel, the memory cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestManagerTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/item", exchange -> {
            byte[] body = ("item " + exchange.getRequestMethod()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", base + "/item");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aSyncRequestReturnsTheBodyAndDoesNotFollowRedirects() throws Exception {
        Response ok = RequestManager.getInstance().executeSyncWithDefaults(base + "/item");
        assertTrue(ok.isSuccess());
        assertEquals("item GET", new String(ok.body, "UTF-8"));

        RequestOptions post = new RequestOptions();
        post.setBody("q=1".getBytes("UTF-8"));
        assertEquals("item POST", new String(RequestManager.getInstance().executeSync(base + "/item", post).body, "UTF-8"));

        assertEquals(302, RequestManager.getInstance().executeSyncWithDefaults(base + "/moved").statusCode);
    }

    @Test
    public void aQueuedRequestAnswersOnTheMainThreadAndAFailureIsRetried() throws Exception {
        final List<Response> answers = new ArrayList<Response>();
        ResponseListener listener = new ResponseListener() {
            public void onResult(Response response) {
                answers.add(response);
            }

            public void onProgress(String url, int current, int total) {
            }
        };
        RequestManager.getInstance().setRetryPolicy(10, 10, 30);
        RequestManager.getInstance().submitRequest(base + "/item", listener);
        RequestOptions noRetry = new RequestOptions();
        noRetry.setMaxRetries(2);
        RequestManager.getInstance().submitRequest("http://127.0.0.1:1/closed", listener, noRetry);
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, answers.size());
        List<Integer> codes = new ArrayList<Integer>();
        for (Response answer : answers) {
            codes.add(answer.statusCode);
        }
        java.util.Collections.sort(codes);
        assertEquals("[-1, 200]", codes.toString());
    }

    @Test
    public void aCanceledRequestAnswersCanceled() {
        PendingFuture future = RequestManager.getInstance().submitRequest(base + "/item", null);
        RequestManager.getInstance().cancelRequest(future);
        assertSame(Response.ERROR_CANCELED, future.owner.execute());
    }

    @Test
    public void theMemoryCacheHonoursFlagsTimeToLiveAndSize() throws Exception {
        MemoryCache cache = MemoryCache.getInstance();
        cache.clearAll(0);
        cache.put("a", "A", 0, 0, 60000);
        assertEquals("A", cache.get("a", 0, 0));
        assertNull(cache.get("a", MemoryCache.FLAG_NO_READ, 0));
        cache.put("b", "B", MemoryCache.FLAG_NO_WRITE, 0, 60000);
        assertNull(cache.get("b", 0, 0));
        cache.put("c", "C", 0, 0, -1);
        assertNull(cache.get("c", 0, 0));
        for (int i = 0; i < 20; i++) {
            cache.put("k" + i, i, 0, 0, 60000);
        }
        assertNull(cache.get("a", 0, 0));
        assertEquals(19, cache.get("k19", 0, 0));
    }
}
