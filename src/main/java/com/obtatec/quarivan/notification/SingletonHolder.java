/*
 * Holds the one AccessNetManager, created when this class first initialises on use.
 */
package com.obtatec.quarivan.notification;

class SingletonHolder {

    private SingletonHolder() {
    }

    static final AccessNetManager instance = new AccessNetManager();
}
