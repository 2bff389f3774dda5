/*
 * Registers an app: sent with the app's package and its old rid, if any; the reply carries the
 * package and the rid the server holds for it.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

public class PackageRegistrationIq extends GpeIq {

    public PackageRegistrationIq() {
        super("register", "urn:obtatec:push:register", Type.SET);
    }

    public void setPackageName(String packageName) {
        set("package", packageName);
    }

    public String getPackageName() {
        return get("package");
    }

    public void setRid(String rid) {
        set("rid", rid);
    }

    public String getRid() {
        return get("rid");
    }
}
