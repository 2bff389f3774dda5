/*
 * Holds the arguments for switching to a city. When run, it packs them into a what-0 message for
 * ActivityMessageHandler and sends it at the front of uiHandler's queue, so it is handled before
 * messages already waiting. The setters let one instance be reconfigured and run again.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Message;

class ForecastUpdateTask implements Runnable {

	final ObviTecWeatherActivity activity;
    private String targetCity;
    private boolean itemClick;
    private boolean isLocation;
    private boolean isNeedUpdate;
    /**
     * False from the start of run until the message has been sent, then true; isPosted reports
     * this value.
     */
    private boolean posted;

    public ForecastUpdateTask(ObviTecWeatherActivity activity, String targetCity, boolean itemClick, boolean isLocation, boolean isNeedUpdate ) {
        this.activity = activity;
        posted = false;
        this.targetCity = targetCity;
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

    public void setLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public void setNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public void run() {
    	posted = false;
        Message msg = activity.uiHandler.obtainMessage(0);
        Bundle bundle = new Bundle();
        bundle.putString("targetCity", targetCity);
        bundle.putBoolean("itemClick", itemClick);
        bundle.putBoolean("isLocation", isLocation);
        bundle.putBoolean("isNeedUpdate", isNeedUpdate);
        msg.setData(bundle);
        // Because of front-of-queue placement, a task that runs later has its message handled
        // before that of an earlier task still waiting.
        activity.uiHandler.sendMessageAtFrontOfQueue(msg);
        posted = true;
        
    }
    public boolean isPosted(){
    	return posted;
    }
}
