/*
 * Stand-in for the GDT ad SDK's native ad listener (an SDK no registry serves).
 */
package com.qq.e.ads.c;

import java.util.List;

public interface e {
    void a(f ad);

    void l(List ads);

    void dS(int errorCode);
}
