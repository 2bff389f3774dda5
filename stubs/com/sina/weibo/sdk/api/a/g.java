/*
 * Stand-in for Sina Weibo's response handler (an SDK no registry serves).
 */
package com.sina.weibo.sdk.api.a;

public interface g {
    void onResponse(o response);
}
