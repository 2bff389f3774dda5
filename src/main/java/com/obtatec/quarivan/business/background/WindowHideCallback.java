/*
 * Callback for hall cover changes and for the user unlocking the device.
 */
package com.obtatec.quarivan.business.background;

public interface WindowHideCallback {
    void onHallStateChanged(boolean isHide);

    void onUserPresent();
}
