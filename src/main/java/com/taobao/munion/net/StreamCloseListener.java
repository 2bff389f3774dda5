/*
 * Wraps a download listener so the output stream is flushed and closed when any result arrives,
 * before the wrapped listener is told; progress passes straight through.
 */
package com.taobao.munion.net;

import java.io.IOException;
import java.io.OutputStream;

class StreamCloseListener implements ResponseListener {

    OutputStream outputStream;
    ResponseListener listener;
    final RequestManager requestManager;

    StreamCloseListener(RequestManager requestManager, ResponseListener listener, OutputStream outputStream) {
        this.requestManager = requestManager;
        this.listener = listener;
        this.outputStream = outputStream;
    }
  

    public void onProgress(String url, int progress, int totalSize) {
        if (listener != null) {
            listener.onProgress(url, progress, totalSize);
        }
    }

    public void onResult(Response response) {
        final int statusCode = response.statusCode;
        if (statusCode == 416) {
            // 416, the HTTP status for an unsatisfiable range, is reported as a bodiless 200
            // success.
            response = new Response(200, "success", null);
        }
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Close is tried separately, so it still runs when flush throws.
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onResult(response);
        }
    }
}
