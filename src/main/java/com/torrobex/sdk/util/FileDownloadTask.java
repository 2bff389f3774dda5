/*
 * Downloads one URL into a file on the AsyncFetcher thread with Apache HttpClient and reports the
 * outcome through FetchCallback. A 200 response writes the body to the file and calls onSuccess
 * with null, since there is no JSON to pass. Any other status goes to onFailure unchanged, a
 * missing URL or file reports 400, and an exception reports 500. The output stream and the
 * client's connection manager are released in the finally block.
 */
package com.torrobex.sdk.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class FileDownloadTask implements Runnable {
    final public String url;
    final public File file;
    final public FetchCallback callback;
    final private AsyncFetcher asyncFetcher;

    public FileDownloadTask(AsyncFetcher fetcher, String urlBase, File file, FetchCallback callback) {
        this.asyncFetcher = fetcher;
        this.url = urlBase;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BufferedOutputStream bos = null;
        HttpClient client = null;
        try {
            if (this.url != null && this.file != null) {
                client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet();
                httpGet.setURI(new URI(this.url));
                HttpResponse response = client.execute(httpGet);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    // Any earlier file at this path is removed before the new body is written.
                    if (this.file.exists()) {
                        this.file.delete();
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(this.file.getAbsolutePath()));
                    response.getEntity().writeTo(bos);
                    // Flushing pushes the buffered bytes to the file before success is reported,
                    // because close happens only later in the finally block.
                    bos.flush();

                    if (this.callback != null) {
                        this.callback.onSuccess(null);
                    }
                } else if (this.callback != null) {
                    this.callback.onFailure(response.getStatusLine().getStatusCode());
                }
            } else if (this.callback != null) {
                this.callback.onFailure(HttpStatus.SC_BAD_REQUEST);
            }
        } catch(Exception e) {
            Logger.error(e);
            if (this.callback != null) {
                this.callback.onFailure(HttpStatus.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }
}
