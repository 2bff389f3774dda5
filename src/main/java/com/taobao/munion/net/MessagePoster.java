/*
 * Runnable that forwards a CallbackMessage to RequestManager's main-looper handler, so the
 * listener is called on the main thread whatever thread runs this.
 */
package com.taobao.munion.net;

import android.os.Message;

class MessagePoster implements Runnable {

    private CallbackMessage message;
    final RequestManager manager;

    public MessagePoster(RequestManager requestmanager, CallbackMessage callbackmessage) {
        manager = requestmanager;
        message = callbackmessage;
    }

    public void run() {
        Message msg = Message.obtain();
        msg.obj = message;
        manager.handler.sendMessage(msg);
    }
}
