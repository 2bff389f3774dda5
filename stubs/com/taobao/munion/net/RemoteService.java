/*
 * Stand-in for munion's remote services: the e-commerce ad service (ad list, wall page and
 * waterfall queries), the favourite and sign-in API (login, logout, favourites, secret) and the
 * search suggestion service. None of them is reached: every request is answered "503 service not
 * available", so an ad query brings no item and a sign-in or favourite call is refused.
 */
package com.taobao.munion.net;

public class RemoteService {

    public static Response send(String url, RequestOptions options) {
        return new Response(503, "service not available", null);
    }
}
