/*
 * Stands in for the theme download server (the theme packages under /attachs/weather/holiday/), on
 * this machine. It answers from its data file, themes.txt: each line names a package file, the
 * theme's type and its weather names, and the package is built from that line: a zip holding
 * theme_config.properties (type=...), config.xml (a weather tag per name, with its video and still
 * frame) and a video <name>.mp4 per name. The same line always gives the same bytes, so a download
 * resumed with "Range: bytes=N-" gets the rest (206). An unknown package gets 404. start() sets
 * the system property quarivan.server.theme to this server's address.
 */
package com.obtatec.amiweathertheme.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ThemeServer {

    public static final String PROPERTY = "quarivan.server.theme";

    private static final String PATH = "/attachs/weather/holiday/";

    private final File themes;
    private HttpServer server;

    public ThemeServer(File themes) {
        this.themes = themes;
    }

    public ThemeServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::download);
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

    private void download(HttpExchange exchange) throws IOException {
        byte[] body = build(exchange.getRequestURI().getPath().substring(PATH.length()));
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
        }
        if (from >= body.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(body, from, body.length - from);
        out.close();
    }

    /** The package named by file, or null when themes.txt has no line for it. */
    byte[] build(String file) throws IOException {
        for (String line : Files.readAllLines(themes.toPath(), StandardCharsets.UTF_8)) {
            String[] field = line.split("\\|");
            if (line.startsWith("#") || field.length != 3 || !field[0].equals(file)) {
                continue;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            put(zip, "theme_config.properties", "type=" + field[1] + "\n");
            StringBuilder config = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<config>\n");
            for (String weather : field[2].split(",")) {
                config.append("    <weather name=\"").append(weather).append("\" videoname=\"").append(weather)
                        .append(".mp4\" framename=\"bg_static_").append(weather).append("2.jpg\" />\n");
                put(zip, weather + ".mp4", file + " " + weather + "\n");
            }
            put(zip, "config.xml", config.append("</config>\n").toString());
            zip.close();
            return bytes.toByteArray();
        }
        return null;
    }

    /** Stored entries, so each local header carries its size, as the app's unzip reads it. */
    private static void put(ZipOutputStream zip, String name, String content) throws IOException {
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0L);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCompressedSize(data.length);
        entry.setCrc(crc.getValue());
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
