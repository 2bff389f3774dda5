/*
 * Resolves the configuration server's host off the caller's thread, hands the addresses (none on
 * failure) to the ConfigImpl and wakes the caller waiting on its lock.
 */
package com.obtatec.cloud.gpe.platform.impl;

import com.obtatec.cloud.gpe.utils.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostResolver implements Runnable {

    final ConfigImpl config;

    final String host;

    HostResolver(ConfigImpl config, String host) {
        this.config = config;
        this.host = host;
    }

    @Override
    public void run() {
        InetAddress[] found = null;
        try {
            found = InetAddress.getAllByName(host);
        } catch (UnknownHostException e) {
            Logger.logError(e);
        }
        synchronized (ConfigImpl.addressLock) {
            config.addresses = found;
            config.dnsThreadRunning = false;
            ConfigImpl.addressLock.notifyAll();
        }
    }
}
