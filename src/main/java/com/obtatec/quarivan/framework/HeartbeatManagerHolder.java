/*
 * Holds the one HeartbeatManager, created once when the JVM initializes this class.
 */
package com.obtatec.quarivan.framework;

final class HeartbeatManagerHolder {
    static final HeartbeatManager INSTANCE = new HeartbeatManager();
    
    private HeartbeatManagerHolder() {
        
    }
}
