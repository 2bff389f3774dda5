package com.obtatec.cloud.gpe.core;

import org.jivesoftware.smack.packet.Packet;

/**
 * A packet call-back bean, used as a search condition of packet.
 */
public interface PacketListener {

    /**
     * Checks the the action id and error code
     * whether it is we want.
     *
     * @param actionId the packet action id
     * @param errorCode the packet error code
     * @return true if is we want
     */
    boolean matches(String actionId, int errorCode);

    /**
     * The callback of every packet be accepted.
     *
     * @param packet the packet
     */
    void onPacket(Packet packet);
}
