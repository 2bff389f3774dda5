/*
 * Callback object that HeartBeatManager passes to the connection; both of its callbacks ignore the
 * packet and ask the manager to schedule the next heartbeat one interval from now.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import org.jivesoftware.smack.af;
import org.jivesoftware.smack.packet.k;

class HeartBeatListener implements af {

    final HeartBeatManager heartBeatManager;

    HeartBeatListener(HeartBeatManager heartBeatManager) {
        this.heartBeatManager = heartBeatManager;
    }

    @Override
    public void b(k packet) {
        heartBeatManager.scheduleNextHeartBeat();
    }

    @Override
    public void c(k packet) {
        heartBeatManager.scheduleNextHeartBeat();
    }

}
