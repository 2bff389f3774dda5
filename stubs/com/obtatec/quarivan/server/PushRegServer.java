/*
 * Local replacement for the weather server's push registration, the weather/pushReg endpoint that
 * push.RegistrationTask posts a device's push id and its city to. A request that carries rid and
 * localCityId is kept as a line of its query in the server's own data file and answered 200 (a city
 * of "0" unregisters the id); any other request 400. start() points the app at it through the
 * setting quarivan.server.pushreg.
 */
package com.obtatec.quarivan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PushRegServer {
    public static final String SETTING = "quarivan.server.pushreg";

    private final HttpServer server;
    private final File dataFile;

    private PushRegServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather/pushReg", this::handle);
        server.start();
    }

    /** Starts a server that keeps the registrations in dataFile, and sets quarivan.server.pushreg to it. */
    public static PushRegServer start(File dataFile) throws IOException {
        PushRegServer pushServer = new PushRegServer(dataFile);
        System.setProperty(SETTING, "http://127.0.0.1:" + pushServer.server.getAddress().getPort());
        return pushServer;
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        boolean accepted = query != null && has(query, "rid") && has(query, "localCityId");
        if (accepted) {
            synchronized (this) {
                try (OutputStream out = new FileOutputStream(dataFile, true)) {
                    out.write((query + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        exchange.sendResponseHeaders(accepted ? 200 : 400, -1);
        exchange.close();
    }

    private static boolean has(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=") && pair.length() > name.length() + 1) {
                return true;
            }
        }
        return false;
    }
}
