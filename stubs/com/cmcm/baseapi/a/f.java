/*
 * Stand-in for the cmcm ad SDK's native ad listener (an SDK no registry serves).
 */
package com.cmcm.baseapi.a;

public interface f {
    void c(a_2 ad);

    void ef(int errorCode);

    void sT();
}
