/*
 * Stand-in for the torrobex ad SDK's native ad (an SDK no registry serves): only its full-screen mode type.
 */
package com.torrobex.sdk;

public class NativeAd {

    public enum FullScreenMode {
        NONE, FULL_SCREEN
    }
}
