/*
 * Opens TeamMemberDetailActivity from TeamMembersActivity with detail_id set to -1 whenever the
 * clicked view fires.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
	final TeamMembersActivity activity;

	BackClickListener(TeamMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TeamMemberDetailActivity.class);
		intent.putExtra("detail_id", -1);
		activity.startActivity(intent);
	}
}
