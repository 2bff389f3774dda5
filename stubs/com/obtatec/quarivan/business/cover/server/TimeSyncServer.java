/*
 * Local replacement for the time-sync and holiday-cover service that business.cover.TimeSyncFetcher
 * asks (GET /weather/TimeSyn?width&high&channel&logo&android_id&mac_address), which can't be had.
 * It answers the server's time ("webTime", GMT+8) and the covers of its data file (covers.txt
 * beside this class: name, first and last day of the year, colour, linked page) whose current or
 * next occurrence has not ended ("picList": startDate, endDate, url, name, adUrl). Each cover's
 * picture is served under /weather/pic/ as a PNG of the requested width and height in the cover's
 * colour. start() points the app at it through the setting quarivan.server.timesync.
 */
package com.obtatec.quarivan.business.cover.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weather.server.ServerSupport;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

public final class TimeSyncServer {

    public static final String SETTING = "quarivan.server.timesync";
    public static final File DEFAULT_DATA = new File("stubs/com/obtatec/quarivan/business/cover/server/covers.txt");
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");
    private static final int MAX_SIDE = 4096;

    private final List<String[]> covers = new ArrayList<String[]>();
    private final HttpServer server;
    private volatile String lastQuery;

    public TimeSyncServer(File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                covers.add(line.trim().split("\\|"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather/TimeSyn", this::timeSync);
        server.createContext("/weather/pic/", this::picture);
    }

    public String start() {
        server.start();
        System.setProperty(SETTING, baseUrl());
        return baseUrl();
    }

    public void stop() {
        System.clearProperty(SETTING);
        server.stop(0);
    }

    public String lastQuery() {
        return lastQuery;
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(ZONE);
        return format;
    }

    /** The start of MM-dd in the given year, at midnight GMT+8. */
    private static Calendar day(int year, String monthDay) {
        Calendar c = Calendar.getInstance(ZONE);
        c.clear();
        c.set(year, Integer.parseInt(monthDay.substring(0, 2)) - 1, Integer.parseInt(monthDay.substring(3, 5)));
        return c;
    }

    /** The occurrence of the cover that has not ended at now: {start, end}, end exclusive. */
    private static Date[] occurrence(String[] cover, Date now) {
        int year = Calendar.getInstance(ZONE).get(Calendar.YEAR);
        for (int y = year - 1; y <= year + 1; y++) {
            Calendar start = day(y, cover[1]);
            Calendar end = day(y, cover[2]);
            if (end.before(start)) {
                end.add(Calendar.YEAR, 1);
            }
            end.add(Calendar.DAY_OF_MONTH, 1);
            if (end.getTime().after(now)) {
                return new Date[] {start.getTime(), end.getTime()};
            }
        }
        return null;
    }

    private static int side(String value) {
        try {
            return Math.max(1, Math.min(MAX_SIDE, Integer.parseInt(value.trim())));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void timeSync(HttpExchange exchange) throws IOException {
        lastQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = ServerSupport.parseQuery(lastQuery);
        int width = side(String.valueOf(params.get("width")));
        int height = side(String.valueOf(params.get("high")));
        if (width == 0 || height == 0) {
            reply(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        Date now = new Date();
        SimpleDateFormat format = format();
        try {
            JSONArray pictures = new JSONArray();
            for (String[] cover : covers) {
                Date[] when = occurrence(cover, now);
                if (when == null) {
                    continue;
                }
                pictures.put(new JSONObject()
                        .put("name", cover[0] + "_" + width + "x" + height + ".png")
                        .put("startDate", format.format(when[0]))
                        .put("endDate", format.format(when[1]))
                        .put("url", baseUrl() + "/weather/pic/")
                        .put("adUrl", cover[4]));
            }
            JSONObject answer = new JSONObject().put("webTime", format.format(now)).put("picList", pictures);
            reply(exchange, 200, "application/json", answer.toString().getBytes("UTF-8"));
        } catch (org.json.JSONException e) {
            reply(exchange, 500, "text/plain", new byte[0]);
        }
    }

    /** /weather/pic/<name>_<width>x<height>.png: the cover's colour at that size. */
    private void picture(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/weather/pic/".length());
        int sep = file.lastIndexOf('_');
        int x = file.lastIndexOf('x');
        String[] cover = null;
        for (String[] c : covers) {
            if (sep > 0 && c[0].equals(file.substring(0, sep))) {
                cover = c;
            }
        }
        if (cover == null || x < sep || !file.endsWith(".png")) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int width = side(file.substring(sep + 1, x));
        int height = side(file.substring(x + 1, file.length() - 4));
        if (width == 0 || height == 0) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(cover[3]).getRGB();
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                image.setRGB(i, j, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        reply(exchange, 200, "image/png", png.toByteArray());
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
