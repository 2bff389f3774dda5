/*
 * Opens ProvincesActivity from the city chooser with an explicit intent that carries no extras,
 * once per click.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;

class OpenProvincesClickListener implements View.OnClickListener {

    final ChooseCityActivity activity;
    
    OpenProvincesClickListener(ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ProvincesActivity.class);
        activity.startActivity(intent);
    }

}
