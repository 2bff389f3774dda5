/*
 * Wraps a caller's listener so that a successful response is parsed once, cached in MemoryCache
 * under the options key and handed on in parsed form; progress passes straight through.
 */
package com.taobao.munion.net;

@SuppressWarnings("rawtypes")
class CacheWritingListener implements ResponseListener {
    ResponseParser request;
    RequestOptions config;
    ResponseListener listener;
    final RequestManager manager;

    CacheWritingListener(RequestManager requestmanager, ResponseListener responseListener, ResponseParser responseParser, RequestOptions requestConfig) {
        manager = requestmanager;
        listener = responseListener;
        request = responseParser;
        config = requestConfig;
    }

    public void onProgress(String url, int current, int total) {
        if (listener != null) {
            listener.onProgress(url, current, total);
        }
    }

    public void onResult(Response response) {
        if (response.isSuccess() && request != null) {
            Response parsed = (Response) request.parse(response.body);
            if (parsed != null) {
                int maxAge = config.maxAge;
                // The cache lifetime is the smaller of the two ages: an options maxAge of 3600 and
                // the response's default of 2592000 give 3600.
                if (response.maxAge < maxAge) {
                    maxAge = response.maxAge;
                }
                MemoryCache.getInstance().put(config.getKey(),
                        parsed,
                        config.getReadTimeout(), config.getConnectTimeout(), maxAge);

            }
            response.body = null;
            // The listener then receives the parsed object, which is null when parsing fails;
            // failed responses reach it unchanged.
            response = parsed;
        }

        if (listener != null) {
            listener.onResult(response);
        }
    }
}
