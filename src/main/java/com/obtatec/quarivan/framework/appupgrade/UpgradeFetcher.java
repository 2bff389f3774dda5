/*
 * Downloads an upgrade-check response over HTTP and turns its JSON text into an AppVersionInfo.
 * downloadBytes makes up to three GET attempts with pauses between them. It unwraps gzip bodies
 * when the response names that encoding, and returns the raw bytes or null. parseUpgradeInfo takes
 * the body as a string, reads the top-level product fields, and hands the models array to
 * parseModels, which writes file details into the same result object. No state is shared between
 * calls, since the only fields are constants.
 */
package com.obtatec.quarivan.framework.appupgrade;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpgradeFetcher {
    private static final String TAG = "Upgrader";
    /**
     * Total attempts, not extra retries: attempt 0 runs at once, and attempts 1 and 2 wait first.
     */
    private static final int MAX_RETRIES = 3;
    private static final int RETRY_BACKOFF_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 20000;

    public byte[] downloadBytes(String url) {
        // A null or empty address fails fast with an exception instead of using up the attempts.
        if (url == null || "".equals(url)) throw new IllegalArgumentException("The weather data address is null");

        for (int i = 0; i < MAX_RETRIES; i++) {
            // The first attempt skips the wait; on interruption the flag is restored and null is
            // returned, ending all attempts.
            if (0 != i) try {
                TimeUnit.MILLISECONDS.sleep(retryDelay(i));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }

            HttpURLConnection conn = null;
            try {
                URL url_base = new URL(url);
                conn = (HttpURLConnection) url_base.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("User-Agent", WeatherSettings.getImplName());
                conn.addRequestProperty("Content-Type", "application/json");
                // Asking for gzip means the body may arrive compressed, and the Content-Encoding
                // check below decides whether to unwrap it.
                conn.addRequestProperty("Accept-Encoding", "gzip");
                conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                conn.setReadTimeout(READ_TIMEOUT_MS);
                conn.connect();
            } catch (MalformedURLException e) {
                // A malformed address or a failed connect counts as a used attempt and moves on
                // after the next backoff.
                continue;
            } catch (IOException e) {
                if (conn != null) conn.disconnect();
                continue;
            }

            // Stays -1 if reading the status throws, which the HTTP_OK check below treats like any
            // non-200 answer and retries.
            int code = -1;
            try {
                code = conn.getResponseCode();
            } catch (IOException e) {
            }

            if (code != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                continue;
            }

            InputStream inputStream = null;
            byte[] body = null;
            try {
                String encoding = conn.getContentEncoding();
                if (encoding != null && !encoding.equals("")) {
                    // Uses contains rather than equals, so a header value that lists gzip among
                    // other tokens still takes the gzip path.
                    if (encoding.contains("gzip")) {
                        inputStream = openGzipStream(conn.getInputStream());
                    } else {
                        inputStream = conn.getInputStream();
                    }
                } else {
                    inputStream = conn.getInputStream();
                }
                body = DisplayUtils.readStreamToBytes(inputStream);
            } catch (IOException e) {
                // The finally block still closes the stream and disconnects before the next
                // attempt starts.
                continue;
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (MalformedURLException e) {
                    } catch (IOException e) {
                    }
                }
                conn.disconnect();
            }
            // Only a 200 response whose body was read without an IOException reaches here.
            return body;

        }
        // Reached when all three attempts failed.
        return null;
    }

    public AppVersionInfo parseUpgradeInfo(String body) {
        AppVersionInfo result = new AppVersionInfo();
        try {
            JSONObject json = new JSONObject(body);
            // Any failed model entry discards the whole answer as null; a missing or non-array
            // models key throws and also yields null.
            if (parseModels(result, json.getJSONArray("models"))) return null;

            // optString gives an empty string for absent keys, so none of these four fields is
            // required.
            result.packageName = json.optString("productName");
            result.versionCode = json.optString("version");
            result.versionName = json.optString("displayVersion");
            result.releaseNote = json.optString("releaseNote");
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    // Returns true if any model entry could not be parsed.
    private boolean parseModels(AppVersionInfo result, JSONArray models) {
        boolean hasParseError = false;
        int modelsNum = models.length();
        // Every entry writes the same result fields, so later entries overwrite earlier ones field
        // by field; an empty array leaves them untouched and reports no error.
        for (int index = 0; index < modelsNum; index++) {
            JSONObject model = models.optJSONObject(index);
            try {
                result.modelName = model.getString("modelName");
                result.fileName = model.getString("fileName");
                result.md5 = model.getString("md5");
                result.downloadPath = model.getString("path");
                result.apkSize = model.getString("size");
                result.isPatch = model.getString("patch");
            } catch (JSONException e) {
                hasParseError = true;
            }
        }
        return hasParseError;
    }

    // Wraps the stream for gzip decoding unless it is empty or unreadable.
    private InputStream openGzipStream(InputStream inputStream) {
        // Buffering allows mark and reset, so the bytes peeked here can be read again by the
        // decoder.
        BufferedInputStream in = new BufferedInputStream(inputStream);
        in.mark(2);

        byte[] header = new byte[2];
        int result = -1;
        try {
            // A result of -1 means the body is empty, so no gzip wrapper is made and the original
            // stream is returned.
            result = in.read(header);
            in.reset();
        } catch (IOException e) {
            result = -1;
        }
        if (result != -1) {
            try {
                // The GZIPInputStream constructor reads the gzip header; if that throws, the
                // buffered stream is rewound where possible and returned undecoded.
                return new GZIPInputStream(in);
            } catch (IOException e) {
                try {
                    in.reset();
                } catch (IOException ignored) {
                }
                return in;
            }
        }
        return inputStream;
    }

    private int retryDelay(int retries) {
        // The delay grows linearly, not exponentially: attempt 1 waits 5000 ms and attempt 2 waits
        // 10000 ms.
        return retries * RETRY_BACKOFF_MS;
    }
}
