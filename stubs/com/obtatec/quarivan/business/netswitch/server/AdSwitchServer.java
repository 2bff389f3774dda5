/*
 * Local stand-in for the cloud switch server that business.netswitch.NetSwitchManager asks
 * (POST /switch/appSwitch with skey, per = the Base64 package name, ver). It answers
 * {"result":[{"skey":<skey>,"status":<n>}]} with the status its data file gives the package
 * (lines "package=status"; a package it does not list gets 0). start() sets
 * quarivan.server.switch to its address.
 */
package com.obtatec.quarivan.business.netswitch.server;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weather.server.ServerSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSwitchServer {
    public static final File DEFAULT_DATA = new File("stubs/com/obtatec/quarivan/business/netswitch/server/switches.properties");
    private final HttpServer server;
    private final Properties statuses = new Properties();

    public AdSwitchServer(File data) throws IOException {
        InputStream in = new FileInputStream(data);
        try {
            statuses.load(new InputStreamReader(in, "UTF-8"));
        } finally {
            in.close();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/switch/appSwitch", this::answer);
    }

    public String start() {
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("quarivan.server.switch", address);
        return address;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = ServerSupport.parseQuery(body.toString("UTF-8"));
        int code = 400;
        String reply = "";
        if ("POST".equals(exchange.getRequestMethod()) && form.containsKey("skey") && form.containsKey("per")) {
            try {
                String pkg = new String(Base64.decode(form.get("per"), Base64.NO_WRAP), "UTF-8");
                JSONObject entry = new JSONObject();
                entry.put("skey", form.get("skey"));
                entry.put("status", Integer.parseInt(statuses.getProperty(pkg, "0").trim()));
                reply = new JSONObject().put("result", new JSONArray().put(entry)).toString();
                code = 200;
            } catch (Exception e) {
                code = 400;
            }
        }
        byte[] bytes = reply.getBytes("UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
