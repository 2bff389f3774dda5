/*
 * Keeps the app's in-memory copy of the added-city list and sends change events to registered
 * listeners. The full list and a visible subset without selected entries are static, and the
 * constructor loads them from AppRuntime's config. PreferenceStorage then pushes each reparsed
 * list through one of the notify methods. Each of those first replaces both lists and calls the
 * refresh listeners, then calls its own listener group. Only notifyMainCityChanged leaves the
 * lists untouched. Callers receive the live lists themselves, not copies.
 */
package com.obtatec.quarivan.data;

import android.content.Context;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * DataController holds the added city list and notifies the listeners when it changes.
 */
public final class DataController {

    private static final String TAG = "DataController";
    /**
     * Returned directly by getCityList. It is refilled in place, so anyone holding the reference
     * sees every later replacement.
     */
    private static final LinkedList cityList = new LinkedList();
    /**
     * Subset of cityList without selected entries, rebuilt every time cityList changes.
     */
    private static final LinkedList visibleCityList = new LinkedList();
    private static final ArrayList cityStateListeners = new ArrayList();
    private static final ArrayList deleteCityListeners = new ArrayList();
    private static final ArrayList mainCityListeners = new ArrayList();
    private static final ArrayList dataListeners = new ArrayList();
    private static final ArrayList cityNameListeners = new ArrayList();

    /**
     * These listeners are called at the end of every updateCityList, before the event-specific
     * group.
     */
    private ArrayList refreshListeners = new ArrayList();

    /**
     * Called once, by DataControllerHolder, and loads the cities immediately.
     */
    DataController() {
        Logger.verbose(TAG, "data controllor constructor method has called!");
        this.loadCities();
    }

    public static DataController getInstance() {
        return DataControllerHolder.INSTANCE;
    }

    /**
     * Returns the added city list.
     */
    public LinkedList getCityList(Context context) {
        // The context argument is not used. Returns the shared live list.
        return cityList;
    }

    public void reloadCities() {
        loadCities();
    }

    private synchronized void updateCityList(LinkedList newCities) {
        // Synchronized on the single instance. A null list changes nothing and calls no refresh
        // listener.
        if (newCities != null) {
            // 保留与新列表相同的原有对象
            LinkedList original = new LinkedList();
            original.addAll(cityList);
            int mi = newCities.size();
            // Each new entry that equals an existing one is swapped for the existing object, so
            // references held elsewhere stay in the list. Because equality includes selected, an
            // entry whose selection changed becomes the new object.
            for (int i = 0; i < mi; i++) {
                CityEntry newEntry = (CityEntry) newCities.get(i);
                int mj = original.size();
                for (int j = 0; j < mj; j++) {
                    CityEntry originalEntry = (CityEntry) original.get(j);
                    if (newEntry.equals(originalEntry)) {
                        newCities.set(i, originalEntry);
                        break;
                    }
                }
            }
            // Clears and refills the same list objects instead of replacing them, so references
            // handed out earlier stay current.
            if (newCities != cityList) {
                cityList.clear();
                cityList.addAll(newCities);
            }
            visibleCityList.clear();
            for (CityEntry cityEntry : (LinkedList<CityEntry>) cityList) {
                if (!cityEntry.isSelected()) {
                    visibleCityList.add(cityEntry);
                }
            }
            this.notifyRefreshListeners();
        }
    }

    private void loadCities() {
        // Copies the list from AppRuntime's config. A null result leaves both lists empty.
        LinkedList result = AppRuntime.getInstance().getConfig().getCityList();
        cityList.clear();
        if (result != null) {
            cityList.addAll(result);
        }

        visibleCityList.clear();
        for (CityEntry cityEntry : (LinkedList<CityEntry>) cityList) {
            if (!cityEntry.isSelected()) {
                visibleCityList.add(cityEntry);
            }
        }
    }

    private void notifyRefreshListeners() {
        for (DataChangeListener listener : (ArrayList<DataChangeListener>) refreshListeners) {
            listener.onDataChanged();
        }
    }

