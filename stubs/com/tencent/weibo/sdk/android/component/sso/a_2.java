/*
 * Stand-in for Tencent Weibo's sign-in listener (an SDK no registry serves).
 */
package com.tencent.weibo.sdk.android.component.sso;

public interface a_2 {
    void a();

    void a(int result, String resultStr);

    void a(String resultStr, c token);

    void b();
}
