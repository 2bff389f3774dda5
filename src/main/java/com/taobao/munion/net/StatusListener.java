/*
 * Holds retry and error counters, both starting at zero, and status hooks whose bodies do nothing.
 */
package com.taobao.munion.net;

class StatusListener {
    int retryCount;
    int errorCount;
    final RequestManager manager;

     StatusListener(RequestManager requestmanager) {
        manager = requestmanager;
        retryCount = 0;
        errorCount = 0;
    }

    void onStatus(int i, int j, int k) {
    }

    void onStatusMessage(int i, String s, int j) {
    }

}
