/*
 * Hears every packet the server sends: the connection stands, so the reconnect back-off starts
 * over (resetBackoffTask).
 */
package com.obtatec.cloud.gpe.core;

import org.jivesoftware.smack.packet.Packet;

class BackoffResetListener implements org.jivesoftware.smack.PacketListener {

    final MessageScheduler scheduler;

    BackoffResetListener(MessageScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void processPacket(Packet packet) {
        scheduler.platform.getScheduler().runOnWorkThread(scheduler.resetBackoffTask);
    }
}
