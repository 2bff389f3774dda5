package com.obtatec.quarivan.city;

/**
 * Observes changes of the city data held by CityDataController.
 */
public interface DataObserver {

    public void onObserverDataChanged();
}
