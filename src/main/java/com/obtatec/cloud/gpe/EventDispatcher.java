/*
 * Hands an event from the service's components to the engine on its work thread, as
 * onStartCommand does for the intents.
 */
package com.obtatec.cloud.gpe;

import com.obtatec.cloud.gpe.core.Event;
import com.obtatec.cloud.gpe.core.EventSink;

class EventDispatcher implements EventSink {

    final PushService service;

    EventDispatcher(PushService service) {
        this.service = service;
    }

    @Override
    public void receive(Event event) {
        service.threadHolder.runOnWorkThread(new EventTask(service, event));
    }
}
