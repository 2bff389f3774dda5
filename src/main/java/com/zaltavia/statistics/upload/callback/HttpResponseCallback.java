package com.zaltavia.statistics.upload.callback;

import org.apache.http.HttpResponse;

public interface HttpResponseCallback {
    void onResponse(HttpResponse response);

    void onFailure(Exception ex);
}
