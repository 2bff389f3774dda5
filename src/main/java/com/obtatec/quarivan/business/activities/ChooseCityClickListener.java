/*
 * Opens ProvincesActivity when the bound view is clicked, using the held ChooseCityActivity as
 * both the context and the launcher.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.view.View;

class ChooseCityClickListener implements View.OnClickListener {
    final ChooseCityActivity cityActivity;

    ChooseCityClickListener(ChooseCityActivity act) {
        cityActivity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cityActivity, ProvincesActivity.class);
        cityActivity.startActivity(intent);
    }
}
