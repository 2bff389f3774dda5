/*
 * Lazily creates, on first access, the shared WeatherIconMapper that getInstance returns.
 */
package com.obtatec.quarivan.framework.resources;

final class InstanceHolder {
    static final WeatherIconMapper instance = new WeatherIconMapper();

    private InstanceHolder() {
    }
}
