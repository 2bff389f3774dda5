/*
 * Runnable that, when run, has the owning TeamMembersActivity recompute its top margin through
 * adjustTopMargin.
 */
package com.obtatec.quarivan.business.activities;

class TeamMembersRefreshRunnable implements Runnable {

    final TeamMembersActivity owner;

    TeamMembersRefreshRunnable(final TeamMembersActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adjustTopMargin();
    }

}
