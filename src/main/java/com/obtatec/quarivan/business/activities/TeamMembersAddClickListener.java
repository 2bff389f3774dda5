/*
 * Opens TeamMemberDetailActivity with a detail_id of -1 on tap. This value stays apart from row
 * taps, which pass their position starting at 0.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;

class TeamMembersAddClickListener implements View.OnClickListener {

    final TeamMembersActivity owner;

    TeamMembersAddClickListener(final TeamMembersActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, TeamMemberDetailActivity.class);
        intent.putExtra("detail_id", -1);
        owner.startActivity(intent);
    }

}
