/*
 * Packs a target city name and three flags into a Bundle and sends it as message 0 to the front of
 * the activity handler's queue, so it is handled before anything already waiting. The setters let
 * one instance be reused with new values before each run. The done flag is true only between the
 * end of one run and the start of the next.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

/**
 * Task to update city data.
 */
class CityUpdateTask implements Runnable {

    final ObviTecWeatherAmigoActivity activity;
    private boolean done;
    private String targetCity;
    private boolean itemClick;
    private boolean isLocation;
    private boolean isNeedUpdate;

    public CityUpdateTask(ObviTecWeatherAmigoActivity activity, String cityName, boolean itemClick,
            boolean isLocation, boolean isNeedUpdate) {
        this.activity = activity;
        done = false;
        this.targetCity = cityName;
        this.itemClick = itemClick;
        this.isLocation = isLocation;
        this.isNeedUpdate = isNeedUpdate;
    }

    public void setTargetCity(String targetCity) {
        this.targetCity = targetCity;
    }

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    public boolean isDone() {
        return done;
    }

    public void setLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public void setNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    @Override
    public void run() {
        done = false;
        // obtainMessage(0) binds the message to this handler, so it is delivered there. The key
        // strings below are the contract with whatever reads message 0.
        Message message = activity.handler.obtainMessage(0);
        Bundle data = new Bundle();
        data.putString("targetCity", targetCity);
        data.putBoolean("itemClick", itemClick);
        data.putBoolean("isLocation", isLocation);
        data.putBoolean("isNeedUpdate", isNeedUpdate);
        message.setData(data);
        activity.handler.sendMessageAtFrontOfQueue(message);
        done = true;
    }

}
