/*
 * Initialization-on-demand holder: the JVM creates INSTANCE once, on first access to this class.
 */
package com.obtatec.quarivan.business.fullscreen;

final class ForegroundAppProviderHolder {

    static final ForegroundAppProviderProxy INSTANCE = new ForegroundAppProviderProxy();

    private ForegroundAppProviderHolder() {

    }

}
