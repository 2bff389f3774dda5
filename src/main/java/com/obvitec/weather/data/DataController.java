/*
 * Keeps one process-wide cache of the city list and its unselected subset, and passes change
 * events on to five kinds of registered listeners. WeatherPreferences changes the stored list and
 * then calls a notify method with a freshly parsed list. Each of these calls refreshes the cache
 * first and then calls the matching listeners in the order they were registered. Readers use
 * getCityList or getUnselectedCityList, which load from preferences on first use and afterwards
 * return the shared cache. All state is static, so the instance from getInstance and any other
 * instance share the same lists and listeners.
 */
package com.obvitec.weather.data;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;

public final class DataController {

    private static final String TAG = "Weather_DataController";
    
    /**
     * Holds CityInfo entries; getCityList hands out this same object, so callers see later
     * refreshes in place.
     */
    private static final LinkedList cityList = new LinkedList();
    
    /**
     * Holds the cityList entries whose selected flag is false; it is always rebuilt from cityList
     * and never edited on its own.
     */
    private static final LinkedList unselectedCityList = new LinkedList();
    
    private static final ArrayList cityAddedListeners = new ArrayList();
    
    private static final ArrayList cityDeleteListeners = new ArrayList();
    
    private static final ArrayList updateListeners = new ArrayList();
    
    private static final ArrayList cityListListeners = new ArrayList();
    
    private static final ArrayList cityChangedListeners = new ArrayList();
    
    /**
     * Set once by loadCityList and not reset afterwards, so later changes reach the cache only
     * through the notify methods that take a list.
     */
    private static volatile boolean sInitialized = false;
    
    /**
     * Held only inside getCityList and getUnselectedCityList; updateCityList and the listener
     * methods do not take it.
     */
    private static final Object lock = new Object();
    
    /**
     * 单例模式
     */
    DataController() {
        Log.d(TAG, "data controllor constructor method has called!");
    }
    
    /**
     * 更新城市集合
     * @param cities 城市集合
     */
    private void updateCityList(final LinkedList cities) {
        // A null list leaves both caches as they are. When the caller passes cityList itself, the
        // copy is skipped, because clearing cityList first would also empty the source.
        if (cities != null) {
            if (cities != cityList) {
                cityList.clear();
                cityList.addAll(cities);
            }
            // Rebuilt after every update, so it cannot keep entries that were removed from
            // cityList.
            unselectedCityList.clear();
            for (CityInfo info : (LinkedList<CityInfo>)cityList) {
                if (!info.isSelected()) {
                    unselectedCityList.add(info);
                }
            }
            return;
        }
    }

    /**
     * 获取DataController实例
     * @return DataController
     */
    public static DataController getInstance() {
        // The holder's static field is created when that class is first loaded, which gives one
        // shared instance without locking here.
        return DataControllerHolder.INSTANCE;
    }

    /**
     * 添加城市添加监听器
     * @param listener CityAddedListener
     */
    public void addCityAddedListener(CityAddedListener listener) {
        // Null is rejected up front because the notify loops call each listener without a null
        // check. Adding the same listener twice makes it fire twice, since the list keeps
        // duplicates.
        if (listener == null) {
            throw new IllegalArgumentException("The listener is null, not allow");
        }
        cityAddedListeners.add(listener);
    }
    
    /**
     * 添加主城市切换监听器
     * @param listener CityChangedListener
     */
    public void addCityChangedListener(CityChangedListener listener) {
        if (listener == null) {
            throw new RuntimeException("The listener is null, not allow");
        }
        cityChangedListeners.add(listener);
    }
    
    /**
     * 添加城市列表监听器
     * @param listerner CityListListener
     */
    public void addCityListListener(CityListListener listerner) {
        if (listerner == null) {
            throw new RuntimeException("The listener is null, not allow");
        }
        cityListListeners.add(listerner);
    }
    
