/*
 * No-op MessageHandler behind MessageHandler.DEFAULT; it traces the call and drops the message.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.core.common.bean.Message;
import com.obtatec.cloud.gpe.utils.Logger;

/**
 * The empty message handler implement.
 */
public class MessageHandlerAdapter implements MessageHandler {

    /**
     * Declares no MessageException, so it never reports a failure.
     */
    @Override
    public void handleMessage(Message action) {
    	Logger.traceCall();
    }
}
