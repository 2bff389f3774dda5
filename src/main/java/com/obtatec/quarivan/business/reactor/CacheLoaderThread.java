/*
 * Runs a CachePopulateTask for the given cache on its own thread, so refresh returns at once.
 */
package com.obtatec.quarivan.business.reactor;

class CacheLoaderThread extends Thread {

    final ContactPositionCache cache;

    CacheLoaderThread(ContactPositionCache cache) {
        this.cache = cache;
    }

    public void run() {
        new CachePopulateTask(cache).run();
    }
}
