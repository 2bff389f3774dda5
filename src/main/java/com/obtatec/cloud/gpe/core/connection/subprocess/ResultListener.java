/*
 * Watches every packet the server sends while ConnectionLogin logs in, and logs the error ones,
 * which tell why a login is refused.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.utils.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Packet;

class ResultListener implements PacketListener {

    final ConnectionLogin login;

    final XMPPConnection connection;

    ResultListener(ConnectionLogin login, XMPPConnection connection) {
        this.login = login;
        this.connection = connection;
    }

    @Override
    public void processPacket(Packet packet) {
        if (packet.getError() != null) {
            Logger.w(ConnectionLogin.TAG, "login error from " + connection.getHost() + ": " + packet.getError());
        }
    }
}
