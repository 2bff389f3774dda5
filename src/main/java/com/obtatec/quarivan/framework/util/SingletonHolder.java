/*
 * Creates the one SettingsManager when this holder class is first initialized, and class
 * initialization runs once.
 */
package com.obtatec.quarivan.framework.util;

/**
 * Holds the shared SettingsManager instance.
 */
final class SingletonHolder {
    static final SettingsManager instance = new SettingsManager();
  
    private SingletonHolder() {

    }
}
