/*
 * Posts one text body, encoded as UTF-8, to a log servlet and reports whether the server answered
 * HTTP 200. The test endpoint is used when DisplayUtils.hasWeatherTestDir() returns true;
 * otherwise the regular endpoint is used.
 */
package com.obtatec.quarivan.crash;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class LogUploader {
    private static final String TAG = "Weather_Uploader";
    private static final String URL = "https://weather-log.example/weatheradm/logServlet";
    private static final String TEST_URL = "https://test.weather-log.example/weatheradm/logServlet";

    /**
     * Sixty seconds, used for both the connect and the read timeout, so one call can block for
     * roughly two minutes before it fails.
     */
    private static final int CONNECT_TIMEOUT_MS = 60 * 1000;
    
    private LogUploader(){}
    
    /**
     * Returns false on any IOException, including a malformed URL, a write failure or a failure to
     * read the response.
     */
    public static boolean uploadLog(String log){
        HttpURLConnection conn = null;
        try{
            conn = (HttpURLConnection)new URL(DisplayUtils.hasWeatherTestDir() ? TEST_URL : URL).openConnection();
            conn.setRequestMethod("POST");
            conn.addRequestProperty("User-Agent", WeatherSettings.getImplName());
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(CONNECT_TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();
            
            DataOutputStream dos = null;
            try{
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(log.getBytes("UTF-8"));
                dos.flush();
                dos.close();
            }catch(IOException e){
                return false;
            }finally{
                if(dos != null){
                    dos.close();
                }
            }
            // Reading the response code completes the exchange; only 200 counts, so 201 or 204
            // would return false.
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        }catch(MalformedURLException e){
            return false;
        }catch(IOException e){
            return false;
        }finally{
            if(conn != null){
                // The connection is disconnected on every path, whether the upload succeeds or
                // fails.
                conn.disconnect();
            }
        }
    }
}
