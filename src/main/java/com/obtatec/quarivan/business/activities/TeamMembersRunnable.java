/*
 * Runnable that calls showTeamMembers on the activity, so showing the members can be posted to run
 * later instead of immediately.
 */
package com.obtatec.quarivan.business.activities;

class TeamMembersRunnable implements Runnable {

    final TeamMembersActivity activity;

    TeamMembersRunnable(TeamMembersActivity teamMembersActivity) {
        activity = teamMembersActivity;
    }

    public void run() {
        activity.showTeamMembers();
    }
}
