package com.obtatec.quarivan.application;

/**
 * Starts the background initialization thread.
 *
 */
public final class AppInitializer {

    private AppInitializer() {}
    
    /**
     * Every call starts a new thread; nothing stops initialization from running twice.
     */
    public static void start() {
        new AppInitThread().start();
    }

}
