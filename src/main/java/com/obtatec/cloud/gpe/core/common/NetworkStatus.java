/*
 * Whether the device has a network connection now.
 */
package com.obtatec.cloud.gpe.core.common;

public interface NetworkStatus {

    boolean isConnected();
}
