/*
 * The keep-alive the server answers.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

public class HeartBeatPacket extends GpeIq {

    public HeartBeatPacket() {
        super("heartbeat", "urn:obtatec:push:heartbeat", Type.GET);
    }
}
