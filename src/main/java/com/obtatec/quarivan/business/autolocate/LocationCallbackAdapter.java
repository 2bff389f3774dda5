/*
 * Passes a located city to AutoAddCityManager.requestCity, which loads its forecast on channel
 * "2"; nothing is loaded when the city is null or unchanged, and the locating flag is cleared.
 */
package com.obtatec.quarivan.business.autolocate;

import com.obtatec.quarivan.framework.location.CityCallback;
import com.obtatec.framework.log.Logger;

class LocationCallbackAdapter implements CityCallback {
    
    final AutoAddCityManager manager;
    
    
    LocationCallbackAdapter(AutoAddCityManager manager) {
        this.manager = manager;
    }
    
    
    @Override
    public void onLocated(String localCity, boolean isChange) {
        Logger.verbose("AutoAddCityManager", "maincity = " + localCity + ",localCity = " + localCity + ", isChange " + isChange);
        
        if (localCity != null && isChange) {
            manager.requestCity(localCity, true, "2");
        } else {
            manager.locating = false;
        }
    }
    
}
