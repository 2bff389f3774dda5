/*
 * Opens the air quality info screen for the city given at construction, passing its name as the
 * "city" extra, and records a stats event.
 */
package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.business.activities.AQIInfoActivity;
import com.obtatec.quarivan.stats.ActionConstants;
import com.obtatec.quarivan.stats.StatTracker;

class AqiInfoClickListener implements View.OnClickListener {
    final WeatherblockView owner;
    final String cityName;

    AqiInfoClickListener(WeatherblockView view, String city) {
        owner = view;
        cityName = city;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, AQIInfoActivity.class);
        // The city is fixed when the listener is built, so a new listener is needed if the shown
        // city changes.
        intent.putExtra("city", cityName);
        owner.context.startActivity(intent);
        StatTracker.trackEvent(owner.context, ActionConstants.PM_KEY);
    }
}
