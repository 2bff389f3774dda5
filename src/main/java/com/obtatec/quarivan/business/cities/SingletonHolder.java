/*
 * Holds the single LocalizedNameManager, created when this class is first initialized.
 */
package com.obtatec.quarivan.business.cities;

final class SingletonHolder {
    static final LocalizedNameManager INSTANCE = new LocalizedNameManager();

    private SingletonHolder() {
    }
}
