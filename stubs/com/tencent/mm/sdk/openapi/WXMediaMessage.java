/*
 * Stand-in for WeChat's media message (an SDK no registry serves).
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public Object mediaObject;
    public byte[] thumbData;
}
