/*
 * Wraps the Apache HttpClient for one-shot requests. execute builds a fresh client and runs the
 * request, passing a 200 response to onResponse and anything else to onFailure. In every case it
 * then aborts the request and shuts the client down. Because of that teardown, the callback must
 * read the body inside onResponse, typically through getContentStream and readStream, which unwrap
 * gzip and drain the stream into a byte array.
 */
package com.zaltavia.statistics.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import com.zaltavia.statistics.upload.callback.HttpResponseCallback;
import com.zaltavia.statistics.crash.SendException;

public class HttpUtil {

    public static void abortRequest(HttpRequestBase httpRequestBase) {
        if (!Utils.isNull(httpRequestBase) && !httpRequestBase.isAborted()) {
            httpRequestBase.abort();
        }
    }

    public static void execute(HttpRequestBase httpRequest,HttpResponseCallback callback) {
        DefaultHttpClient httpClient = createHttpClient();

        try {
            HttpResponse response = httpClient.execute(httpRequest);
            // A null response maps to -1, which isSuccessStatus rejects.
            int statusCode = getStatusCode2(response);
            if (isSuccessStatus(statusCode)) {
                callback.onResponse(response);
                // Returning here still runs the finally block, so the connection is torn down only
                // after onResponse has finished.
                return;
            }
            callback.onFailure(new SendException("httpStatusCode is wrong " + statusCode));
        } catch (Exception ex) {
            // Network errors and exceptions thrown by onResponse itself both arrive here, so a
            // callback whose onResponse throws also receives onFailure.
            callback.onFailure(ex);
        } finally {
            HttpUtil.abortRequest(httpRequest);
            HttpUtil.shutdownClient(httpClient);
        }

    }

    public static void shutdownClient(DefaultHttpClient httpClient) {
        if (!Utils.isNull(httpClient)) {
            ClientConnectionManager connectionManager = httpClient.getConnectionManager();
            connectionManager.shutdown();
        }
    }

    public static boolean isSuccessStatus(int statusCode) {
        // Only exactly 200 counts as success; other 2xx codes such as 204 go to onFailure.
        return statusCode == 200;
    }

    private static boolean isGzipEncoded(HttpEntity httpEntity) {
        Header contentEncoding = httpEntity.getContentEncoding();
        if (contentEncoding != null) {
            String value = contentEncoding.getValue();
            // Lowercasing makes the check case-insensitive, and indexOf matches any value
            // containing gzip, for example GZIP or x-gzip.
            value = value.toLowerCase(Locale.CHINESE);
            return value.indexOf("gzip") != -1;
        }
        return false;
    }

    public static DefaultHttpClient createHttpClient() {
        // The user agent is rebuilt from Utils' system info each time a client is created.
        String ua = Utils.buildUserAgent(Utils.getSystemInfo());
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpParams httpParams = new BasicHttpParams();
        // Stale-connection checks are off and redirects are not followed. The connect timeout is
        // 10 seconds, the read timeout 15 seconds, and the socket buffer 2048 bytes.
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 15000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 2048);
        HttpClientParams.setRedirecting(httpParams, false);
        HttpProtocolParams.setUserAgent(httpParams, ua);
        return new DefaultHttpClient(httpParams);
    }

    // IOExceptions are rethrown without being declared
    public static InputStream getContentStream(HttpResponse response) {
        try {
            int statusCode = getStatusCode2(response);
            // A non-200 status or a missing entity is reported as an IOException, which escapes
            // without a throws clause through sneakyThrow.
            if (!HttpUtil.isSuccessStatus(statusCode))
                throw new IOException("error httpStatusCode = " + statusCode);

            HttpEntity httpEntity = response.getEntity();
            if (httpEntity == null)
                throw new IOException("httpEntity is null");

            InputStream inputStream = httpEntity.getContent();
            if (!isGzipEncoded(httpEntity)) {
                return inputStream;
            }

            // Gzip bodies are decompressed on the fly behind a buffer; any other body is returned
            // as the raw entity stream.
            return new BufferedInputStream(new GZIPInputStream(inputStream));
        } catch (Throwable throwable) {
            // Every throwable, checked or not, is rethrown unchanged; the RuntimeException return
            // type only lets the call site be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static int getStatusCode2(HttpResponse response) {
        return response == null ? -1 : response.getStatusLine().getStatusCode();
    }

    public static String getStatusText(HttpResponse response) {
        // Reads a header literally named status and returns an empty string when it is absent;
        // this is separate from the status line's code.
        Header header = response.getFirstHeader("status");
        return header == null ? "" : header.getValue();
    }

    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int value;
            // Reads one byte per call, so every byte is a separate read on the given stream.
            while ((value = inputStream.read()) != -1) {
                byteArrayOutputStream.write(value);
            }
            byteArrayOutputStream.flush();

            return byteArrayOutputStream.toByteArray();
        } finally {
            // Both streams are closed even when reading fails, so this call consumes and closes
            // the caller's input stream.
            Utils.closeQuietly(inputStream, byteArrayOutputStream);
        }
    }

}
