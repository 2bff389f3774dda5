/*
 * Stand-in for the cmcm ad SDK's ad data (an SDK no registry serves).
 */
package com.cmcm.baseapi.ads;

public interface AdData {
}
