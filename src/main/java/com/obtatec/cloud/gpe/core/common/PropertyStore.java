/*
 * The engine's property component; PushService builds it and AppContext hands it out, but no
 * caller reads anything from it.
 */
package com.obtatec.cloud.gpe.core.common;

public interface PropertyStore {
}
