/*
 * Immutable host, port, type and timestamp for a server endpoint. The shorter constructors chain
 * into the four-argument one, filling in port 5222, TYPE_DEFAULT and the current time.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import com.obtatec.cloud.gpe.core.common.util.TextChecks;

public class ServerAddress {
    public static final int DEFAULT_PORT = 5222;
    public static final int TYPE_DEFAULT = 1;
    /**
     * TYPE_PRIMARY is the same value as TYPE_DEFAULT, so both are 1 and cannot be told apart.
     */
    public static final int TYPE_PRIMARY = TYPE_DEFAULT;
    public static final int TYPE_SECONDARY = 2;
    private final String host;
    private final int port;
    private final int type;
    private final long mTimestamp;
    private static final String SEPARATOR = ":";

    public ServerAddress(String ip) {
        this(ip, DEFAULT_PORT);
    }

    public ServerAddress(String ip, int port) {
        this(ip, port, TYPE_DEFAULT, System.currentTimeMillis());
    }

    public ServerAddress(String ip, int port, int type, long timestamp) {
        // A null or zero-length host throws IllegalArgumentException; port, type and timestamp are
        // stored unchecked.
        if (TextChecks.isEmpty(ip)) {
            throw new IllegalArgumentException("Ip is empty.");
        }
        this.host = ip;
        this.port = port;
        this.type = type;
        mTimestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        // Example: host "h" with the defaults prints "h:5222:1:" followed by the creation time in
        // milliseconds.
        return host + SEPARATOR + port + SEPARATOR + type + SEPARATOR
                + mTimestamp;
    }

}
