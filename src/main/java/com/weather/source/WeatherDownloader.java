/*
 * Downloads a URL's body as bytes over HTTP GET, with up to three attempts. download opens a
 * connection asking for gzip, reads the body only on status 200, and wraps the stream with
 * decompressStream when the server reports gzip encoding. Failed attempts are logged or printed
 * and retried after a delay that grows with the attempt number; the caller gets null when no
 * attempt succeeds.
 */
package com.weather.source;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import com.obtatec.quarivan.framework.settings.WeatherSettings;

class WeatherDownloader {
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int MAX_RETRIES = 3;
    private static final String LOG_TAG = "DownloadWeatherSource";
    /**
     * Read timeout in milliseconds; it bounds each blocking read, not the whole attempt.
     */
    private static final int READ_TIMEOUT_MS = 20000;
    private static final int RETRY_DELAY_MS = 5000;

    /**
     * Linear delay: attempt 1 waits 5000 ms and attempt 2 waits 10000 ms, while the first attempt
     * never waits.
     */
    private static int retryDelayMs(int retry) {
        return retry * RETRY_DELAY_MS;
    }

    // Wraps the stream in a GZIP reader unless it is already at its end
    private static InputStream decompressStream(InputStream in) {
        BufferedInputStream buffered = new BufferedInputStream(in);
        // mark(2) lets the two peeked bytes be pushed back with reset, so the GZIP reader sees the
        // stream from its first byte.
        buffered.mark(2);
        byte[] header = new byte[2];

        try {
            int readCount = buffered.read(header);
            // An empty body returns -1 and the original stream is returned unwrapped, so no GZIP
            // reader, which reads its header on construction, is built on it.
            if(readCount != -1) {
                buffered.reset();
                in = new GZIPInputStream(buffered);
            }

            return in;
        } catch(IOException e) {
            e.printStackTrace();
            try {
                buffered.reset();
            } catch(IOException ignored) {
            }
            return buffered;
        }

    }

    // Tries the download up to MAX_RETRIES times, waiting longer before each retry
    static byte[] download(String url) {
        HttpURLConnection mURLConnection = null;
        // Null or empty URLs are rejected with an IllegalArgumentException before any network
        // work.
        if(url != null && !"".equals(url)) {
            byte[] data = null;
            int attempt = 0;
            while(true) {
                if(attempt < MAX_RETRIES) {
                    try {
                        if(attempt != 0) {
                            // Sleeps only before retries; an interrupt during the sleep ends the
                            // download with null.
                            TimeUnit.MILLISECONDS.sleep(retryDelayMs(attempt));
                        }

                        data = null;
                        URL mURL = new URL(url);
                        Logger.logDebug("DownloadWeatherSource", "download url is " + mURL);
                        mURLConnection = (HttpURLConnection) mURL.openConnection();
                        mURLConnection.setRequestMethod("GET");
                        mURLConnection.setRequestProperty("User-Agent", WeatherSettings.getImplName());
                        mURLConnection.addRequestProperty("Content-Type", "application/json");
                        mURLConnection.addRequestProperty("Accept-Encoding", "gzip");
                        mURLConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                        mURLConnection.setReadTimeout(READ_TIMEOUT_MS);
                        mURLConnection.connect();
                        // Stays -1 if reading the status fails, which counts as a failed attempt
                        // like any code other than 200.
                        int responseCode = -1;
                        try {
                            responseCode = mURLConnection.getResponseCode();
                            Logger.logDebug("DownloadWeatherSource", "responseCode " + responseCode);
                        } catch(IOException e) {
                            Logger.logDebug("DownloadWeatherSource", "download error : " + e);
                        }
                        if(responseCode == 200) {
                            String contentCode = mURLConnection.getContentEncoding();
                            InputStream stream = null;
                            try {
                                Logger.logDebug("DownloadWeatherSource", "contentCode : " + contentCode);
                                stream = mURLConnection.getInputStream();
                                if(DateUtils.isNotEmpty(contentCode) && contentCode.contains("gzip")) {
                                    stream = decompressStream(stream);
                                }

                                data = DateUtils.readBytes(stream);
                            } finally {
                                if(stream != null) {
                                    stream.close();
                                }

                                mURLConnection.disconnect();
                            }
                            return data;
                        }
                        mURLConnection.disconnect();
                    } catch(MalformedURLException e) {
                        e.printStackTrace();
                    } catch(IOException e) {
                        e.printStackTrace();
                        if(mURLConnection != null) {
                            mURLConnection.disconnect();
                        }
                    } catch(InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return null;
                    }

                    // Reached after any failure or non-200 status; there are three attempts in
                    // total.
                    ++attempt;
                    continue;
                }

                // After three failures this returns null, unless the last attempt read a body and
                // then failed while closing.
                return data;
            }
        } else {
            throw new IllegalArgumentException("The weather data address is null");
        }
    }
}
