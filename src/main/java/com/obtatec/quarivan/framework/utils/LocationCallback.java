/*
 * Receives location fetch results: a LocationInfo, or a failure notice.
 */
package com.obtatec.quarivan.framework.utils;

public interface LocationCallback {
    void onLocationFailed();

    void onLocationReceived(LocationInfo locationInfo);
}
