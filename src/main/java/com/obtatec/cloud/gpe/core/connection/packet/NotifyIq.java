/*
 * Reports the outcome of a message or an operation to the server under its action id (aid); the
 * server's reply echoes the aid.
 */
package com.obtatec.cloud.gpe.core.connection.packet;

public class NotifyIq extends GpeIq {

    public NotifyIq() {
        super("notify", "urn:obtatec:push:notify", Type.SET);
    }

    public void setAid(String aid) {
        set("aid", aid);
    }

    public String getAid() {
        return get("aid");
    }

    /** The operation's type (its condition). */
    public void setType(String type) {
        set("type", type);
    }

    /** The operation's answers. */
    public void setEffect(String effect) {
        set("effect", effect);
    }

    public void setIncludeError(boolean includeError) {
        set("error", includeError);
    }

    public void setErrorCode(int errorCode) {
        set("code", errorCode);
    }

    public void setErrorMsg(String errorMsg) {
        set("msg", errorMsg);
    }
}
