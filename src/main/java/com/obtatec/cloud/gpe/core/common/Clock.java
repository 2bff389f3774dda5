/*
 * The engine's clock.
 */
package com.obtatec.cloud.gpe.core.common;

public interface Clock {

    long currentTimeMillis();
}
