/*
 * Click handler for the guide pager's entry button. It counts the guide visit, then opens the
 * weather screen if at least one city is stored, or the city chooser if none is. In both cases it
 * finishes the guide activity.
 */
package com.obtatec.quarivan;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.business.activities.ChooseCityActivity;
import com.obtatec.quarivan.business.activities.ChooseCityAmigoActivity;
import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.quarivan.business.activities.ObviTecWeatherAmigoActivity;
import com.obtatec.quarivan.data.DataController;
import com.obtatec.quarivan.data.PreferenceStorage;

class WeatherEntryClickListener implements View.OnClickListener {
    final GuidePagerAdapter activity;

    WeatherEntryClickListener(GuidePagerAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guide count is incremented on every click, before any navigation decision.
        new PreferenceStorage(activity.activity).incrementGuideCount(false);

        // An empty city list sends the user to choose a city first.
        if (DataController.getInstance().getCityList(activity.activity).size() != 0) {
            Intent intent = null;
            // Devices with a smart bar get the plain activity, and others get the Amigo-suffixed
            // one. The same test picks the chooser variant below.
            if (AppRuntime.hasSmartBar()) {
                intent = new Intent(activity.activity, ObviTecWeatherActivity.class);
            } else {
                intent = new Intent(activity.activity, ObviTecWeatherAmigoActivity.class);
            }
            activity.activity.startActivity(intent);
        } else {
            Intent intent = null;
            if (AppRuntime.hasSmartBar()) {
                intent = new Intent(activity.activity, ChooseCityActivity.class);
            } else {
                intent = new Intent(activity.activity, ChooseCityAmigoActivity.class);
            }
            activity.activity.startActivity(intent);
        }
        // Runs in both branches, so the guide activity is closed whichever screen was opened.
        activity.activity.finish();
    }
}
