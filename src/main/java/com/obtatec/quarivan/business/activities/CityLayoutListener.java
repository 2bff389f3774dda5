/*
 * Works as a one-shot global-layout listener: on the next layout pass it unregisters itself and
 * refreshes the header. It then loads the city, or shows the cached one if the forecast manager
 * already has a primary task for that name. A pending refresh request is consumed and applied to
 * all pages when cities exist.
 */
package com.obtatec.quarivan.business.activities;

import android.view.ViewTreeObserver;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;

class CityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ObviTecWeatherAmigoActivity activity;
    final String cityName;

    CityLayoutListener(ObviTecWeatherAmigoActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void onGlobalLayout() {
        activity.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.refreshHeader();
        if (!ForecastDataManager.getInstance().hasPrimaryTask(cityName)) {
            activity.loadCity(cityName);
        } else {
            activity.showCachedCity();
        }
        if (activity.needsRefresh) {
            activity.needsRefresh = false;
            if (activity.cityList.size() != 0) {
                activity.refreshAllPages();
            }
        }
        // This runs after layout, so the title area already has its measured height when it is
        // stored.
        AppRuntime.getInstance().setCount(activity.findViewById(R.id.title_area).getHeight());

    }

}
