/*
 * Stand-in for Tencent Weibo's sign-in token (an SDK no registry serves).
 */
package com.tencent.weibo.sdk.android.component.sso;

public class c {
    public String a;
    public long b;
    public String d;
}
