/*
 * Keeps the app's city list in memory as one process-wide instance. The constructor loads it from
 * settings storage. Each notify method merges an incoming list into it, then calls one group of
 * listeners. The full list and its non-deleted subset live in static fields and the getters return
 * them directly, so callers see every later merge. Observers hear about a merge before the
 * specific listeners do, and notifyRefresh merges nothing.
 */
package com.obtatec.quarivan.city;

import android.content.Context;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Holds the stored city list and notifies registered listeners about changes.
 */
public final class CityDataController {

    private static final String TAG = "DataController";
    /**
     * All stored cities, and the subset that is not marked as deleted.
     */
    private static final LinkedList cities = new LinkedList();
    private static final LinkedList validCities = new LinkedList();

    private static final ArrayList updateListeners = new ArrayList();
    private static final ArrayList deleteListeners = new ArrayList();
    private static final ArrayList refreshListeners = new ArrayList();
    private static final ArrayList listChangeListeners = new ArrayList();
    private static final ArrayList dataListeners = new ArrayList();
    /**
     * Instance field, unlike the static listener lists. mergeCities calls these observers after
     * each non-null merge.
     */
    private ArrayList observers = new ArrayList();

    public static CityDataController getInstance() {
        return CityDataControllerHolder.INSTANCE;
    }

    /**
     * Swaps each incoming city for an equal instance already stored, so objects held elsewhere
     * stay identical. It then copies the list into cities and rebuilds validCities. The incoming
     * list is modified in place. A null list changes nothing and notifies no observer.
     */
    private synchronized void mergeCities(LinkedList list) {
        if (list == null)
            return;

        // Snapshot taken before the loop, so matches come from the stored instances even when list
        // is cities itself.
        LinkedList source = new LinkedList();
        source.addAll(cities);

        int targetSize = list.size();
        for (int index = 0; index < targetSize; ++index) {
            City target = (City) list.get(index);

            int size = source.size();
            for (int i = 0; i < size; ++i) {
                City srcCity = (City) source.get(i);
                if (target.equals(srcCity)) {
                    list.set(index, srcCity);
                    break;
                }
            }
        }
        // When list is cities itself, clearing would empty it before addAll, so the copy is
        // skipped.
        if (list != cities) {
            cities.clear();
            cities.addAll(list);
        }

        validCities.clear();
        for (Object c : cities) {
            City city = (City) c;
            if (!city.isDeleted()) {
                validCities.add(city);
            }
        }
        notifyObservers();
    }

    private void notifyObservers() {
        for (Object obj : observers) {
            DataObserver observer = (DataObserver) obj;
            observer.onObserverDataChanged();
        }
    }

    /**
     * Replaces the in-memory lists with the persisted ones, or empties them when storage returns
     * null. While getLocation() returns an empty string, a located, non-deleted city sets the
     * stored location to its translated name.
     */
    private void loadCities() {
        WeatherPrefStorage weatherPref = AppDataHolder.getInstance().getSettings();

        LinkedList persistedCities = weatherPref.getCityList();
        cities.clear();
        if (persistedCities != null)
            cities.addAll(persistedCities);

        validCities.clear();
        for (Object c : cities) {
            City city = (City) c;
            if (!city.isDeleted()) {
                validCities.add(city);
                if (city.isLocated()
                        && weatherPref.getLocation().equals("")) {
                    weatherPref
                            .setLocation(LocalizedNameManager.getInstance()
                                    .translateSavedCityName(city.getCity()));
                }
            }
        }
    }

    /**
     * Re-reads storage without notifying observers or listeners.
     */
    public void reload() {
        loadCities();
    }

    /**
     * A null listener is rejected with an exception. Adding the same listener twice makes it run
     * twice.
     */
    public void addUpdateListener(CityUpdateListener listener) {
        if (listener == null)
            throw new IllegalArgumentException("The listener is null, not allow");
        updateListeners.add(listener);
    }

    public void addDataListener(CityDataListener listener) {
        if (listener == null)
            throw new RuntimeException("The listener is null, not allow");
        dataListeners.add(listener);
    }

    public void addListChangeListener(CityListChangeListener listener) {
        if (listener == null)
            throw new RuntimeException("The listener is null, not allow");
        listChangeListeners.add(listener);
    }

    public void addDeleteListener(CityDeleteListener listener) {
        if (listener == null)
            throw new IllegalArgumentException(
                    "The delete city listener is null, not allow");

        deleteListeners.add(listener);
    }

    public void addRefreshListener(CityRefreshListener listener) {
        if (listener == null)
            throw new RuntimeException("The listener is null, not allow");

        refreshListeners.add(listener);
    }

    public void addObserver(DataObserver observer) {
        observers.add(observer);
    }

    /**
     * Merges before calling listeners so they read the updated lists. The merge runs even when no
     * listener is registered.
     */
    public void notifyDataChanged(LinkedList list, String city) {
        mergeCities(list);

        for (Object o : dataListeners) {
            CityDataListener listener = (CityDataListener) o;
            listener.onDataChanged(city);
        }
    }

    public void notifyCityUpdated(LinkedList list, String city, boolean located) {
        mergeCities(list);

        for (Object o : updateListeners) {
            CityUpdateListener listener = (CityUpdateListener) o;
            listener.onCityUpdated(city, located);
        }

    }

    /**
     * Returns the shared static list itself, not a copy. The context argument is not read.
     */
    public LinkedList getCities(Context context) {
        return CityDataController.cities;
    }

    public LinkedList getValidCities(Context context) {
        return CityDataController.validCities;
    }

    /**
     * Package-private and reached through CityDataControllerHolder, so the first getInstance call
     * loads the stored cities.
     */
    CityDataController() {
        loadCities();
    }

    /**
     * Null is ignored. ArrayList.remove drops only the first occurrence of a listener added more
     * than once.
     */
    public void removeUpdateListener(CityUpdateListener listener) {
        if (listener != null)
            updateListeners.remove(listener);
    }

    public void removeDataListener(CityDataListener listener) {
        if (listener != null)
            dataListeners.remove(listener);
    }

    public void removeListChangeListener(CityListChangeListener listener) {
        if (listener != null)
            listChangeListeners.remove(listener);
    }

    public void removeDeleteListener(CityDeleteListener listener) {
        if (listener != null)
            deleteListeners.remove(listener);
    }

    public void removeRefreshListener(CityRefreshListener listener) {
        if (listener != null)
            refreshListeners.remove(listener);
    }

    public void removeObserver(DataObserver observer) {
        observers.remove(observer);
    }

    public void notifyListChanged(LinkedList list) {
        mergeCities(list);

        for (Object o : listChangeListeners) {
            CityListChangeListener listener = (CityListChangeListener) o;
            listener.onListChanged();
        }
    }

    public void notifyCityDeleted(LinkedList list, String city, boolean current) {
        mergeCities(list);

        for (Object o : deleteListeners) {
            CityDeleteListener listener = (CityDeleteListener) o;
            listener.onCityDeleted(city, current);
        }
    }

    /**
     * The only notify method that leaves the city lists untouched.
     */
    public void notifyRefresh() {
        for (Object o : refreshListeners) {
            CityRefreshListener listener = (CityRefreshListener) o;
            listener.onRefresh();
        }
    }

}
