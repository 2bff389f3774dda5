package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.core.common.bean.Message;

/**
 * Handles messages received by a connection.
 */
public interface MessageHandler {
    /**
     * Default message handler.
     */
    MessageHandler DEFAULT = new MessageHandlerAdapter();

    /**
     * Handles the action command from other application.
     *
     * @param action the action command
     * @throws MessageException if action cannot be handled.
     */
    void handleMessage(Message action) throws MessageException;
}
