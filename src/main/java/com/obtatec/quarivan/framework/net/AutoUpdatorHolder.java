/*
 * Holds the AutoUpdator singleton, which is created when this class first loads.
 */
package com.obtatec.quarivan.framework.net;

class AutoUpdatorHolder
{
    static final WifiNetworks.AutoUpdator INSTANCE = new WifiNetworks.AutoUpdator();

    private AutoUpdatorHolder()
    {
    }
}
