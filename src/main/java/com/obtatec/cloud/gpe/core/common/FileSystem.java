/*
 * The engine's clock.
 */
package com.obtatec.cloud.gpe.core.common;

public interface FileSystem {

    long currentTimeMillis();
}
