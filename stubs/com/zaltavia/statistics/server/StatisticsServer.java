/*
 * Local replacement for the statistics agent's upload server (its maker's collection service is
 * not reachable from here). It takes the agent's RC4-crypted JSON on POST /upload, keeps each
 * session (by session_id, the latest state) and appends each event, page and error to its data
 * file, and answers with what the file then holds. Starting it points the agent at it through the
 * setting quarivan.server.statistics.
 */
package com.zaltavia.statistics.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zaltavia.statistics.util.HttpUtil;
import com.zaltavia.statistics.util.Rc4Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StatisticsServer implements HttpHandler {
    private static final String[] LISTS = {"event", "page", "error"};
    private final HttpServer server;
    private final File dataFile;

    private StatisticsServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", this);
        server.start();
        System.setProperty("quarivan.server.statistics", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static StatisticsServer start(File dataFile) throws IOException {
        return new StatisticsServer(dataFile);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("quarivan.server.statistics");
    }

    /** What the data file holds: {"sessions": {id: session}, "event": [...], "page": [...], "error": [...]} */
    public synchronized JSONObject data() throws IOException, JSONException {
        if (!dataFile.exists()) {
            JSONObject empty = new JSONObject().put("sessions", new JSONObject());
            for (String list : LISTS) {
                empty.put(list, new JSONArray());
            }
            return empty;
        }
        return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            byte[] body = HttpUtil.readStream(exchange.getRequestBody());
            JSONObject upload = new JSONObject(new String(Rc4Cipher.crypt(body), StandardCharsets.UTF_8));
            answer = store(upload).toString();
        } catch (JSONException e) {
            status = 400;
            answer = "{\"error\":\"unreadable upload\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized JSONObject store(JSONObject upload) throws IOException, JSONException {
        JSONObject data = data();
        JSONObject sessions = data.getJSONObject("sessions");
        JSONArray uploaded = upload.getJSONArray("session");
        for (int i = 0; i < uploaded.length(); i++) {
            JSONObject session = uploaded.getJSONObject(i);
            sessions.put(session.getString("session_id"), session);
        }
        for (String list : LISTS) {
            JSONArray rows = upload.getJSONArray(list);
            for (int i = 0; i < rows.length(); i++) {
                data.getJSONArray(list).put(rows.get(i));
            }
        }
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("sessions", sessions.length()).put("events", data.getJSONArray("event").length());
    }
}
