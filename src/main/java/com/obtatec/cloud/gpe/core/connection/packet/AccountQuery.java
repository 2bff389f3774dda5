/*
 * Asks the server for the device's account under its key (the IMEI, and on an app's own engine
 * the app too); the reply carries the username, the password and the device's resource number.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

public class AccountQuery extends GpeIq {

    public AccountQuery() {
        super("account", "urn:obtatec:push:account", Type.GET);
    }

    public void setImei(String key) {
        set("imei", key);
    }

    public String getUsername() {
        return get("username");
    }

    public String getPassword() {
        return get("password");
    }

    public String getResource() {
        return get("resource");
    }
}
