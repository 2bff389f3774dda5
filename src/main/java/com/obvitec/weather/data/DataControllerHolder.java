/*
 * Creates the single DataController the first time getInstance reads INSTANCE.
 */
package com.obvitec.weather.data;

/**
 * 做为DataController的单例
 * */
class DataControllerHolder {
    
    static final DataController INSTANCE = new DataController();
    
    private DataControllerHolder() {}
}
