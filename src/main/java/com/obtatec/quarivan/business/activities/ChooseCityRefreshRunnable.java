/*
 * Runnable that, when run, has the owning ChooseCityActivity recompute its content top margin
 * through adjustContentTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class ChooseCityRefreshRunnable implements Runnable {
    
    final ChooseCityActivity owner;
    
    ChooseCityRefreshRunnable(final ChooseCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustContentTopMargin();
    }

}
