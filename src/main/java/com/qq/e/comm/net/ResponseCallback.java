/*
 * Receives the outcome of an enqueued request: the response paired with its request, or the
 * exception.
 */
package com.qq.e.comm.net;

import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;

public interface ResponseCallback {
    void onResponse(Request request, Response response);

    void onError(Exception e);
}
