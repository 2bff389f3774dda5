/*
 * Runnable that, when run, has the owning CitiesOfProvinceActivity recompute its content top
 * margin through adjustContentTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class CitiesRefreshRunnable implements Runnable {

    final CitiesOfProvinceActivity owner;

    CitiesRefreshRunnable(final CitiesOfProvinceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustContentTopMargin();
    }

}
