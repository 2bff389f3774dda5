/*
 * Lazily holds the single AutoAddCityManager, built when this class first initializes.
 */
package com.obtatec.quarivan.business.autolocate;

final class AutoAddCityManagerHolder {
    
    static final AutoAddCityManager instance = new AutoAddCityManager();
    
    private AutoAddCityManagerHolder() {
    }
    
}
