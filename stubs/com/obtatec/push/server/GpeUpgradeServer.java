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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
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

    private static Map parseQuery(String query) throws IOException {
        Map map = new HashMap();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static String md5(File file) throws IOException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(Files.readAllBytes(file.toPath()));
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void check(HttpExchange exchange) throws IOException {
        lastQuery = exchange.getRequestURI().getRawQuery();
        String product = (String) parseQuery(lastQuery).get("product");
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
                + file.length() + ",\"md5\":\"" + md5(file) + "\"}]}";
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
