/*
 * Read-only contract for connection settings: a timeout, a retry count and a server address.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public interface ConnectionConfig {

    public int getTimeout();

    public int getRetryCount();

    public ServerAddress getAddress();
}
