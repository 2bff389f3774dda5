/*
 * The three connection states; NoConnectionChecker acts only on NO_CONNECTION.
 */
package com.obtatec.cloud.gpe.core;

/**
 * Indicate current connection state.
 */
public enum Connection$State {
    NO_CONNECTION, CONNECTING, CONNECTED;
}