    /**
     * 添加删除城市监听器
     * @param listener CityDeleteListener
     */
    public void addCityDeleteListener(CityDeleteListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("The delete city listener is null, not allow");
        }
        cityDeleteListeners.add(listener);
    }
    
    /**
     * 添加更新监听器
     * @param listener UpdateListener
     */
    public void addUpdateListener(UpdateListener listener) {
        if (null == listener) {
            throw new RuntimeException("The listener is null, not allow");
        }
        updateListeners.add(listener);
    }
    
    /**
     * 主城市切换回调方法
     * @param becomeMainCityKey 成为主城市的key值
     * @param currentCities 当前城市
     */
    public void notifyCityChanged(final LinkedList currentCities, String becomeMainCityKey) {
        // The cache is refreshed before the listeners run, so a listener that calls getCityList
        // already sees the new list.
        updateCityList(currentCities);
        for (CityChangedListener listener : (ArrayList<CityChangedListener>)cityChangedListeners) {
            listener.onCityChanged(becomeMainCityKey);
        }
    }
    
    /**
     * 添加城市回调方法
     * @param newCity 新添加的城市
     * @param isLocatedCity 是否是定位城市
     * @param currentCities 当前城市
     */
    public void notifyCityAdded(final LinkedList currentCities, String newCity, boolean isLocatedCity) {
        // Uses the same refresh-then-notify order as notifyCityChanged.
        updateCityList(currentCities);
        for (CityAddedListener listener : (ArrayList<CityAddedListener>)cityAddedListeners) {
            listener.onCityAdded(newCity, isLocatedCity);
        }
    }
    
    /**
     * 从偏好中加载城市集合
     * @param context Context
     */
    public void loadCityList(Context context) {
        // Only the first call reads preferences; a null result leaves the cache empty but still
        // marks it as loaded.
        if (!sInitialized) {
            WeatherPreferences prefs = new WeatherPreferences(context);
            final LinkedList cities = prefs.getCityList();
            cityList.clear();
            if (cities != null) {
                cityList.addAll(cities);
            }
            sInitialized = true;
        }
    }

    /**
     * 返回城市集合
     * @param context Context
     * @return 城市集合
     */
    public LinkedList getCityList(Context context) {
        // The check outside the lock lets later calls skip loading. The returned list is the live
        // cache, not a copy.
        if (!sInitialized) {
            loadCityList(context);
        }
        synchronized (lock) {
            return cityList;
        }
    }

    /**
     * 返回未选中的城市集合
     * @param context Context
     * @return 未选中的城市集合
     */
    public LinkedList getUnselectedCityList(Context context) {
        if (!sInitialized) {
            loadCityList(context);
        }
        synchronized (lock) {
            // Recomputed from cityList on every call, so the result matches the current cache. The
            // same shared list object is returned each time.
            unselectedCityList.clear();
            for (CityInfo info : (LinkedList<CityInfo>)cityList) {
                if (!info.isSelected()) {
                    unselectedCityList.add(info);
                }
            }
            return unselectedCityList;
        }
    }

    /**
     * 删除添加城市的监听器
     * @param listener CityAddedListener
     */
    public void removeCityAddedListener(CityAddedListener listener) {
        if (listener != null) {
            // Removing a listener that was never added does nothing. If a listener was added
            // twice, one call removes only one of its registrations.
            cityAddedListeners.remove(listener);
        }
    }
    
    /**
     * 删除切换城市的监听器
     * @param listener CityChangedListener
     */
    public void removeCityChangedListener(CityChangedListener listener) {
        if (listener != null) {
            cityChangedListeners.remove(listener);
        }
    }
    
    /**
     * 删除城市列表的监听器
     * @param listener CityListListener
     */
    public void removeCityListListener(CityListListener listener) {
        if (listener != null) {
            cityListListeners.remove(listener);
        }
    }
    
    /**
     * 删除删除城市的监听器
     * @param listener CityDeleteListener
     */
    public void removeCityDeleteListener(CityDeleteListener listener) {
        if (listener != null) {
            cityDeleteListeners.remove(listener);
        }
    }
    
    /**
     * 删除更新的监听器
     * @param listener UpdateListener
     */
    public void removeUpdateListener(UpdateListener listener) {
        if (listener != null) {
            updateListeners.remove(listener);
        }
    }
    
    /**
     * 通知列表改变的方法
     * @param currentCities 当前城市列表
     */
    public void notifyCityListChanged(final LinkedList currentCities) {
        // Uses the same refresh-then-notify order as the other notify methods.
        updateCityList(currentCities);
        for (CityListListener listener : (ArrayList<CityListListener>)cityListListeners) {
            listener.onCityListChanged();
        }
    }
    
    /**
     * 通知删除城市的方法
     * @param currentCities 当前城市
     * @param city 删除的城市
     * @param isLocatedCity 是否是定位城市
     */
    public void notifyCityDeleted(final LinkedList currentCities, String city, boolean isLocatedCity) {
        // Refreshes the cache from the list reparsed after the deletion was committed, and only
        // then reports the deleted city.
        updateCityList(currentCities);
        for (CityDeleteListener listener : (ArrayList<CityDeleteListener>)cityDeleteListeners) {
            listener.onCityDeleted(city, isLocatedCity);
        }
    }

    public void notifyUpdate() {
        // Takes no list, so the cache stays as it is. WeatherPreferences.setMainCity calls this on
        // every call, whether or not the main city changed.
        for (UpdateListener listener : (ArrayList<UpdateListener>)updateListeners) {
            listener.onUpdate();
        }
    }
}
