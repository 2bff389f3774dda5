/*
 * Stand-in for Sina Weibo's base response (an SDK no registry serves).
 */
package com.sina.weibo.sdk.api.a;

public class o {
}
