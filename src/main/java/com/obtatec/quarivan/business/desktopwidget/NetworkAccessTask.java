/*
 * Starts a forecast request for the main city only after a chain of early-return checks passes.
 * The network must be connected, the main city prefix must be non-empty, the city must not already
 * be marked as accessing, and ForecastDataManager must not already be fetching or requesting it.
 * ForecastAccessCallback clears the mark when the load completes.
 */
package com.obtatec.quarivan.business.desktopwidget;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.quarivan.business.b.ForecastDataManager;
import com.obtatec.quarivan.business.b.ForecastRefresher;
import com.obtatec.framework.network.NetworkCenter;
import com.obtatec.framework.log.Logger;

class NetworkAccessTask implements Runnable {

    @Override
    public void run() {
        if (!NetworkCenter.getInstance().isConnected()) {
            Logger.V("WidgetAccessNetBroadcast", "no networks!");
            return;
        }

        final String name = AppRuntime.getInstance().getConfigManager().getMainCityProvinceAndCity();
        if (WidgetAccessNetBroadcast.isEmpty(name)) {
            Logger.V("WidgetAccessNetBroadcast", "no city !!!!");
            return;
        }

        if (AccessingCityState.isAccessingCity(name)) {
            Logger.V("WidgetAccessNetBroadcast", "runningCity = " + AccessingCityState.getAccessingCity()
                    + ",will accesss " + name);

            return;
        }

        ForecastDataManager datas = ForecastDataManager.getInstance();
        if (datas.isFetching(name) || datas.isRequesting(name)) {
            Logger.V("WidgetAccessNetBroadcast", "Requesting forecast data, city is " + name);

            return;
        }

        // Marked before the request so another trigger arriving in the meantime stops at the
        // isAccessingCity check.
        AccessingCityState.setAccessing(true, name);
        ForecastDataManager.getInstance().requestForecast(name, "0",
                new ForecastRefresher(new ForecastAccessCallback(name)));
    }
    
}
