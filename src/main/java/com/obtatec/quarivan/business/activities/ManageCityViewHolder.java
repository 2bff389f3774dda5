/*
 * Caches the views of one row in the city-management list together with the owning activity; the
 * view fields start null and are filled by whatever binds the row.
 */
package com.obtatec.quarivan.business.activities;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for manage city list item.
 */
abstract class ManageCityViewHolder {

    final ManageCityAmigoActivity activity;

    TextView cityNameView;

    TextView weatherView;

    ImageView weatherIconView;

    TextView temperatureView;

    ImageView locationIconView;

    ImageView defaultIconView;

    ImageView deleteView;

    ManageCityViewHolder(ManageCityAmigoActivity activity) {
        this.activity = activity;
    }

}
