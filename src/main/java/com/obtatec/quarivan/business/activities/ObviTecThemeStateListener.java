/*
 * Reacts to a theme apply result. On success it posts a WeatherRefreshTask to the activity's
 * handler; on failure it calls restoreTheme and shows a long toast only when requestAbout is set.
 */
package com.obtatec.quarivan.business.activities;

import com.obtatec.quarivan.R;
import com.obtatec.amiweathertheme.manager.ThemeStateListener;
import com.obtatec.framework.device.ToastUtils;

class ObviTecThemeStateListener implements ThemeStateListener {
	final ObviTecWeatherActivity activity;
	
	ObviTecThemeStateListener(ObviTecWeatherActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onApplyResult(boolean success, boolean requestAbout, int result) {
    	if (success) {
    		activity.mHandler.post(new WeatherRefreshTask(this, requestAbout));
        } else {
        	activity.restoreTheme();
        	if (requestAbout) {
        		ToastUtils.showLong(R.string.abnormal_tip, activity);
        	}
        }
    }

    /**
     * Left empty; only failures reported through onApplyResult are acted on.
     */
    @Override
	public void onFailed() {
	}
}
