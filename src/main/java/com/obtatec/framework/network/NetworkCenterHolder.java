/*
 * Constructs the NetworkCenter singleton, which registers its connectivity receiver, when INSTANCE
 * is first read.
 */
package com.obtatec.framework.network;

/**
 * Holder class for NetworkCenter singleton initialization.
 */
class NetworkCenterHolder {
    static final NetworkCenter INSTANCE = new NetworkCenter();

    private NetworkCenterHolder() {
        // Prevent instantiation
    }
}
