/*
 * Holds the single ForecastDataManager, which is created when getInstance first touches this
 * class.
 */
package com.obtatec.quarivan.business.data;

final class DataManagerHolder {
    static final ForecastDataManager INSTANCE = new ForecastDataManager();

    private DataManagerHolder() {
    }
}
