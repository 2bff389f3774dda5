/*
 * Callable run by RequestQueue: it answers from MemoryCache when possible, otherwise executes the
 * request, and in both cases lets the request process the response before returning it as the
 * future's value.
 */
package com.taobao.munion.net;

import java.util.concurrent.Callable;

class RequestTask implements Callable {
    final RequestQueue queue;
    NetworkRequest request;
    RequestOptions config;

    public RequestTask(RequestQueue requestQueue, NetworkRequest request, RequestOptions requestConfig) {
        queue = requestQueue;
        this.request = request;
        config = requestConfig;
    }

    public Response executeRequest() {
        Object object = MemoryCache.getInstance().get(config.getKey(),
                config.getReadTimeout(), config.getConnectTimeout());
        // Only an object whose class is exactly Response counts as a hit; subclasses fall through
        // to the network.
        if (object != null && object.getClass() == Response.class) {
            Response response = (Response) object;
            request.processResponse(response);
            return response;
        }
        Response response1 = request.execute();
        request.processResponse(response1);
        return response1;
    }

    public Object call() {
        return executeRequest();
    }

}
