/*
 * Local replacement for the weather service that both weather sources ask (/weathernew/wlist on
 * the hosts that com.quarivan.library.data.BeijingWeatherSource and
 * com.weather.source.BeijingWeatherSource name), which can't be had. It answers from its own data
 * file (weather-data.txt beside this class): for the requested city id ("ci") it works out, from
 * the city's climate and the date, the live observation, the forecasts and the life indexes, in
 * the JSON that the app's parsers read. When the app's last update time ("ut") is the server's
 * current one it answers "ndu" (no new data). It also serves the advice and shop files whose
 * newer versions it announces ("iun", "ian", "idn") and the healthy life page. start() points the
 * app at it through the setting quarivan.server.weather.
 */
package com.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

public final class WeatherServer {

    public static final String SETTING = "quarivan.server.weather";
    public static final File DEFAULT_DATA = new File("stubs/com/weather/server/weather-data.txt");

    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");
    private static final long DAY = 86400000L;
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] UV = {"弱", "较弱", "中等", "强"};

    private final Map<String, String[]> cities = new HashMap<String, String[]>();
    private final Map<String, String> fileVersions = new HashMap<String, String>();
    private final List<String[]> advices = new ArrayList<String[]>();
    private String healthyVersion = "1";
    private HttpServer server;
    private volatile String lastQuery;
    private volatile String lastUserAgent;
    private volatile int requests;

    public WeatherServer(File dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            if ("city".equals(f[0])) {
                cities.put(f[1], f);
            } else if ("file".equals(f[0])) {
                fileVersions.put(f[1], f[2]);
            } else if ("healthy".equals(f[0])) {
                healthyVersion = f[1];
            } else if ("advice".equals(f[0])) {
                advices.add(f);
            }
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weathernew/wlist", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests++;
                lastQuery = exchange.getRequestURI().getRawQuery();
                lastUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
                String body;
                try {
                    body = answer(ServerSupport.parseQuery(lastQuery), System.currentTimeMillis()).toString();
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                reply(exchange, body, "application/json");
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring("/files/".length());
                String body;
                try {
                    body = file(name);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                } else {
                    reply(exchange, body, "application/json");
                }
            }
        });
        server.createContext("/healthy/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, "<html><body><h1>健康生活</h1><p>version " + healthyVersion
                        + "</p></body></html>", "text/html");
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

    /** The query of the last weather request, as the client sent it. */
    public String lastQuery() {
        return lastQuery;
    }

    public String lastUserAgent() {
        return lastUserAgent;
    }

    public int requestCount() {
        return requests;
    }

    /** The update time (seconds) of the data the server holds at that instant: its hour. */
    public static long updateTime(long now) {
        return now / 3600000L * 3600L;
    }

    private static void reply(HttpExchange exchange, String body, String type) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data);
            gzip.close();
            data = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, data.length);
        OutputStream os = exchange.getResponseBody();
        os.write(data);
        os.close();
    }

    /**
     * The answer to one weather query at the instant now (ms).
     */
    JSONObject answer(Map<String, String> query, long now) throws JSONException {
        JSONObject root = new JSONObject();
        long updated = updateTime(now);
        root.put("st", String.valueOf(now / 1000));
        root.put("ut", String.valueOf(updated));
        String[] city = cities.get(query.get("ci"));
        if (city == null) {
            // An unknown city gets the times and no data.
            return root;
        }
        if (String.valueOf(updated).equals(query.get("ut"))) {
            root.put("ndu", "1");
            return root;
        }
        long today = Math.floorDiv(now + ZONE.getOffset(now), DAY);
        JSONObject rs = new JSONObject();
        Day current = new Day(city, today);
        int hour = (int) (Math.floorMod(now + ZONE.getOffset(now), DAY) / 3600000L);

        JSONObject sk = new JSONObject();
        sk.put("tp", String.valueOf(current.temperatureAt(hour)));
        sk.put("w", hour >= 8 && hour < 20 ? current.dayWeather : current.nightWeather);
        sk.put("rh", String.valueOf(current.humidity));
        sk.put("wd", current.windDirection);
        sk.put("wp", String.valueOf(current.windLevel));
        rs.put("sk", new JSONArray().put(sk));

        JSONArray fc = new JSONArray();
        String[] keys = {"z", "c", "u", "tx", "t", "r", "w", "xc", "f", "rd", "gm", "s"};
        Map<String, JSONArray> indexes = new HashMap<String, JSONArray>();
        for (String key : keys) {
            indexes.put(key, new JSONArray());
        }
        for (long d = today - 1; d <= today + 6; d++) {
            Day day = new Day(city, d);
            long start = d * DAY - ZONE.getOffset(d * DAY);
            fc.put(forecast(start + 8 * 3600000L, day.high, day.dayWeather, day));
            fc.put(forecast(start + 20 * 3600000L, day.low, day.nightWeather, day));
            boolean rainNext = new Day(city, d + 1).rain;
            indexes.get("z").put(index(day, String.valueOf(day.uv + 1), UV[day.uv], "z-000" + (day.uv + 1)));
            indexes.get("c").put(index(day, String.valueOf(day.cloth + 1),
                    new String[]{"羽绒服", "毛衣", "薄外套", "短袖"}[day.cloth], "c-000" + (day.cloth + 1)));
            indexes.get("u").put(index(day, String.valueOf(day.humidity), String.valueOf(day.humidity),
                    day.humidity < 40 ? "u-0002" : "u-0001"));
            JSONObject tour = index(day, day.rain ? "3" : day.pleasant ? "1" : "2",
                    day.rain ? "不宜" : day.pleasant ? "适宜" : "较适宜", day.rain ? "t-0003" : day.pleasant ? "t-0001" : "t-0002");
            indexes.get("tx").put(tour);
            indexes.get("t").put(tour);
            indexes.get("r").put(index(day, day.rain ? "2" : "1", day.rain ? "带伞" : "不带伞", day.rain ? "r-0002" : "r-0001"));
            indexes.get("w").put(index(day, day.windLevel + "级", day.windDirection, day.windLevel >= 4 ? "w-0002" : "w-0001"));
            boolean wet = day.rain || rainNext;
            indexes.get("xc").put(index(day, wet ? "2" : "1", wet ? "不宜" : "适宜", wet ? "x-0002" : "x-0001"));
            JSONObject feel = index(day, String.valueOf(day.feelLevel + 1),
                    new String[]{"冷", "舒适", "热"}[day.feelLevel], "ft-000" + (day.feelLevel + 1));
            feel.put("em", String.valueOf(day.feel));
            indexes.get("f").put(feel);
            JSONObject sun = new JSONObject();
            sun.put("id", "rd-0001");
            sun.put("bd", "日出日落");
            sun.put("rdt", city[8] + "|" + city[9]);
            sun.put("d", day.dayOfMonth);
            indexes.get("rd").put(sun);
            boolean cold = day.mean < 5 || Integer.parseInt(city[4]) >= 10;
            indexes.get("gm").put(index(day, cold ? "2" : "1", cold ? "易发" : "少发", cold ? "gm-0002" : "gm-0001"));
            indexes.get("s").put(index(day, day.rain ? "2" : "1", day.rain ? "不宜" : "适宜", day.rain ? "s-0002" : "s-0001"));
        }
        rs.put("fc", fc);
        for (String key : keys) {
            rs.put(key, indexes.get(key));
        }

        int aqi = Math.max(10, Integer.parseInt(city[7]) + (int) Math.floorMod(today * 13, 40L) - 20);
        JSONObject aq = new JSONObject();
        aq.put("av", String.valueOf(aqi));
        aq.put("ad", aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染");
        aq.put("p", String.valueOf(aqi * 7 / 10));
        aq.put("p10", String.valueOf(aqi * 11 / 10));
        aq.put("so2", String.valueOf(aqi / 8));
        aq.put("no2", String.valueOf(aqi / 3));
        aq.put("o3", String.valueOf(aqi / 2));
        aq.put("co", String.valueOf(aqi / 100.0));
        aq.put("id", aqi <= 50 ? "aq-0001" : aqi <= 100 ? "aq-0002" : "aq-0003");
        rs.put("aq", new JSONArray().put(aq));

        JSONArray am = new JSONArray();
        if (current.high >= 35 || current.dayWeather.contains("暴")) {
            boolean heat = current.high >= 35;
            JSONObject alert = new JSONObject();
            alert.put("aw", heat ? "高温" : "暴雨");
            alert.put("at", city[2] + (heat ? "高温黄色预警" : "暴雨黄色预警"));
            alert.put("d", dateText(now));
            alert.put("l", 2);
            alert.put("t", dateText(updated * 1000));
            alert.put("am", heat ? "预计今天最高气温" + current.high + "℃，请注意防暑。" : "预计今天有暴雨，请注意防范。");
            am.put(alert);
        }
        rs.put("am", am);

        if ("1".equals(query.get("tw"))) {
            JSONArray tf = new JSONArray();
            long hourStart = now / 3600000L * 3600000L;
            for (int i = 0; i < 24; i++) {
                long t = hourStart + i * 3600000L;
                long local = t + ZONE.getOffset(t);
                Day day = new Day(city, Math.floorDiv(local, DAY));
                int h = (int) (Math.floorMod(local, DAY) / 3600000L);
                JSONObject o = new JSONObject();
                o.put("it", String.valueOf(t / 1000));
                o.put("t", String.valueOf(day.temperatureAt(h)));
                o.put("w", h >= 8 && h < 20 ? day.dayWeather : day.nightWeather);
                tf.put(o);
            }
            rs.put("tf", tf);
        }

        JSONObject healthy = new JSONObject();
        healthy.put("a", baseUrl() + "/healthy/index.html");
        healthy.put("v", healthyVersion);
        rs.put("hl", new JSONArray().put(healthy));
        announce(rs, "iun", "shop", query.get("iu"));
        announce(rs, "ian", "advise", query.get("ia"));
        announce(rs, "idn", "advise_detail", query.get("idv"));
        root.put("rs", rs);
        return root;
    }

    private void announce(JSONObject rs, String key, String kind, String held) throws JSONException {
        String version = fileVersions.get(kind);
        if (version != null && !version.equals(held)) {
            JSONObject o = new JSONObject();
            o.put("a", baseUrl() + "/files/weather_" + kind + ".json");
            o.put("v", version);
            rs.put(key, new JSONArray().put(o));
        }
    }

    /**
     * The advice or shop file of that name, one line of JSON; null for an unknown name.
     */
    String file(String name) throws JSONException {
        JSONArray rs = new JSONArray();
        for (String[] a : advices) {
            JSONObject o = new JSONObject();
            o.put("id", a[1]);
            if ("weather_shop.json".equals(name)) {
                o.put("u", baseUrl() + a[4]);
                o.put("mu", baseUrl() + a[5]);
            } else if ("weather_advise.json".equals(name)) {
                o.put("a", a[2]);
            } else if ("weather_advise_detail.json".equals(name)) {
                o.put("d", a[3]);
            } else {
                return null;
            }
            rs.put(o);
        }
        return new JSONObject().put("rs", rs).toString();
    }

    private static JSONObject forecast(long time, int temperature, String weather, Day day) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("ist", String.valueOf(time / 1000));
        o.put("t", String.valueOf(temperature));
        o.put("w", weather);
        o.put("wd", day.windDirection);
        o.put("wp", String.valueOf(day.windLevel));
        return o;
    }

    private static JSONObject index(Day day, String grade, String type, String id) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("ev", grade);
        o.put("et", type);
        o.put("id", id);
        o.put("d", day.dayOfMonth);
        return o;
    }

    private static String dateText(long millis) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTimeInMillis(millis);
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /**
     * One day of a city, worked out from its climate: the month's mean plus a few degrees that
     * vary from day to day, the weather of its cycle, and what follows from those.
     */
    private static final class Day {
        final int dayOfMonth;
        final int mean;
        final int high;
        final int low;
        final String dayWeather;
        final String nightWeather;
        final boolean rain;
        final int humidity;
        final String windDirection;
        final int windLevel;
        final int uv;
        final int cloth;
        final boolean pleasant;
        final int feel;
        final int feelLevel;

        Day(String[] city, long epochDay) {
            Calendar c = Calendar.getInstance(ZONE);
            c.setTimeInMillis(epochDay * DAY - ZONE.getOffset(epochDay * DAY) + 12 * 3600000L);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            String[] means = city[3].split(",");
            int range = Integer.parseInt(city[4]);
            mean = Integer.parseInt(means[month].trim()) + (int) Math.floorMod(epochDay * 7, 5L) - 2;
            high = mean + (range + 1) / 2;
            low = mean - range / 2;
            String[] cycle = city[6].split(",");
            dayWeather = cycle[(int) Math.floorMod(epochDay, (long) cycle.length)];
            nightWeather = cycle[(int) Math.floorMod(epochDay + 1, (long) cycle.length)];
            rain = dayWeather.contains("雨") || dayWeather.contains("雪");
            humidity = Math.min(100, Integer.parseInt(city[5]) + (rain ? 15 : 0));
            windDirection = WINDS[(int) Math.floorMod(epochDay * 3, 8L)];
            windLevel = 1 + (int) Math.floorMod(epochDay * 3, 5L);
            uv = dayWeather.contains("晴") ? (month >= 4 && month <= 7 ? 3 : 2) : dayWeather.contains("多云") ? 1 : 0;
            cloth = mean < 5 ? 0 : mean < 15 ? 1 : mean < 23 ? 2 : 3;
            pleasant = !rain && mean >= 10 && mean <= 28;
            feel = mean + (humidity > 70 && mean > 25 ? 2 : 0) - (windLevel >= 4 ? 2 : 0);
            feelLevel = feel < 10 ? 0 : feel > 28 ? 2 : 1;
        }

        /** The temperature at an hour of the day: lowest at 5, highest at 14. */
        int temperatureAt(int hour) {
            if (hour >= 5 && hour <= 14) {
                return low + (high - low) * (hour - 5) / 9;
            }
            int sinceTop = hour > 14 ? hour - 14 : hour + 10;
            return high - (high - low) * sinceTop / 15;
        }
    }
}
