/*
 * Stand-in for the GDT ad SDK's request runner (an SDK no registry serves): it runs one request on
 * the pool's HTTP client and hands the response, or the error, to the callback when there is one.
 */
package com.qq.e.comm.net;

import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import java.util.concurrent.Callable;

class RequestCallable implements Callable {
    private final Request request;
    private final ResponseCallback callback;

    RequestCallable(Request request) {
        this(request, null);
    }

    RequestCallable(Request request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Response call() throws Exception {
        try {
            HttpResponse httpResponse = HttpNetworkClient.httpClient.execute(new HttpGet(request.getUrl()));
            String body = httpResponse.getEntity() == null ? "" : EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            Response response = new Response(httpResponse.getStatusLine().getStatusCode(), body);
            if (callback != null) {
                callback.onResponse(request, response);
            }
            return response;
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            throw e;
        }
    }
}
