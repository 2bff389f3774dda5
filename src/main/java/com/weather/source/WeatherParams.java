/*
 * Bundles the inputs for one weather request. It can only be built through create, since both
 * constructors are private. The fields are package-private, so sources in this package read them
 * directly.
 */
package com.weather.source;

public final class WeatherParams {

    CityCode cityInfo;

    LocationType statisticsType;

    String channelNumber;

    boolean testEnvironment;

    String totalDay;

    ForecastDataGroup lastDataGroup;

    String lastUpdateTime;

    private WeatherParams() {
        // Deliberately empty
    }

    private WeatherParams(CityCode cityInfo, String channelNumber, boolean isTestEnvironment,
            LocationType statisticsType, String totalDay, ForecastDataGroup lastDataGroup) {
        this.cityInfo = cityInfo;
        this.channelNumber = channelNumber;
        this.testEnvironment = isTestEnvironment;
        this.statisticsType = statisticsType;
        this.totalDay = totalDay;
        // Derived from the previous result. With no earlier group the value is "0"; otherwise it
        // is that group's server update time, which is null if it was never set.
        this.lastUpdateTime = lastDataGroup != null ? lastDataGroup.getRealUpdateTimeOnServer() : "0";
        this.lastDataGroup = lastDataGroup;
    }

    public static final WeatherParams create(CityCode cityInfo, String channelNumber,
            boolean isTestEnvironment, LocationType statisticsType, String totalDay,
            ForecastDataGroup lastDataGroup) {
        return new WeatherParams(cityInfo, channelNumber, isTestEnvironment, statisticsType,
                totalDay, lastDataGroup);
    }

    @Override
    public String toString() {
        return "Params [cityInfo=" + cityInfo + ", channelNumber=" + channelNumber
                + ", isTestEnvironment=" + testEnvironment + ", statisticsType=" + statisticsType
                + ", totalDay=" + totalDay + ", lastUpdateTime=" + lastUpdateTime
                + ", lastDataGroup=" + lastDataGroup + "]";
    }
}
