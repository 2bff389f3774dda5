/*
 * Lazily creates the single CityPushScheduler when this class is first initialized.
 */
package com.obtatec.quarivan.baidupush;

class SingletonHolder {
    static final CityPushScheduler INSTANCE = new CityPushScheduler();
    private SingletonHolder(){
        
    }
}
