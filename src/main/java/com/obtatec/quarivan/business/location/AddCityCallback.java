package com.obtatec.quarivan.business.location;

import com.obtatec.quarivan.framework.location.LocationResultListener;

class AddCityCallback implements LocationResultListener {

    final AutoAddCityManager owner;

    AddCityCallback(AutoAddCityManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCityChanged(String key, boolean success) {
        // Only a successful location with a city key adds that city; otherwise no forecast
        // result will come, so the add ends here.
        if (key != null && success) {
            owner.addCity(key, true, "2");
        } else {
            owner.adding = false;
        }
    }

}
