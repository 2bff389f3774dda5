/*
 * Opens OverseasCityActivity from the city chooser with an explicit intent that carries no extras,
 * once per click.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;

class OpenOverseasClickListener implements View.OnClickListener{

    final ChooseCityActivity activity;
    
    OpenOverseasClickListener(ChooseCityActivity ChooseCityActivity) {
        activity = ChooseCityActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity,OverseasCityActivity.class);
        activity.startActivity(intent);
    }

}
