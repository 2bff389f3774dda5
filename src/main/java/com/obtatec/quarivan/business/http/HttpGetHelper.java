/*
 * Fetches a URL with HTTP GET and returns the raw response body, decompressed when the server
 * sends gzip. There are at most three attempts with growing pauses between them. A non-200 status,
 * a malformed URL, an I/O error or a null stream moves on to the next attempt, and an interrupt
 * during a pause stops at once. The result is null when no attempt succeeds.
 */
package com.obtatec.quarivan.business.http;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class HttpGetHelper {
    private final static String TAG = HttpGetHelper.class.getSimpleName();

    private final static int MAX_RETRIES = 3;
    private final static int BACKOFF_STEP_MS = 5 * 1000;

    private final static int CONNECT_TIMEOUT_MS = 15 * 1000;
    private final static int READ_TIMEOUT_MS = 20 * 1000;

    /**
     * Linear backoff: attempt 1 waits 5000 ms and attempt 2 waits 10000 ms, so the three attempts
     * take at least 15 s in total before giving up.
     */
    private static int computeBackoffDelay(int attempt) {
        return attempt * BACKOFF_STEP_MS;
    }

    /**
     * Throws IllegalArgumentException for a null or empty address. A null or empty encoding leaves
     * out Accept-Encoding.
     */
    public static byte[] get(String addr, String encoding) {
        if (addr == null || "".equals(addr))
            throw new IllegalArgumentException("The weather data address is null");
        InputStream is = null;

        for (int i = 0; i < MAX_RETRIES; i++) {
            try {
                if (i != 0) {
                    // Wait longer before each retry.
                    TimeUnit.MILLISECONDS.sleep(computeBackoffDelay(i));
                }

                byte[] weatherEntry = null;

                final URL urlObj = new URL(addr);

                HttpURLConnection urlConn = (HttpURLConnection) urlObj.openConnection();

                urlConn.setRequestMethod("GET");

                urlConn.setRequestProperty("User-Agent", WeatherSettings.getImplName());

                urlConn.addRequestProperty("Content-Type", "application/json");
                if (StringUtils.isNotEmpty(encoding)) {
                    urlConn.addRequestProperty("Accept-Encoding", encoding);
                }

                urlConn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                urlConn.setReadTimeout(READ_TIMEOUT_MS);

                urlConn.connect();

                // -1 stands for a response code that could not be read, so that case counts as a
                // failure and is retried.
                int responseCode = -1;
                try {
                    responseCode = urlConn.getResponseCode();
                } catch (Exception e) {
                }

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    urlConn.disconnect();
                    continue;
                }

                String contentEncoding = urlConn.getContentEncoding();

                try {
                    is = urlConn.getInputStream();

                    if (is != null) {
                        // Decompresses only when the Content-Encoding header mentions gzip;
                        // otherwise the body is returned as received.
                        if (StringUtils.isNotEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                            is = StreamUtils.wrapGzip(is);
                        }
                        weatherEntry = StreamUtils.readAll(is);
                        return weatherEntry;
                    } else {
                        continue;
                    }
                } finally {
                    // Runs on both the return and the continue above, so the stream and the
                    // connection are closed before any retry.
                    if (is != null) {
                        is.close();
                    }
                    urlConn.disconnect();
                }
            } catch (MalformedURLException e) {
                continue;
            } catch (IOException e) {
                continue;
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can see it, then gives up without further
                // attempts.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

}
