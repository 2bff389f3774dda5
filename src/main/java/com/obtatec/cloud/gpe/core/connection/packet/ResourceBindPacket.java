/*
 * Tells the server, after login, which device resource this connection serves and for which app.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

import com.obtatec.cloud.gpe.core.common.AppContext;

public class ResourceBindPacket extends GpeIq {

    public ResourceBindPacket(AppContext platform, long resource) {
        super("bind", "urn:obtatec:push:bind", Type.SET);
        set("resource", resource);
        set("brand", platform.getDeviceInfo().getBrand());
    }
}
