/*
 * Stand-in for Tencent Weibo's HTTP callback (an SDK no registry serves).
 */
package com.tencent.weibo.sdk.android.b;

public interface g {
    void onResult(Object result);
}
