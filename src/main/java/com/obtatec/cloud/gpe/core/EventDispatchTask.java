/*
 * Handles one system event on the work thread. A delay-message alarm or a network change first
 * delivers the stored messages that are now due; any event wakes the connection when it is down
 * and may connect; then the connection and the operation queue each take the event.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.utils.Logger;

class EventDispatchTask implements Runnable {

    final MessageScheduler scheduler;

    final Event event;

    EventDispatchTask(MessageScheduler scheduler, Event event) {
        this.scheduler = scheduler;
        this.event = event;
    }

    @Override
    public void run() {
        Logger.d(MessageScheduler.TAG, "Event: " + event);
        Event.Type type = event.getType();
        if (type == Event.Type.DELAY_MESSAGE || type == Event.Type.CONNECTIVITY_CHANGE) {
            scheduler.handleDelayMessages();
        }
        if (scheduler.connection.getState() == Connection.State.NO_CONNECTION && scheduler.connection.canConnect()) {
            scheduler.connect();
        }
        scheduler.connection.receive(event);
        scheduler.operationQueue.receive(event);
    }
}
