/*
 * Handles a click on one list row: removes the city at that index from the activity and tells the
 * adapter to redraw. The index is captured when the listener is built.
 */
package com.obtatec.quarivan.business.activities;

import android.view.View;

import com.obtatec.framework.log.Logger;

class CityItemClickListener implements View.OnClickListener {

    final int position;
    final ManageCityAdapter holder;

    CityItemClickListener(ManageCityAdapter holder , int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Logger.verbose("ManageCityAmigoActivity", "on item click " + position);
        holder.activity.hideCity(position);
        holder.activity.cityAdapter.notifyDataSetChanged();
    }
}
