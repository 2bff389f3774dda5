/*
 * Holds the single NetSwitchManager, created when NetSwitchManager.getInstance first touches this
 * class.
 */
package com.obtatec.quarivan.business.netswitch;

class NetSwitchManagerHolder {

    static final NetSwitchManager INSTANCE = new NetSwitchManager() ;
    
    private NetSwitchManagerHolder() {}
}
