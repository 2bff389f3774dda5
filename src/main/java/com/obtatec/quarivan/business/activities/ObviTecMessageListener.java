/*
 * Forwards forecast changes to the activity's uiHandler as message code 4, with the city name in
 * obj, so the change is handled on that handler's thread and not on the caller's.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Message;

import com.obtatec.quarivan.business.data.ForecastObserver;

class ObviTecMessageListener implements ForecastObserver {

    final ObviTecWeatherActivity owner;

    ObviTecMessageListener(final ObviTecWeatherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onForecastChanged(String city) {
        Message msg = owner.uiHandler.obtainMessage(4);
        msg.obj = city;
        msg.sendToTarget();
    }

}
