/*
 * Receives the web time string when each calibration run ends; the value may be null.
 */
package com.obtatec.quarivan.business.cover;

public interface CalibrateCallback {
	
	void onCalibrated(String time);

}
