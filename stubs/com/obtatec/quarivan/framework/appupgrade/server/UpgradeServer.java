/*
 * Stands in for the app's upgrade server (checkUpgrade.do and the APK downloads), on this machine.
 * It answers from its data file: a JSON object that maps a product (package name) to its latest
 * release {version, displayVersion, releaseNote, models: [{modelName, file}]}, each file named
 * relative to the data file. A check for an older version gets that release as gzip JSON, with
 * each package's MD5, size and download URL computed from the file; a check for the latest or a
 * newer version, or for an unknown product, gets an empty body. Downloads honour "Range: bytes=N-".
 * start() sets the system property quarivan.server.upgrade to this server's address.
 */
package com.obtatec.quarivan.framework.appupgrade.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weather.server.ServerSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class UpgradeServer {

    public static final String PROPERTY = "quarivan.server.upgrade";

    private final File releases;
    private HttpServer server;

    public UpgradeServer(File releases) {
        this.releases = releases;
    }

    public UpgradeServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/synth/open/checkUpgrade.do", this::check);
        server.createContext("/download/", this::download);
        server.start();
        System.setProperty(PROPERTY, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void check(HttpExchange exchange) throws IOException {
        Map<String, String> query = ServerSupport.parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = new byte[0];
        try {
            JSONObject release = new JSONObject(new String(Files.readAllBytes(releases.toPath()),
                    StandardCharsets.UTF_8)).optJSONObject(String.valueOf(query.get("product")));
            if (release != null && Long.parseLong(release.getString("version"))
                    > Long.parseLong(query.get("version"))) {
                body = describe(release).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            send(exchange, 500, new byte[0], false);
            return;
        }
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        send(exchange, 200, body, accept != null && accept.contains("gzip"));
    }

    private JSONObject describe(JSONObject release) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("productName", release.optString("productName"));
        answer.put("version", release.getString("version"));
        answer.put("displayVersion", release.getString("displayVersion"));
        answer.put("releaseNote", release.optString("releaseNote"));
        JSONArray models = new JSONArray();
        JSONArray given = release.getJSONArray("models");
        for (int i = 0; i < given.length(); i++) {
            JSONObject model = given.getJSONObject(i);
            File file = packageFile(model.getString("file"));
            JSONObject out = new JSONObject();
            out.put("modelName", model.getString("modelName"));
            out.put("fileName", file.getName());
            out.put("md5", ServerSupport.md5(file));
            out.put("path", url() + "/download/" + model.getString("file"));
            out.put("size", String.valueOf(file.length()));
            out.put("patch", "false");
            models.put(out);
        }
        answer.put("models", models);
        return answer;
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        File file = packageFile(name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, new byte[0], false);
            return;
        }
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Long.parseLong(range.substring(6, range.length() - 1));
        }
        if (from >= file.length()) {
            send(exchange, 416, new byte[0], false);
            return;
        }
        byte[] part = new byte[(int) (file.length() - from)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            in.readFully(part);
        }
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + from + "-" + (file.length() - 1) + "/" + file.length());
        }
        send(exchange, from > 0 ? 206 : 200, part, false);
    }

    private File packageFile(String name) {
        return new File(releases.getAbsoluteFile().getParentFile(), name);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, boolean gzip)
            throws IOException {
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(body);
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
