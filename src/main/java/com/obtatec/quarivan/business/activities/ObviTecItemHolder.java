/*
 * A row holder that also keeps its ManageCityActivity; ManageCityAdapter2 creates it for rows
 * shown in edit mode.
 */
package com.obtatec.quarivan.business.activities;

class ObviTecItemHolder extends BaseViewHolder {

    final ManageCityActivity activity;

    ObviTecItemHolder(ManageCityActivity activity) {
        super(activity);
        this.activity = activity;
    }

}
