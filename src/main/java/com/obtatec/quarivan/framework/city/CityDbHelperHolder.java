/*
 * Holds one CityDatabase, created from the application context when this class is first
 * initialized.
 */
package com.obtatec.quarivan.framework.city;

import com.obtatec.framework.component.AppConstants;

final class CityDbHelperHolder{
    static final CityDatabase helper = new CityDatabase(AppConstants.appContext);
    
    private CityDbHelperHolder(){
        
    }
}
