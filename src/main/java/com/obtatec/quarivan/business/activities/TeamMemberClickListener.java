/*
 * Opens TeamMemberDetailActivity for a tapped row, passing the row position as the int extra
 * detail_id. The item id and clicked view are ignored, so the detail screen receives only the
 * position.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeamMemberClickListener implements AdapterView.OnItemClickListener {

    final TeamMembersActivity activity;

    TeamMemberClickListener(TeamMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, TeamMemberDetailActivity.class);
        intent.putExtra("detail_id", position);
        activity.startActivity(intent);
    }
}
