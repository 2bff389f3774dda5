/*
 * Where the push servers are: the built-in server list, a local server configuration file, and
 * the configuration server's answer to a request.
 */
package com.obtatec.cloud.gpe.core.common;

import java.util.Map;

public interface ServerConfigSource {

    String[] getServerList();

    byte[] getRawConfig();

    byte[] requestConfig(Map params);
}
