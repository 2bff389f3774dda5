/*
 * Callback object that HeartBeatManager passes to the connection; for each packet the server
 * sends (Smack's processPacket, and c alike) it asks the manager to schedule the next heartbeat
 * one interval from now.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

class HeartBeatListener implements PacketListener {

    final HeartBeatManager heartBeatManager;

    HeartBeatListener(HeartBeatManager heartBeatManager) {
        this.heartBeatManager = heartBeatManager;
    }

    @Override
    public void processPacket(Packet packet) {
        heartBeatManager.scheduleNextHeartBeat();
    }

    public void c(Packet packet) {
        heartBeatManager.scheduleNextHeartBeat();
    }

}
