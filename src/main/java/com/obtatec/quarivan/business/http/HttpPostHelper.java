/*
 * Sends HTTP POST requests and returns the response body as bytes, inflating gzip bodies. The
 * requests are sent either as a URL-encoded form through an Apache HttpClient or as a raw string
 * body through HttpURLConnection. Both methods make up to three attempts with linear backoff and
 * return null when every attempt fails. An interrupted backoff sleep restores the interrupt flag
 * and returns null at once. An empty or null address is rejected with IllegalArgumentException
 * before any network work starts.
 */
package com.obtatec.quarivan.business.http;

import com.quarivan.library.data.DataUtils;
import com.obtatec.quarivan.framework.settings.WeatherSettings;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class HttpPostHelper {

    private final static String TAG = HttpPostHelper.class.getSimpleName();

    private final static int MAX_RETRIES = 3;
    private final static int BACKOFF_STEP_MS = 5 * 1000;

    private final static int CONNECT_TIMEOUT_MS = 15 * 1000;
    private final static int READ_TIMEOUT_MS = 20 * 1000;

    /**
     * Each attempt builds a fresh DefaultHttpClient and shuts it down in the outer finally, so no
     * connection is reused across retries.
     */
    public static byte[] post(String addr, List params) {
        if (addr == null || "".equals(addr))
            throw new IllegalArgumentException("The weather data address is null");
        InputStream is = null;

        for (int i = 0; i < MAX_RETRIES; i++) {
            HttpClient httpClient = null;
            try {
                if (i != 0) {
                    // Wait longer before each retry.
                    TimeUnit.MILLISECONDS.sleep(computeBackoffDelay(i));
                }

                // Building the URL checks the address syntax: a malformed address throws
                // MalformedURLException, which is caught and leads to the next attempt.
                final URL urlObj = new URL(addr);

                httpClient = new DefaultHttpClient();
                // This client uses its own 5000 ms connect and socket timeouts rather than the
                // class constants.
                httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
                httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

                HttpPost httpPost = new HttpPost(addr);
                httpPost.setHeader("User-Agent", WeatherSettings.getImplName());
                // Encodes params as an application/x-www-form-urlencoded body; an encoding failure
                // surfaces as an IOException and is retried.
                httpPost.setEntity(new UrlEncodedFormEntity(params));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                // A non-200 status skips the body, lets the finally shut down the client and moves
                // on to the next attempt.
                if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    Header encodingHeader = httpEntity.getContentEncoding();
                    // A response with no Content-Encoding header yields null, which leaves the
                    // body uncompressed.
                    String contentEncoding = encodingHeader != null ? encodingHeader.getValue() : null;
                    try {
                        is = httpEntity.getContent();
                        if (is != null) {
                            if (DataUtils.isNotEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                                is = StreamUtils.wrapGzip(is);
                            }
                            return StreamUtils.readAll(is);
                        } else {
                            continue;
                        }
                    } finally {
                        // Closes the stream even on the return path; close errors are ignored so
                        // that the successful result still returns.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } catch (MalformedURLException e) {
                continue;
            } catch (IOException e) {
                continue;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } finally {
                // Runs on every exit from the attempt, including return, continue and exceptions,
                // so the client's connections are always released.
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }
        return null;
    }

    /**
     * Returns attempt × 5000 ms, for example 2 → 10000 ms.
     */
    private static int computeBackoffDelay(int attempt) {
        return attempt * BACKOFF_STEP_MS;
    }

    /**
     * Sends content as the request body with a JSON content type. writeBytes keeps only the low
     * eight bits of each char, so only characters up to U+00FF are sent unchanged.
     */
    public static byte[] postRaw(String addr, String content) {
        if (addr == null || "".equals(addr))
            throw new IllegalArgumentException("The weather data address is null");
        InputStream is = null;

        for (int i = 0; i < MAX_RETRIES; i++) {
            HttpURLConnection urlConn = null;
            DataOutputStream dos = null;
            try {
                if (i != 0) {
                    // Wait longer before each retry.
                    TimeUnit.MILLISECONDS.sleep(computeBackoffDelay(i));
                }

                byte[] weatherEntry = null;

                final URL urlObj = new URL(addr);

                urlConn = (HttpURLConnection) urlObj.openConnection();

                urlConn.setRequestMethod("POST");

                urlConn.setRequestProperty("User-Agent", WeatherSettings.getImplName());

                urlConn.addRequestProperty("Content-Type", "application/json");

                urlConn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                urlConn.setReadTimeout(READ_TIMEOUT_MS);
                // Caching is off and output is enabled, since a POST body must be written before
                // the response is read.
                urlConn.setUseCaches(false);
                urlConn.setDoOutput(true);
                urlConn.setDoInput(true);

                // The body is written after connect and fully closed before getResponseCode, which
                // is what sends the request.
                urlConn.connect();
                try {
                    dos = new DataOutputStream(urlConn.getOutputStream());
                    dos.writeBytes(content);

                    dos.flush();
                    dos.close();
                } catch (IOException e) {
                    // A failed write ends the request without retrying.
                    urlConn.disconnect();
                    return null;
                } finally {
                    if (dos != null) {
                        dos.close();
                    }
                    dos = null;
                }

                // -1 marks a response code that could not be read, so it is retried like any
                // non-200 status.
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
                        // Decompresses only when Content-Encoding mentions gzip.
                        if (DataUtils.isNotEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
                            is = StreamUtils.wrapGzip(is);
                        }
                        weatherEntry = StreamUtils.readAll(is);
                        return weatherEntry;
                    } else {
                        continue;
                    }
                } finally {
                    // Closes the stream and disconnects before the method returns or moves on to
                    // the next attempt.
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
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

}
