package com.qq.e.comm.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The GDT network pool: a request runs and answers its callback; waiting tasks leave by priority. */
@RunWith(RobolectricTestRunner.class)
public class HttpNetworkClientTest {

    @Test
    public void aRequestAnswersItsCallbackAndWaitingTasksLeaveByPriority() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "ok".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            final CountDownLatch answered = new CountDownLatch(1);
            final AtomicReference<Response> response = new AtomicReference<>();
            HttpNetworkClient.getInstance().enqueue(new Request("http://127.0.0.1:" + server.getAddress().getPort() + "/ad"),
                    NetworkClient.Priority.High, new ResponseCallback() {
                        @Override
                        public void onResponse(Request request, Response r) {
                            response.set(r);
                            answered.countDown();
                        }

                        @Override
                        public void onError(Exception e) {
                            answered.countDown();
                        }
                    });
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            assertNotNull(response.get());
        } finally {
            server.stop(0);
        }

        Callable<Object> noop = () -> null;
        PriorityTask low = new PriorityTask(null, noop, NetworkClient.Priority.Low);
        PriorityTask high = new PriorityTask(null, noop, NetworkClient.Priority.High);
        PriorityTask mid = new PriorityTask(null, noop, NetworkClient.Priority.Mid);
        PriorityBlockingQueue<PriorityTask> queue = new PriorityBlockingQueue<>();
        queue.add(low);
        queue.add(high);
        queue.add(mid);
        assertSame(high, queue.poll());
        assertSame(mid, queue.poll());
        assertSame(low, queue.poll());
    }
}
