/*
 * Stand-in for the GDT ad SDK's network response (an SDK no registry serves): status and body.
 */
package com.qq.e.comm.net.rr;

public class Response {
    private final int statusCode;
    private final String body;

    public Response(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
