/*
 * Receives the result of a calibration run: CalibrateTask passes the server's webTime string, or
 * null when the fetch failed.
 */
package com.obtatec.quarivan.business.download;

public interface CalibrateCallback {
    void onTimeReceived(String log);
}
