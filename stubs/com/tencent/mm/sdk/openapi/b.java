/*
 * Stand-in for WeChat's API (an SDK no registry serves): the app is not registered and no message is sent, so both
 * calls answer false.
 */
package com.tencent.mm.sdk.openapi;

public class b {

    public boolean a(String appId) {
        return false;
    }

    public boolean a(a_2 request) {
        return false;
    }
}
