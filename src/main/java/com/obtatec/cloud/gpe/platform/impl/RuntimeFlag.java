/*
 * Server environment that selects which config URL and server IPs are used.
 */
package com.obtatec.cloud.gpe.platform.impl;

public enum RuntimeFlag {

    PRODUCT,
    TEST,
    DEVELOP
}
