/*
 * Stand-in for the cmcm ad SDK's impression listener (an SDK no registry serves).
 */
package com.cmcm.adsdk.base;

public interface AdInteractionListener {
    void onImpression();
}
