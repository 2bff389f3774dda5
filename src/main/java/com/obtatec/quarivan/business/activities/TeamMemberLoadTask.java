/*
 * Runnable that calls adjustTopMargin on its TeamMemberDetailActivity each time it runs.
 */
package com.obtatec.quarivan.business.activities;

class TeamMemberLoadTask implements Runnable {
	final TeamMemberDetailActivity activity;

	TeamMemberLoadTask(final TeamMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adjustTopMargin();
	}

}
