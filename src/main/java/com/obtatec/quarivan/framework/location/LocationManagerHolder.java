/*
 * Holds the single CityLocationManager, built once when the JVM first initialises this class.
 */
package com.obtatec.quarivan.framework.location;

/**
 * 持有CityLocationManager的唯一实例，首次访问时才创建<br>
 */
final class LocationManagerHolder {

    static final CityLocationManager instance = new CityLocationManager();

    private LocationManagerHolder() {
    }

}
