/*
 * Attribute map for one base station, naming short keys for the network, system and station ids
 * and the station's latitude and longitude.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class BaseStationInfo extends AttributeMap {
    public static final String KEY_NETWORK_ID = "nid";
    public static final String KEY_SYSTEM_ID = "sid";
    public static final String KEY_BASE_STATION_ID = "bid";
    public static final String KEY_LATITUDE = "lat";
    public static final String KEY_LONGITUDE = "lng";

    @Override
    public String toString() {
        // Each value is looked up by key at call time, so a key that was never put prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append("[");
        builder.append("NetworkId = " + get(KEY_NETWORK_ID)).append(", ");
        builder.append("SystemId = " + get(KEY_SYSTEM_ID)).append(", ");
        builder.append("BaseStationId = " + get(KEY_BASE_STATION_ID)).append(
                ", ");
        builder.append("BaseStationLatitude = " + get(KEY_LATITUDE)).append(
                ", ");
        builder.append("BaseStationLongitude = " + get(KEY_LONGITUDE)).append(
                "]");
        return builder.toString();
    }

}
