/*
 * Runnable that, when run, has the owning ConfigurationActivity recompute its content top margin
 * through adjustContentTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class ConfigurationRefreshRunnable implements Runnable {
    
    final ConfigurationActivity owner;
    
    ConfigurationRefreshRunnable(final ConfigurationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustContentTopMargin();
    }

}
