/*
 * Local replacement for the push engine's upgrade server (checkUpgrade.do), which can't be had.
 * It answers from its own data: a directory holding "releases.properties" (product=versionCode
 * followed by a colon and the file name) and the release files. An upgrade check for a product
 * gets that product's release: its version, file name, download path, size and MD5, worked out
 * from the file; the path serves the file. start() points the app at it through the setting
 * quarivan.server.gpeupgrade.
 */
package com.obtatec.push.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.weather.server.ServerSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

public final class GpeUpgradeServer {

    public static final String SETTING = "quarivan.server.gpeupgrade";

    private final File dataDir;
    private HttpServer server;
    private volatile String lastQuery;

    public GpeUpgradeServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/synth/open/checkUpgrade.do", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                check(exchange);
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                download(exchange);
            }
        });
        server.start();
        System.setProperty(SETTING, baseUrl());
    }

    public void stop() {
        System.clearProperty(SETTING);
        if (server != null) {
            server.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The query of the last upgrade check, as the client sent it.
     */
    public String lastQuery() {
        return lastQuery;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void check(HttpExchange exchange) throws IOException {
        lastQuery = exchange.getRequestURI().getRawQuery();
        String product = ServerSupport.parseQuery(lastQuery).get("product");
        Properties releases = new Properties();
        InputStream in = new FileInputStream(new File(dataDir, "releases.properties"));
        try {
            releases.load(in);
        } finally {
            in.close();
        }
        String release = product == null ? null : releases.getProperty(product);
        if (release == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String[] parts = release.split(":", 2);
        File file = new File(dataDir, parts[1]);
        String json = "{\"version\":" + Integer.parseInt(parts[0].trim()) + ",\"models\":[{\"fileName\":\""
                + parts[1] + "\",\"path\":\"" + baseUrl() + "/files/" + parts[1] + "\",\"size\":"
                + file.length() + ",\"md5\":\"" + ServerSupport.md5(file) + "\"}]}";
        send(exchange, 200, json.getBytes("UTF-8"));
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(dataDir, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }
}
