/*
 * Local replacement for the app's video server, the weather/videoDowload endpoint that
 * video.DownloadThread fetches the weather videos from. It serves its own data file, the zip of the
 * videos, and honours the Range header the download sends to resume ("bytes=N-": 206 with the bytes
 * from N on, or 416 past the end; no Range: 200 with the whole file). A request without a channel
 * parameter is refused with 400. start() points the app at it through the setting
 * quarivan.server.video.
 */
package com.obtatec.quarivan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;

public final class VideoServer {
    public static final String SETTING = "quarivan.server.video";

    private final HttpServer server;
    private final File zipFile;

    private VideoServer(File zipFile) throws IOException {
        this.zipFile = zipFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather/videoDowload", this::handle);
        server.start();
    }

    /** Starts a server that serves zipFile, and sets quarivan.server.video to it. */
    public static VideoServer start(File zipFile) throws IOException {
        VideoServer videoServer = new VideoServer(zipFile);
        System.setProperty(SETTING, "http://127.0.0.1:" + videoServer.server.getAddress().getPort());
        return videoServer;
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null || !("&" + query).contains("&channel=")) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        long length = zipFile.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Long.parseLong(range.substring(6, range.indexOf('-')));
        }
        if (from > length || (range != null && from == length && length > 0)) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        exchange.sendResponseHeaders(range != null ? 206 : 200, length - from);
        try (RandomAccessFile in = new RandomAccessFile(zipFile, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
        }
        exchange.close();
    }
}
