/*
 * Holds the single CityDatabase, built when getInstance first loads this class.
 */
package com.obtatec.quarivan.framework.citydb;

import com.obtatec.framework.component.AppComponents;

// Lazy initialization
final class CityDatabaseHolder {
    static final CityDatabase INSTANCE = new CityDatabase(AppComponents.APP_CONTEXT);

    private CityDatabaseHolder() {
    }
}
