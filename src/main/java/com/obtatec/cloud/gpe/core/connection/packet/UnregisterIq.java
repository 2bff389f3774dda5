/*
 * Cancels a registration id.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

public class UnregisterIq extends GpeIq {

    public UnregisterIq() {
        super("unregister", "urn:obtatec:push:register", Type.SET);
    }

    public void setRid(String rid) {
        set("rid", rid);
    }
}
