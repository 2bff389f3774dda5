/*
 * Local replacement for the app's log server, the weatheradm/logServlet endpoint that
 * errorlog.ErrorUploader posts its records to. Each POST body is one record
 * (logTime=...&channel=...&...&logMsg=...); a record that carries logTime and logMsg is appended as
 * a line to the server's own data file and answered 200, any other request 400. start() points the
 * app at it through the setting quarivan.server.log.
 */
package com.obtatec.quarivan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LogServer {
    public static final String SETTING = "quarivan.server.log";

    private final HttpServer server;
    private final File dataFile;

    private LogServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weatheradm/logServlet", this::handle);
        server.start();
    }

    /** Starts a server that keeps its records in dataFile, and sets quarivan.server.log to it. */
    public static LogServer start(File dataFile) throws IOException {
        LogServer logServer = new LogServer(dataFile);
        System.setProperty(SETTING, "http://127.0.0.1:" + logServer.server.getAddress().getPort());
        return logServer;
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String record = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        boolean accepted = "POST".equals(exchange.getRequestMethod())
                && hasField(record, "logTime") && hasField(record, "logMsg");
        if (accepted) {
            synchronized (this) {
                try (OutputStream out = new FileOutputStream(dataFile, true)) {
                    out.write((record + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        exchange.sendResponseHeaders(accepted ? 200 : 400, -1);
        exchange.close();
    }

    private static boolean hasField(String record, String name) {
        for (String pair : record.split("&")) {
            if (pair.startsWith(name + "=") && pair.length() > name.length() + 1) {
                return true;
            }
        }
        return false;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
