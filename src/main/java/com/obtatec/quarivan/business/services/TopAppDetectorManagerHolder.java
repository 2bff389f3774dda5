/*
 * Holds the single TopAppDetectorManager, created when this class is first loaded by getInstance.
 */
package com.obtatec.quarivan.business.services;

/**
 * 
 * 类说明：TopAppDetectorManager的单例持有类。
 *
 *
 */
class TopAppDetectorManagerHolder {
    static final TopAppDetectorManager INSTANCE = new TopAppDetectorManager();
    private TopAppDetectorManagerHolder() {}
}
