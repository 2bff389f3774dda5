/*
 * Pairs a listener with its response so MessagePoster can carry both to
 * RequestManager.handleMessage.
 */
package com.taobao.munion.net;

class CallbackMessage {
    public ResponseListener listener;
    public Response response;
    final RequestManager manager;



    CallbackMessage(RequestManager requestmanager) {
        manager = requestmanager;
    }
}
