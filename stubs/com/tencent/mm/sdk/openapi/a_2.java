/*
 * Stand-in for WeChat's send-message request (an SDK no registry serves).
 */
package com.tencent.mm.sdk.openapi;

public class a_2 {
    public WXMediaMessage c;
    public int d;
    public String e;
}
