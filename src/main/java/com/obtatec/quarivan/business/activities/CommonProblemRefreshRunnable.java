/*
 * Runnable that, when run, has the owning CommonProblemActivity recompute its content top margin
 * through adjustContentTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class CommonProblemRefreshRunnable implements Runnable {

    final CommonProblemActivity owner;

    CommonProblemRefreshRunnable(final CommonProblemActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustContentTopMargin();
    }

}
