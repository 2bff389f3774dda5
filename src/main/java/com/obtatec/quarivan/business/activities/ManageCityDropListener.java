/*
 * On drop, moves the dragged row in activity.cityDataList from index from to index to, asks the
 * activity to move the city the same way, and refreshes the adapter. Equal positions change
 * nothing.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.business.views.ItemDropListener;
import com.obtatec.framework.log.Logger;

import java.util.Map;

class ManageCityDropListener implements ItemDropListener {

    final ManageCityAmigoActivity activity;

    ManageCityDropListener(ManageCityAmigoActivity ManageCityAmigoActivity) {
        activity = ManageCityAmigoActivity;
    }

    @Override
    public void onDrop(int from, int to) {
        Logger.verbose("ManageCityAmigoActivity", "drop from = " + from
                + ",to = " + to);
        
        if (from != to) {
            // The row is removed before it is inserted, so to indexes the shortened list. With
            // rows A, B, C, from 0 and to 2: A is removed, leaving B, C, and is then inserted at
            // 2, giving B, C, A.
            Map<String, Object> temp = activity.cityDataList.get(from);
            activity.cityDataList.remove(from);
            activity.cityDataList.add(to, temp);

            if (from != to) {
                activity.moveCity(from, to);
            }
            // Refreshing after both list and store are updated redraws the rows in their new
            // order.
            activity.mAdapter.notifyDataSetChanged();
        }
    }
}
