/*
 * Creates the single CityDataController when getInstance first reads INSTANCE.
 */
package com.obtatec.quarivan.city;

class CityDataControllerHolder {

    static final CityDataController INSTANCE = new CityDataController();

    private CityDataControllerHolder() {
    }

}
