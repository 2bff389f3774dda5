/*
 * Holds the one WidgetRefreshManager, created once when the JVM initializes this class.
 */
package com.obtatec.quarivan.framework;

final class WidgetManagerHolder {
    static final WidgetRefreshManager INSTANCE = new WidgetRefreshManager();
    
    private WidgetManagerHolder() {
        
    }
}
