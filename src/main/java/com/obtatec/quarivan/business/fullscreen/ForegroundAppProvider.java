/*
 * Reports which app package is in the foreground and whether it counts as whitelisted;
 * ForegroundAppProviderProxy picks one implementation.
 */
package com.obtatec.quarivan.business.fullscreen;

interface ForegroundAppProvider {

    boolean isSupported();

    boolean isCurrentAppWhitelisted();

    boolean hasUsageData();

    void openUsageAccessSettings();

    String getForegroundPackage();

}
