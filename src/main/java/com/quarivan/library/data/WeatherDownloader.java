/*
 * Fetches a URL's body as bytes, making up to three GET attempts. Each attempt opens a new
 * connection with fixed timeouts and asks for gzip. On HTTP 200 it reads the whole body,
 * unwrapping gzip when the response says so; otherwise it disconnects and tries again after a
 * linear delay. It returns null when every attempt fails or the thread is interrupted.
 */
package com.quarivan.library.data;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import com.obtatec.quarivan.framework.settings.WeatherSettings;

/**
 * 天气下载器
 *
 */

class WeatherDownloader {

    private static final String TAG = "DownloadWeatherSource";
    private static final int MAX_RETRIES = 3;
    private static final int RETRY_DELAY_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 20000;

    static byte[] downloadWeatherData(String urlString) {
        if (urlString == null || "".equals(urlString)) {
            throw new IllegalArgumentException("The weather data address is null");
        }
        byte[] result = null;
        int responseCode;

        for (int i = 0; i < MAX_RETRIES; i++) {
            HttpURLConnection conn = null;
            try {
                // No wait before the first attempt; attempts 1 and 2 wait 5000 and 10000 ms.
                if (i != 0) {
                    TimeUnit.MILLISECONDS.sleep(getRetryDelay(i));
                }
                URL url = new URL(urlString);
                responseCode = -1;

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("User-Agent", WeatherSettings.getImplName());
                conn.addRequestProperty("Content-Type", "application/json");
                conn.addRequestProperty("Accept-Encoding", "gzip");
                conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                conn.setReadTimeout(READ_TIMEOUT_MS);
                conn.connect();

                // A failure while reading the status leaves it at -1, which counts as a failed
                // attempt and leads to a retry.
                try {
                    responseCode = conn.getResponseCode();
                } catch (Exception ignored) {
                }

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String contentEncoding = conn.getContentEncoding();
                    InputStream in = null;
                    try {
                        in = conn.getInputStream();
                        if (DataUtils.isNotEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                            in = wrapGzipStream(in);
                        }
                        result = DataUtils.readAllBytes(in);
                        // Returning from inside the try still runs the finally, which closes the
                        // stream and disconnects.
                        return result;
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                        conn.disconnect();
                    }
                }
                conn.disconnect();
            } catch (MalformedURLException e) {
                // ignored
            } catch (IOException e) {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops retrying at once.
                Thread.currentThread().interrupt();
                return null;
            }
        }

        // Reached only after three failed attempts.
        return null;
    }

    /**
     * Peeks at the first two bytes: if any can be read, the stream is rewound and wrapped for
     * decompression. If reading or wrapping throws, it rewinds and returns the buffered stream
     * undecoded.
     */
    private static InputStream wrapGzipStream(InputStream in) {
        BufferedInputStream input = new BufferedInputStream(in);
        input.mark(2);
        byte[] header = new byte[2];
        boolean isGzip;
        try {
            isGzip = (input.read(header) != -1);
            if (isGzip) {
                input.reset();
                return new GZIPInputStream(input);
            }
        } catch (IOException e) {
            try {
                input.reset();
            } catch (IOException ignored) {
            }
            return input;
        }
        return in;
    }

    /**
     * The delay is linear: attempt = 1 gives 5000 ms and attempt = 2 gives 10000 ms.
     */
    private static int getRetryDelay(int attempt) {
        return attempt * RETRY_DELAY_MS;
    }
}
