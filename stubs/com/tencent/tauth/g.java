/*
 * Stand-in for Tencent QQ's UI listener (an SDK no registry serves).
 */
package com.tencent.tauth;

public interface g {
    void a();

    void a(k error);

    void a(Object result);
}
