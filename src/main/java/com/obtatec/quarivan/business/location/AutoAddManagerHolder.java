/*
 * Holds the single AutoAddCityManager, created when getInstance first loads this class.
 */
package com.obtatec.quarivan.business.location;

final class AutoAddManagerHolder {

    private AutoAddManagerHolder() {
    }

    static final AutoAddCityManager INSTANCE = new AutoAddCityManager();
}
