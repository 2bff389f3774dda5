/*
 * Runs HTTP requests on a shared thread pool whose work queue orders tasks by priority, and builds
 * one process-wide Apache HttpClient at class load. Each submit or enqueue call wraps the request
 * in a RequestCallable, wraps that in a PriorityTask, and hands it to the executor. Submit returns
 * the task as a Future, while enqueue also passes the callback to the RequestCallable.
 */
package com.qq.e.comm.net;

import com.qq.e.comm.util.Logger;
import com.qq.e.comm.net.rr.Request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpNetworkClient implements NetworkClient {

    private static final NetworkClient instance;

    /**
     * Shared, package-visible client backed by a thread-safe connection manager, so concurrent
     * tasks can use it at once.
     */
    static final HttpClient httpClient;
    private PriorityBlockingQueue queue;
    private final ExecutorService executor;


     static {
        instance = new HttpNetworkClient();

        HttpParams httpParams = new BasicHttpParams();
        int timeoutConnection = 30000;
        int timeoutSocket = 30000;
        // Both timeouts are 30000 ms; ConnManagerParams.setTimeout bounds the wait for a free
        // pooled connection, and the others bound connecting and each socket read.
        ConnManagerParams.setTimeout(httpParams, timeoutSocket);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);

        // At most 3 open connections to any one route and 10 across all routes.
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(3));
        ConnManagerParams.setMaxTotalConnections(httpParams, 10);

        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        HttpProtocolParams.setUserAgent(httpParams, "GDTADNetClient-["
                + System.getProperty("http.agent") + "]");
        SchemeRegistry schemeRegistry = new SchemeRegistry();

        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));

        ClientConnectionManager ccm = new ThreadSafeClientConnManager(
                httpParams, schemeRegistry);
        httpClient = new DefaultHttpClient(ccm, httpParams);

    }

    private HttpNetworkClient() {
        // 15 is only the initial capacity: the queue is unbounded, so tasks queue once the 5 core
        // threads are busy, and are taken in PriorityTask order.
        queue = new PriorityBlockingQueue(15);
        executor = new ThreadPoolExecutor(5, 10, 180L, TimeUnit.SECONDS, queue);

    }


    public static NetworkClient getInstance() {
        return instance;
    }

    @Override
    public Future submit(Request request) {
        // Requests without an explicit priority run at Mid.
        return submit(request, NetworkClient.Priority.Mid);
    }

    @Override
    public Future submit(Request request, NetworkClient.Priority priority) {

        PriorityTask pt = new PriorityTask(this, new RequestCallable(request), priority);
        executor.execute(pt);
        // Logs how many tasks are waiting, not how many are running.
        Logger.d("QueueSize:" + queue.size());
        return pt;
    }

    @Override
    public void enqueue(Request request, NetworkClient.Priority priority, ResponseCallback callback) {

        PriorityTask pt = new PriorityTask(this, new RequestCallable(request, callback), priority);
        executor.execute(pt);
        Logger.d("QueueSize:" + queue.size());

    }


    @Override
    public void enqueue(Request request, ResponseCallback callback) {
        enqueue(request, NetworkClient.Priority.Mid, callback);
    }

}
