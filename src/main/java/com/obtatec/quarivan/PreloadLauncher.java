/*
 * Static entry point that starts a new PreloadThread on every call. The private constructor blocks
 * instances.
 */
package com.obtatec.quarivan;

public final class PreloadLauncher {

    public static void start() {
        new PreloadThread().start();
    }

    private PreloadLauncher() {}
}
