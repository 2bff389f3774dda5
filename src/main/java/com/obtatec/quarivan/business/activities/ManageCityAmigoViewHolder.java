/*
 * Provides a concrete ManageCityViewHolder that keeps a second reference to the same activity as
 * activity2.
 */
package com.obtatec.quarivan.business.activities;

class ManageCityAmigoViewHolder extends ManageCityViewHolder {

    final ManageCityAmigoActivity activity2;

    ManageCityAmigoViewHolder(ManageCityAmigoActivity activity) {
        super(activity);
        this.activity2 = activity;
    }

}
