/*
 * Runnable that calls adjustTopMargin on the activity, so moving the content can be posted to run
 * later instead of immediately.
 */
package com.obtatec.quarivan.business.activities;

class TeamMembersRunnable implements Runnable {

    final TeamMembersActivity activity;

    TeamMembersRunnable(TeamMembersActivity teamMembersActivity) {
        activity = teamMembersActivity;
    }

    public void run() {
        activity.adjustTopMargin();
    }
}
