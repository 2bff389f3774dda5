package com.obtatec.cloud.gpe.core;

/**
 * The async event interface.
 */
public interface EventSink {
    /**
     * Receive the event and process it.
     *
     * @param event the event object   
     */
    void receive(Event event);
}
