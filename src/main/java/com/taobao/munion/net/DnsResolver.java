/*
 * Starts background DNS lookups for host names and records which hosts have resolved, using three
 * static structures that each lock their own monitor. prefetch skips a host already in
 * resolvedCache or pendingHosts, marks it pending, and passes a FutureTask wrapping DnsLookupTask,
 * on a new thread, to OneShotTask. resolveHost does the blocking lookup, adds timing and outcome
 * counts to stats, caches a non-empty address, and always clears the pending mark.
 */
package com.taobao.munion.net;

import com.taobao.munion.executor.OneShotTask;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;

class DnsResolver {

    private static final boolean ENABLED = true;

    /**
     * Lookup timing and outcome counters; every update in this class locks on this object.
     */
    static DnsStats stats =
        new DnsStats();

    private static HashMap resolvedCache =
        new HashMap();

    /**
     * Hosts whose lookup has started but not finished, used as a set with the host as both key and
     * value.
     */
    private static HashMap pendingHosts =
        new HashMap();

    /**
     * Each clear locks its own map, so clearing pendingHosts is serialized with prefetch's
     * lock on pendingHosts.
     */
    public static void clearCache() {
        synchronized (resolvedCache) {
            resolvedCache.clear();
        }
        synchronized (pendingHosts) {
            pendingHosts.clear();
        }
    }

    public static void prefetch(String host) {
        // Null or empty host names are ignored.
        if (host == null || host.length() <= 0) {
            return;
        }

        synchronized (resolvedCache) {
            if (resolvedCache.containsKey(host)) {
                return;
            }
        }

        // Check and insert share one lock, so two threads prefetching the same host cannot both
        // start a lookup.
        synchronized (pendingHosts) {
            if (pendingHosts.containsKey(host)) {
                return;
            }
            pendingHosts.put(host, host);
        }

        // prefetch returns without waiting, and the FutureTask result is never read here.
        FutureTask ftask =
            new FutureTask(new DnsLookupTask(host));

        Thread dnsThread = new Thread(ftask);

        OneShotTask oneshot =
            new OneShotTask(dnsThread, 3);
        oneshot.start();
    }

    public static void prefetchAll(List hosts) {
        int i;
        // hosts must not be null, and each element must be a String or the cast throws.
        int length = hosts.size();
        for (i = 0; i < length; i++) {
            prefetch((String) hosts.get(i));
        }
    }

    public static void evict(String host) {
        if (host == null || host.length() <= 0) {
            return;
        }

        synchronized (resolvedCache) {
            resolvedCache.remove(host);
        }
    }

    /**
     * The cache argument is ignored and the host comes back unchanged.
     */
    public static String withCacheKey(String host, long cache) {
        return host;
    }

    static String resolveHost(String host) {
        // An empty string means no address; it is returned on any failure and is never cached.
        String addr = "";

        try {
            long time = System.nanoTime();
            InetAddress ia =
                InetAddress.getByName(host);
            if (ia != null) {
                addr = ia.getHostAddress();

                synchronized (stats) {
                    // Nanoseconds become whole milliseconds by integer division, so a 2.7 ms
                    // lookup adds 2.
                    stats.totalTimeMs =
                        stats.totalTimeMs
                                + (System.nanoTime() - time)
                                / 1000000;
                    stats.successes++;
                }
            }

        } catch (UnknownHostException ex) {
            synchronized (stats) {
                stats.failures++;
            }
            ex.printStackTrace();
            addr = "";
        } catch (Exception ex2) {
            synchronized (stats) {
                stats.failures++;
            }
            ex2.printStackTrace();
            addr = "";
        } finally {
            // The finally block runs on success and failure alike, so the host always leaves
            // pendingHosts and a later prefetch can retry a failed lookup.
            synchronized (resolvedCache) {
                if (addr != null && addr.length() > 0) {
                    resolvedCache.put(host, addr);
                }
            }

            synchronized (pendingHosts) {
                pendingHosts.remove(host);
            }
        }
        return addr;
    }

}
