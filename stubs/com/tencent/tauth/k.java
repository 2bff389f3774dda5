/*
 * Stand-in for Tencent QQ's UI error (an SDK no registry serves).
 */
package com.tencent.tauth;

public class k {
    public final int a;
    public final String b;

    public k(int code, String message) {
        a = code;
        b = message;
    }
}