    /**
     * Add datalisteners.
     */
    public void addDataListener(WeatherCallback dataListener) {
        // A null listener is rejected at registration, so the notify loops never call null.
        if (dataListener == null) {
            throw new RuntimeException("The listener is null, not allow");
        }
        dataListeners.add(dataListener);
    }

    /**
     * Add listener for main city update.
     */
    public void addMainCityListener(MainCityListener listener) {
        if (listener == null) {
            throw new RuntimeException("The listener is null, not allow");
        }
        mainCityListeners.add(listener);
    }

    /**
     * Add listener for city is refresh.
     */
    public void addRefreshListener(DataChangeListener listener) {
        refreshListeners.add(listener);
    }

    /**
     * Add listener for city state change.
     */
    public void addCityStateListener(CityStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("The listener is null, not allow");
        }
        cityStateListeners.add(listener);
    }

    public void addDeleteCityListener(DeleteCityListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("The delete city listener is null, not allow");
        }
        deleteCityListeners.add(listener);
    }

    /**
     * Add listener for add city.
     */
    public void addCityNameListener(CityNameListener listener) {
        if (listener == null) {
            throw new RuntimeException("The listener is null, not allow");
        }
        cityNameListeners.add(listener);
    }

    public void updateCities(LinkedList cityList) {
        // Replaces the cached lists first, then calls notifyChange on every data listener.
        this.updateCityList(cityList);
        for (WeatherCallback dataListener : (ArrayList<WeatherCallback>) dataListeners) {
            dataListener.notifyChange();
        }
    }

    public void notifyCityNameListeners(LinkedList cityList, String names) {
        this.updateCityList(cityList);
        for (CityNameListener listener : (ArrayList<CityNameListener>) cityNameListeners) {
            // names is passed through unchanged. PreferenceStorage.addCity sends the city id here.
            listener.onCityAdded(names);
        }
    }

    public void notifyCityStateListeners(LinkedList cityList, String cityId, boolean located) {
        this.updateCityList(cityList);
        for (CityStateListener listener : (ArrayList<CityStateListener>) cityStateListeners) {
            listener.onCityStateChanged(cityId, located);
        }
    }

    /**
     * Returns the added cities which are not marked as selected.
     */
    public LinkedList getVisibleCityList(Context context) {
        // Returns the same shared live object. The context argument is not used.
        return visibleCityList;
    }

    public void removeDataListener(WeatherCallback dataListener) {
        if (dataListener != null) {
            dataListeners.remove(dataListener);
        }
    }

    public void removeMainCityListener(MainCityListener listener) {
        if (listener != null) {
            mainCityListeners.remove(listener);
        }
    }

    public void removeRefreshListener(DataChangeListener listener) {
        refreshListeners.remove(listener);
    }

    public void removeCityStateListener(CityStateListener listener) {
        if (listener != null) {
            cityStateListeners.remove(listener);
        }
    }

    public void removeDeleteCityListener(DeleteCityListener listener) {
        if (listener != null) {
            deleteCityListeners.remove(listener);
        }
    }

    public void removeCityNameListener(CityNameListener listener) {
        if (listener != null) {
            cityNameListeners.remove(listener);
        }
    }

    public void notifyCityDeleted(LinkedList cityList, String cityId, boolean located) {
        // PreferenceStorage.deleteCity calls this after its commit, with a list that no longer
        // holds the city.
        this.updateCityList(cityList);
        for (DeleteCityListener listener : (ArrayList<DeleteCityListener>) deleteCityListeners) {
            listener.onCityDeleted(cityId, located);
        }
    }

    public void notifyMainCityChanged() {
        // Does not touch the cached lists. Only main city listeners are called.
        for (MainCityListener mainCityListener : (ArrayList<MainCityListener>) mainCityListeners) {
            mainCityListener.onMainCityChanged();
        }
    }
}
