/*
 * Contract for turning one speed value into a scaled speed.
 */
package com.obtatec.quarivan.business.views;

public interface SpeedScaler {
    float scaleSpeed(float speed, long dur);
}
