/*
 * Lazily holds the single AutoLocationManager, built when this class first initializes.
 */
package com.obtatec.quarivan.business.autolocate;

final class AutoLocationManagerHolder {
    
    static final AutoLocationManager instance = new AutoLocationManager();
    
    private AutoLocationManagerHolder() {
    }
    
}
