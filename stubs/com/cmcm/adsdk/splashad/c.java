/*
 * Stand-in for the cmcm ad SDK's splash ad listener (an SDK no registry serves).
 */
package com.cmcm.adsdk.splashad;

public interface c {
    void co(String arg0);

    void cp(String arg0);

    void cq(String arg0);

    void sE();

    void sF();
}
