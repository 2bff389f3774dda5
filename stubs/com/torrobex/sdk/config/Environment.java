/*
 * Stand-in for the torrobex ad SDK's server environments (an SDK no registry serves), in the order of
 * DebugConfig's server URLs.
 */
package com.torrobex.sdk.config;

public final class Environment {
    public static final int DEV_GLOBAL = 1;
    public static final int PROD_GLOBAL = 2;
    public static final int DEV_CHINA = 3;
    public static final int PROD_CHINA = 4;
}
