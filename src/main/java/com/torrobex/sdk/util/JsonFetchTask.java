package com.torrobex.sdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

final class JsonFetchTask implements Runnable {
    final public String url;
    final public FetchCallback callback;
    final private AsyncFetcher asyncFetcher;

    public JsonFetchTask(AsyncFetcher fetcher, String urlBase, String extras, FetchCallback callback) {
        this.asyncFetcher = fetcher;
        this.url = urlBase + (extras == null ? "" : extras);
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpURLConnection conn                     = null;
        MultiMemberGzipInputStream requestStream   = null;
        BufferedReader reader                      = null;
        JSONObject json                            = null;
        // Stays -1 when the request fails before a response code is read, so onFailure(-1) means
        // no HTTP status was received.
        int status                                 = -1;
        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(60000);
            conn.setRequestMethod("GET");
            // Redirects aren't followed, so a 3xx answer reaches onFailure with that status.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestProperty("Accept", "application/json");
            conn.addRequestProperty("Accept-Encoding", "gzip");
            conn.connect();
            status = conn.getResponseCode();

            if (status == HttpURLConnection.HTTP_OK) {
                String content_encoding = conn.getContentEncoding();
                StringBuilder buffer = new StringBuilder();
                // gzip is matched case-insensitively in Content-Encoding. Such bodies go through
                // MultiMemberGzipInputStream, so every concatenated gzip member is read.
                if (content_encoding != null && content_encoding.toLowerCase().indexOf("gzip") != -1) {
                    requestStream = new MultiMemberGzipInputStream(conn.getInputStream());
                    reader = new BufferedReader(new InputStreamReader(requestStream, "UTF-8"));
                } else {
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                }

                String line = null;
                // Lines are joined without separators, which the parse tolerates because JSON
                // newlines are only whitespace between tokens.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                json = new JSONObject(buffer.toString());
            }
        } catch (Exception e) {
            // the failure is reported to the callback below
        } finally {
            if (requestStream != null) {
                try {
                    requestStream.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            if (status == HttpURLConnection.HTTP_OK && json != null) {
                this.callback.onSuccess(json);
            } else {
                this.callback.onFailure(status);
            }
        }
    }
}
