/*
 * Stand-in for the cmcm ad SDK's ad click listener (an SDK no registry serves).
 */
package com.cmcm.baseapi.a;

public interface b {
    boolean h(a_2 ad);
}
