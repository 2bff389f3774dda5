/*
 * Runs one location request at a time and turns its outcome into the saved weather city. start
 * records the listener and auto-location mode, sets locating and starts the locator with a fresh
 * LocationCallback. That callback either resolves a city id and calls applyCity or reports a null
 * city itself. applyCity saves the city when needed, notifies the listener, clears locating and
 * releases the locator unless automatic location is on in settings. LocationCallback reads and
 * writes listener and locating directly.
 */
package com.obtatec.quarivan.framework.location;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.city.WeatherPrefStorage;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.location.Locator;
import com.obtatec.framework.location.LocatorImpl;
import com.obtatec.framework.log.Logger;

/**
 * 使用:通过getInstance()获取唯一实例
 * 
 * <p>类描述:用于定位天气信息城市
 * <p>使用方法:
 * CityLocationManager.getInstance().start(listener, isAutoLocation);
 * CityLocationManager.getInstance().stop();
 */
public final class CityLocationManager { 
    private static final String TAG = "LocationManager";

    LocationResultListener listener;

    private Locator locator;

    private boolean autoLocation;

    /** 定位标志位*/
    volatile boolean locating = false;

    CityLocationManager() {
        locator = new LocatorImpl();
    }

    public static CityLocationManager getInstance() {
        return LocationManagerHolder.instance;
    }

    final void applyCity(String cityId) {
        WeatherPrefStorage storage  = AppDataHolder.getInstance().getSettings();
        
        String location = cityId;
        
        // Outside a Chinese locale, the name that is compared, saved and reported is the
        // translated form, while setLocation below still gets the raw cityId.
        if(!LanguageUtils.isChineseLocale()) {
            location = LocalizedNameManager.getInstance().translateCityForDisplay(cityId);
        }
        
        boolean isChange = !storage.isLocatingCity(location);
        Logger.debug(TAG, "isChange " + isChange + ",city " + location + ",mIsAutoLocation " + autoLocation);
        // With auto-location on and the same city as before, nothing is saved; the listener is
        // still told, with isChange false.
        if (isChange || !autoLocation) { // 城市有变化或非自动定位时保存定位城市
            storage.setLocation(cityId);
            storage.saveCity(location, true, autoLocation);
        } 
        if (listener != null) {
            listener.onCityChanged(location, isChange);
        }
        locating = false;
        // Settings are read again here instead of using autoLocation, which only records what
        // start was given.
        if (!AppDataHolder.getInstance().getSettings().isAutoLocate()) {
            release();
        }
    }

    /**
     * 检查是否在定位中<br>
     * @return 定位中则返回真,否则为假
     */
    public boolean isLocating() {
        // Reports the locator's own started state, which can differ from the locating flag that
        // isRunning returns.
        if (locator != null) {
            return ((LocatorImpl) locator).isStarted();
        }
        return false;
    }

    /**
     * 启动定位<br>方法功能详细描述: 启动定位,并且需要一个结果监听者的存在<br>
     * @param listener
     */
    public synchronized void start(LocationResultListener listener, boolean isLocation) {
        // A call made while a request is running is ignored, and so are its listener and mode.
        if (!locating) {
            locating = true;
            this.listener = listener;
            autoLocation = isLocation;
            locator.prepare();
            locator.setListener(new LocationCallback(this));
            locator.start(true);
        }
    }

    /**
     * 释放<br>方法功能详细描述: 去掉定位结果监听者并释放定位器<br>
     */
    public void release() {
        if (listener != null) {
            listener = null;
        }
        locator.release();
    }

    /**
     * 停止定位<br>方法功能详细描述: 停止定位<br>
     */
    public synchronized void stop() {
        if ((locator != null) && locating) {
            locator.cancel();
            locator.stop();
        }
    }

    /**
     * 是否在运行中<br>方法功能详细描述: 判断是否处于定位中<br>
     * @return 如果是定位中则返回真,否则为假
     */
    public boolean isRunning() {
        return locating;
    }
}
