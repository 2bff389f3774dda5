/*
 * Opens TeamMemberDetailActivity for a tapped row and passes the row position as the detail_id
 * extra. Positions start at 0, while the add button sends -1.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeamMembersItemClickListener implements AdapterView.OnItemClickListener {

    final TeamMembersActivity owner;

    TeamMembersItemClickListener(final TeamMembersActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner, TeamMemberDetailActivity.class);
        intent.putExtra("detail_id", position);
        owner.startActivity(intent);
    }

}
