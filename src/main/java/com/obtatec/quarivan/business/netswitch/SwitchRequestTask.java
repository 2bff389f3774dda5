/*
 * Runnable that posts the prepared parameters through HttpPostHelper, gives any non-null body to
 * the owning manager, and then clears its requesting flag.
 */
package com.obtatec.quarivan.business.netswitch;

import com.obtatec.quarivan.business.http.HttpPostHelper;

import java.util.List;

class SwitchRequestTask implements Runnable {

    final NetSwitchManager owner;
    
    private String address;
    private List params;
    
    public SwitchRequestTask(NetSwitchManager netSwitchManager, String address, List params) {
        owner = netSwitchManager;
        this.address = address;
        this.params = params;
    }

    @Override
    public void run() {
        byte[] response = HttpPostHelper.post(address, params);
        if (null != response) {
            owner.parseResponse(response);
        }
        // Cleared whether or not a body came back, so a null response still lets the next
        // requestSwitch run.
        owner.requesting.set(false);
    }

}
