package com.taobao.munion.net;

/**
 * 请求结果回调
 *
 */
public interface ResponseListener {
    /**
     * 请求回调
     *
     * @param response
     */
    void onResult(Response response);
    
    /**
     * 请求进行中回调
     * @param url;
     * @param current
     * @param total
     */
    public void onProgress(String url, int current, int total);
}
