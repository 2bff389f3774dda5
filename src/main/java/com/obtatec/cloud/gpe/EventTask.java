/*
 * Hands one event to the engine's dispatcher; events that come before the engine is built, or
 * after it failed, are dropped.
 */
package com.obtatec.cloud.gpe;

import com.obtatec.cloud.gpe.core.Event;
import com.obtatec.cloud.gpe.utils.PushLogger;

class EventTask implements Runnable {

    final PushService service;

    final Event event;

    EventTask(PushService service, Event event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public void run() {
        if (service.scheduler == null) {
            PushLogger.w(PushService.TAG, "No dispatcher, dropped: " + event);
            return;
        }
        service.scheduler.onEvent(event);
    }
}
