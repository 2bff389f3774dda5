/*
 * Holds the single ContactPositionCache, created when getInstance first loads this class.
 */
package com.obtatec.quarivan.business.reactor;

class ContactPositionCacheHolder {

    static final ContactPositionCache INSTANCE = new ContactPositionCache();

    private ContactPositionCacheHolder() { }
    
}
