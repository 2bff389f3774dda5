/*
 * Local stand-in for munion's remote services: the e-commerce ad service (ad list, wall page and
 * waterfall queries), the favourite and sign-in API (login, logout, favourites, secret) and the
 * search suggestion service. Ads, favourites and sign-in are not rebuilt: every request, whatever
 * its path, is answered 503, so an ad query brings no item and a sign-in or favourite call is
 * refused. start() points the app's requests (net.BaseRequest) at it through the setting
 * quarivan.server.munion.
 */
package com.taobao.munion.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class MunionServer {
    public static final String SETTING = "quarivan.server.munion";

    private final HttpServer server;

    private MunionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::refuse);
        server.start();
    }

    /** Starts the server and sets quarivan.server.munion to it. */
    public static MunionServer start() throws IOException {
        MunionServer munion = new MunionServer();
        System.setProperty(SETTING, "http://127.0.0.1:" + munion.server.getAddress().getPort());
        return munion;
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private void refuse(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().close();
        exchange.sendResponseHeaders(503, -1);
        exchange.close();
    }
}
