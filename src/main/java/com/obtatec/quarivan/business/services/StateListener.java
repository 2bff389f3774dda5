/*
 * Callback interface that reports a change in visibility as one boolean.
 */
package com.obtatec.quarivan.business.services;

public interface StateListener {
    void onStateChanged(boolean visible);
}
