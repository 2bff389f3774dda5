/*
 * Stand-in for the GDT ad SDK's network request (an SDK no registry serves): a GET of one URL.
 */
package com.qq.e.comm.net.rr;

public class Request {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
