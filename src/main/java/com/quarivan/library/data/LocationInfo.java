/*
 * Keeps a location's name, id and overseas flag, set once through create. getNameWithId joins name
 * and id, and DailyForecast.loadFromGroup splits that string back at its last '-'.
 */
package com.quarivan.library.data;

public class LocationInfo {

    private String name;
    private String id;
    private boolean oversea;

    public static LocationInfo create(String name, String id, boolean oversea) {
        return new LocationInfo(name, id, oversea);
    }

    private LocationInfo(String name, String id, boolean oversea) {
        this.name = name;
        this.id = id;
        this.oversea = oversea;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getNameWithId() {
        // Name "Abc" and id "12" give "Abc-12"; WeatherData.setCityInfo stores this as its city
        // key.
        return name + "-" + id;
    }

    public boolean isOversea() {
        return oversea;
    }

    @Override
    public String toString() {
        return "BeiJingCityInfo [name=" + name + ", id=" + id + ", isOversea="
                + oversea + "]";
    }
}
