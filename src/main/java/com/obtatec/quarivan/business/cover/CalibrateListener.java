/*
 * Callback interface whose single method receives a time string once a sync completes.
 */
package com.obtatec.quarivan.business.cover;

public interface CalibrateListener {
    public void onTimeSynced(String time);
}
