/*
 * Opens HttpURLConnections after setting or clearing the process-wide http proxy system
 * properties. With proxyEnabled true, network type 3 connects directly; other types look up a
 * proxy, below API 17 from the preferred APN row of the telephony provider and otherwise from the
 * active network's extra info. Because the proxy lives in system properties, each call rewrites it
 * just before openConnection, and the setting stays in force for connections opened later in the
 * process.
 */
package com.download.logic.basic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.download.application.DownloadManager;
import com.download.util.Base64Encoder;
import com.download.util.NetworkUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class NetworkConnector {
    /**
     * When false, openConnection clears any proxy and always connects directly.
     */
    private static boolean proxyEnabled =true;
    private static Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    public NetworkConnector() {
    }

    public static HttpURLConnection openConnection(URL url) throws IOException {
        // A null URL yields null rather than an exception.
        if(null == url) {
            return null;
        }

        if(proxyEnabled) {
            if(3 == NetworkUtils.getNetworkType(DownloadManager.appContext)) {
                return openConnectionWithProxy(false, url);
            }
            return openConnectionWithProxy(true, url);
        }
        clearProxy();
        return (HttpURLConnection)url.openConnection();
    }


    private static HttpURLConnection openConnectionWithProxy(boolean enableProxy, URL url) throws IOException {
        HttpURLConnection connection = null;
        Cursor localCursor0 = null;
        if(enableProxy) {
            // Below API 17, every column of the first preferred-APN row is copied as a string into
            // ContentValues.
            if (Build.VERSION.SDK_INT < 17) {
                ContentValues values = new ContentValues();
                try {
                    localCursor0 = DownloadManager.appContext.getContentResolver().query(PREFER_APN_URI, null, null, null, null);
                    if(localCursor0 != null) {
                        int columnCount = localCursor0.getColumnCount();
                        if(localCursor0.moveToFirst()) {
                            for(int i=0; i<columnCount; i++) {
                                values.put(localCursor0.getColumnName(i), localCursor0.getString(i));
                            }
                        }
                    }
                }catch(IllegalStateException ex) {
                }finally {
                    if(localCursor0 != null) {
                        localCursor0.close();
                    }
                }
                String proxyStr = null;
                if(values.get("proxy") != null) {
                    proxyStr = (String)values.get("proxy");
                }
                // A missing or blank proxy host clears the proxy and connects directly.
                if((proxyStr == null) || ("".equals(proxyStr.trim()))) {
                    clearProxy();
                    connection = (HttpURLConnection)url.openConnection();
                }else {
                    // Missing user or password become empty strings, so the header is still sent;
                    // a missing or blank port defaults to 80.
                    String user = values.get("user") == null ? "" : (String)values.get("user");
                    String password = values.get("password") == null ? "" : (String)values.get("password");
                    String port = values.getAsString("port");
                    if(port == null || port.trim().length() <= 0) {
                        port = "80";
                    }
                    setProxy(proxyStr, port);
                    // Basic proxy credentials: "user:password" Base64-encoded after the "Basic "
                    // prefix.
                    String str = "Basic " + Base64Encoder.encode(user + ":" + password);
                    connection = (HttpURLConnection)url.openConnection();
                    connection.setRequestProperty("Proxy-Authorization", str);
                }
            }else {
                // From API 17 on, the active network's extra info is matched case-insensitively
                // against WAP APN names, each mapped to a fixed gateway on port 80; no active
                // network, null extra info or any other name connects directly.
                ConnectivityManager conManager = (ConnectivityManager)DownloadManager.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = conManager.getActiveNetworkInfo();
                if(info == null) {
                    clearProxy();
                    connection = (HttpURLConnection)url.openConnection();
                } else {
                    String extraInfo = info.getExtraInfo();
                    if(extraInfo != null) {
                        if (extraInfo.equalsIgnoreCase("cmwap") || extraInfo.equalsIgnoreCase("3gwap") || extraInfo.equalsIgnoreCase("uniwap")) {
                            setProxy("10.0.0.172", "80");
                            connection = (HttpURLConnection)url.openConnection();
                        } else if(extraInfo.equalsIgnoreCase("ctwap")) {
                            setProxy("10.0.0.200", "80");
                            connection = (HttpURLConnection)url.openConnection();
                        } else {
                            clearProxy();
                            connection = (HttpURLConnection)url.openConnection();
                        }
                    }else {
                        clearProxy();
                        connection = (HttpURLConnection)url.openConnection();
                    }
                }
            }
        }else {
            clearProxy();
            connection = (HttpURLConnection)url.openConnection();
        }
        return connection;
    }

    /**
     * Removes all three proxy properties so later connections in the process go direct.
     */
    private static void clearProxy() {
        Properties prop = System.getProperties();
        prop.remove("proxySet");
        prop.remove("http.proxyHost");
        prop.remove("http.proxyPort");
    }

    /**
     * Sets the host and port as strings in the JVM-wide system properties read by URL connections.
     */
    private static void setProxy(String proxy, String port) {
        Properties prop = System.getProperties();
        prop.setProperty("proxySet", "true");
        prop.setProperty("http.proxyHost", proxy);
        prop.setProperty("http.proxyPort", port);
    }
}
