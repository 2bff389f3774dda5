/*
 * Sends one error record to the log servlet as a raw POST body and reports whether the server
 * answered HTTP 200. The test endpoint is chosen whenever DisplayUtils reports that the test
 * directory exists; otherwise production is used. Every failure ends as false: a bad URL, a
 * connect error, a write error or a non-200 response. The connection is disconnected in finally on
 * every path.
 */
package com.obtatec.quarivan.errorlog;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.log.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ErrorUploader {
    private static final String TAG = "Weather_Uploader";
    /**
     * Applied as both the connect timeout and the read timeout, which is 60 seconds.
     */
    private static final int TIMEOUT_MS = 60000;
    private static final String TEST_URL = "https://test1.weather.example/weatheradm/logServlet";
    private static final String PRODUCTION_URL = "https://www.weather.example/weatheradm/logServlet";

    public static boolean upload(String content) {
        HttpURLConnection connection = null;
        try {
            // The setting quarivan.server.log points the upload at another log server (a local one).
            String logServer = System.getProperty("quarivan.server.log");
            URL url = new URL(logServer != null ? logServer + "/weatheradm/logServlet"
                    : (DisplayUtils.hasWeatherTestDir()) ? TEST_URL : PRODUCTION_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // The User-Agent header carries the implementation name from WeatherSettings.
            connection.addRequestProperty("User-Agent", WeatherSettings.getImplName());
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();
            DataOutputStream dataOutputStream = null;
            try {
                dataOutputStream = new DataOutputStream(connection.getOutputStream());
                Logger.verbose(TAG, "content = " + content);
                dataOutputStream.write(content.getBytes("UTF-8"));
                dataOutputStream.flush();
                dataOutputStream.close();
            } catch (IOException e) {
                // A write failure returns false at once. The finally blocks still run and
                // disconnect the connection.
                return false;
            } finally {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            }
            // Reading the response code completes the request. Only HTTP_OK (200) counts as
            // success, so for example 204 or 302 return false.
            int resultCode = connection.getResponseCode();
            Logger.verbose(TAG, "responseCode = " + resultCode);
            if (resultCode == HttpURLConnection.HTTP_OK) {
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    private ErrorUploader() {}
}
