/*
 * Decides which weather notices the lock screen should newly show by comparing the current
 * condition with the alert, wind and umbrella texts stored in the shared LockScreenState. A text
 * counts as new when it is non-empty and differs, after trimming, from the stored one. New texts
 * are stored so the same text is not flagged twice. setCondition and setAlertListener must both be
 * called before showAlert does anything.
 */
package com.obtatec.amiweatherlock.lockscreen;

import android.content.Context;

import com.obtatec.amiweatherlock.condition.WeatherCondition;
import com.obtatec.amiweatherlock.framework.AlertListener;
import com.obtatec.amiweatherlock.framework.LockScreenState;
import com.obtatec.amiweatherlock.framework.Logger;

public class LockScreenAlertManager{
    private Context mContext = null;
    private AlertListener alertListener;
    private WeatherCondition condition = null;
    
    public LockScreenAlertManager(Context context){
        this.mContext = context;
    }
    
    /**
     * If the city has changed, the three stored texts are cleared so the new city's texts all
     * count as new; for example, stored "X" and new "Y" resets them.
     */
    private void updateStoredCity(){
    	LockScreenState ls = LockScreenState.getInstance();
    	String storedCity = ls.getCity();
    	// With no stored city, as on first use, the stored texts are kept.
    	if(storedCity != null && !storedCity.trim().equals(condition.getCity())){
    		ls.setWinder(null);
    		ls.setAlert(null);
    		ls.setUmbrella(null);
    	}
    	
    	// Stores the condition's city, which is null when the provider row had no city.
    	ls.setCity(condition.getCity());
    }

	public void showAlert() {
		Logger.d("LockScreenAlertManager showAlert");
		if (alertListener != null && condition != null) {
			updateStoredCity();
			LockScreenState ls = LockScreenState.getInstance();

			boolean showAlertWeather = false;
		    
			String alertWeather = condition.getAlertWeather();
			if (alertWeather != null && !alertWeather.isEmpty()
					&& !ls.getAlert().trim().equals(alertWeather.trim()))
				showAlertWeather = true;

		    if (showAlertWeather){
		    	Logger.d("LockScreenAlertManager showAlert " + alertWeather + " !!!! " + ls.getAlert());
		    	ls.setAlert(alertWeather);
		    }
			// Each of the three listener callbacks runs on every call, and the flag says whether
			// to show the text; a repeat of the stored text gives false.
			alertListener.onAlertWeatherChanged(alertWeather,showAlertWeather);

			boolean showWindPower = false;
			String windPower = condition.getWindPower();
			if (windPower != null && !windPower.isEmpty()
						&& !ls.getWinder().trim().equals(windPower.trim()))
				showWindPower = true;
				
			if (showWindPower) {
		    	Logger.d("LockScreenAlertManager showAlert " + showWindPower + " !!!! " + ls.getWinder());
		    	ls.setWinder(windPower);
			}
			alertListener.onWindPowerChanged(windPower, showWindPower);
			
			boolean showUmbrella = false;
		    String umbrella = condition.getUmbrella();
		    if (umbrella != null && !umbrella.isEmpty()
		    		&& !ls.getUmbrella().trim().equals(umbrella.trim()))
		    	showUmbrella = true;
		    
		    if(showUmbrella){
		    	Logger.d("LockScreenAlertManager showAlert " + umbrella + " !!!! " + ls.getUmbrella());
	            ls.setUmbrella(umbrella);
		    }
			alertListener.onUmbrellaChanged(umbrella, showUmbrella);
		}
	}

    public void setCondition(WeatherCondition condition){
        this.condition = condition;
    }
    
    public void setAlertListener(AlertListener listener){
    	this.alertListener = listener;
    }
    
	/**
	 * Clears the listener whatever argument is passed.
	 */
	public void removeAlertListener(AlertListener alertListener) {
		this.alertListener = null;
	}

}
