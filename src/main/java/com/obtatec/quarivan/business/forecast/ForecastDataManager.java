/*
 * Keeps the in-memory list of per-city forecasts, shared by the whole app through one instance.
 * LoadTask fills it from the database on a pool thread and sets loaded; until then lookups return
 * null and putForecast waits. Dispatchers fetch fresh data, and the result runnables write it back
 * through putForecast and notify CityChangeListeners. Running fetches are tracked in the
 * dispatchers' static maps, which the task queries here read and cancel.
 */
package com.obtatec.quarivan.business.forecast;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.SourcePagerAdapter;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.thread.ThreadPools;
import com.weather.source.ForecastDataGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForecastDataManager implements AppConstants {
	private static final String LOG_TAG = "ForecastDataManager";
	/**
	 * Static and copy-on-write, so readers iterate a snapshot while LoadTask or putForecast change
	 * it.
	 */
	final static CopyOnWriteArrayList cityDataList = new CopyOnWriteArrayList();
	LoadListener loadListener;
	/**
	 * Volatile because LoadTask sets it on a pool thread while putForecast polls it on another.
	 */
	volatile boolean loaded = false;
	private Runnable loadTask = new LoadTask(this);
	private ArrayList cityChangeListeners = new ArrayList();

	ForecastDataManager() {
	}

	public static ForecastDataManager getInstance() {
		return ForecastDataManagerHolder.instance;
	}

	/**
	 * Also true before loading finishes, so getCityData and hasCity report nothing until then.
	 */
	private boolean isInvalidCity(String city) {
		return ("".equals(city) || city == null) || !loaded;
	}

	/**
	 * Blocks the caller in 20 ms sleeps until loaded, then replaces the entry with the same city
	 * name in place, or appends. Example: list [A, B, C] with a new B finds index 1, so B is
	 * swapped without moving C.
	 */
	void putForecast(ForecastDataGroup data) {
		boolean isFound = false;
		while (!loaded) {
			Logger.verbose(LOG_TAG, "waiting ..... mLoadingSuccess = " + loaded);
			try {
				Thread.currentThread();
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		int index = 0;
		String cityName = data.getCityName();
		for (ForecastDataGroup oldData : (CopyOnWriteArrayList<ForecastDataGroup>) cityDataList) {
			if (cityName.equals(oldData.getCityName())) {
				isFound = true;
				break;
			}
			index = index + 1;
		}
		if (isFound) {
			cityDataList.remove(index);
			cityDataList.add(index, data);
		} else {
			cityDataList.add(data);
		}
		SourcePagerAdapter adapter = AppRuntime.getInstance().getCurrentPager();
		if (adapter != null) {
			adapter.refreshBlocks();
		}
		Logger.verbose(LOG_TAG, "isFound = " + isFound + ",size = "
				+ cityDataList.size());
	}

	public void addCityChangeListener(
			CityChangeListener cityChangeListener) {
		cityChangeListeners.add(cityChangeListener);
	}

	/**
	 * Clearing loaded first makes startLoading submit LoadTask again, which clears and refills the
	 * list.
	 */
	public void reload(LoadListener listener) {
		loaded = false;
		startLoading(listener);
	}

	public void dispatchLoad(String city, String type,
			DispatcherBase dispatcher) {
		dispatcher.load(city, type);
	}


	/**
	 * Removes only the first entry whose name equals city; returns false if none matches.
	 */
	public boolean removeCity(String city) {
		boolean deleteData = false;
		for (ForecastDataGroup cityData : (CopyOnWriteArrayList<ForecastDataGroup>) cityDataList) {
			if (cityData.getCityName().equals(city)) {
				deleteData = cityDataList.remove(cityData);
				Logger.verbose(LOG_TAG, "find the delete city! delete data...."
						+ deleteData);
				break;
			}
		}
		return deleteData;
	}

	public ForecastDataGroup getCityData(String city) {
		if (isInvalidCity(city))
			return null;
		Iterator iterator = cityDataList.iterator();
		ForecastDataGroup forecastGroup;
		do {
			if (!iterator.hasNext())
				return null;
			forecastGroup = (ForecastDataGroup) iterator.next();
		} while (!forecastGroup.getCityName().equals(city));
		return forecastGroup;
	}

	public void removeCityChangeListener(
			CityChangeListener cityChangeListener) {
		cityChangeListeners.remove(cityChangeListener);
	}

	/**
	 * When already loaded, the listener is neither stored nor called.
	 */
	public void startLoading(LoadListener listener) {
		if (!loaded) {
			loadListener = listener;
			ThreadPools.executeFixed(loadTask);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean hasCityData() {
		return !cityDataList.isEmpty();
	}

	public boolean hasCity(String city) {
		return !isInvalidCity(city) && (getCityData(city) != null);
	}

	public boolean hasPrimaryTasks() {
		return PrimaryDispatcher.runningTasks.size() != 0;
	}

	public boolean hasPrimaryTask(String city) {
		return PrimaryDispatcher.runningTasks.get(city) != null;
	}

	public boolean hasSecondaryTask(String city) {
		return SecondaryDispatcher.runningTasks.get(city) != null;
	}

	/**
	 * Calls cancel on the primary and secondary tasks for city, whichever exist.
	 */
	public void cancelTask(String city) {
		ForecastDataTask task = ((ForecastDataTask) PrimaryDispatcher.runningTasks
				.get(city));
		if (task != null) {
			task.cancel();
		}
		task = ((ForecastDataTask) SecondaryDispatcher.runningTasks.get(city));
		if (task != null) {
			task.cancel();
		}
	}

	/**
	 * Listeners must not add or remove themselves during the call, since the ArrayList iterator
	 * then throws ConcurrentModificationException.
	 */
	void notifyListeners(String city) {
		for (CityChangeListener listener : (ArrayList<CityChangeListener>) cityChangeListeners) {
			listener.onCityChanged(city);
		}
	}

	public void notifyCityChanged(String city) {
		for (CityChangeListener listener : (ArrayList<CityChangeListener>) cityChangeListeners) {
			listener.onCityChanged(city);
		}
	}
}
