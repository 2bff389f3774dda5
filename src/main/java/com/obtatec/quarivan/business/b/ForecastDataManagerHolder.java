/*
 * Lazy holder: the JVM creates the single manager on the first getInstance call.
 */
package com.obtatec.quarivan.business.b;

final class ForecastDataManagerHolder {
    static final ForecastDataManager instance = new ForecastDataManager();

    private ForecastDataManagerHolder() {

    }
}
