/*
 * Where the engine connects: the push server the setting quarivan.server.push names
 * (http://host:port, set by a local server), else one of the configuration's servers, picked at
 * random, on the default port; with the engine's reply timeout and resend count.
 */
package com.obtatec.cloud.gpe.platform.impl;

import com.obtatec.cloud.gpe.core.PlatformInfoProvider;
import com.obtatec.cloud.gpe.core.common.ServerConfigSource;
import com.obtatec.cloud.gpe.core.common.bean.ConnectionConfig;
import com.obtatec.cloud.gpe.core.common.bean.ServerAddress;

import java.net.URI;
import java.util.Random;

public class ServerInfoProvider implements PlatformInfoProvider {

    static final String SETTING = "quarivan.server.push";
    private static final int TIMEOUT_MS = 10000;
    private static final int RETRY_COUNT = 1;

    private final ServerConfigSource mSource;
    private final Random mRandom = new Random();

    public ServerInfoProvider(ServerConfigSource source) {
        mSource = source;
    }

    @Override
    public ConnectionConfig getPlatformInfo() {
        final ServerAddress address;
        String server = System.getProperty(SETTING);
        if (server != null) {
            URI uri = URI.create(server);
            address = new ServerAddress(uri.getHost(), uri.getPort() < 0 ? ServerAddress.DEFAULT_PORT : uri.getPort());
        } else {
            String[] servers = mSource.getServerList();
            address = new ServerAddress(servers[mRandom.nextInt(servers.length)]);
        }
        return new ConnectionConfig() {
            @Override
            public int getTimeout() {
                return TIMEOUT_MS;
            }

            @Override
            public int getRetryCount() {
                return RETRY_COUNT;
            }

            @Override
            public ServerAddress getAddress() {
                return address;
            }
        };
    }
}
