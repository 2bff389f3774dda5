/*
 * Runnable that, when run, has the owning TeamMemberDetailActivity recompute its top margin
 * through adjustTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class TeamMemberDetailRefreshRunnable implements Runnable {

    final TeamMemberDetailActivity owner;

    TeamMemberDetailRefreshRunnable(final TeamMemberDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustTopMargin();
    }

}
