/*
 * Bundles the parameters of one request: a location, channel number, test-environment flag,
 * statistics type, day count and the previous data, from which it derives the last update time.
 */
package com.quarivan.library.data;

/**
 * Only build() can set the values. Fields stay package-private and mutable after construction.
 */
public final class WeatherRequest {
    String channelNumber;
    boolean isTestEnvironment;
    WeatherSourceFactory.StatisticsType statisticsType;
    String totalDay;
    String lastUpdateTime;
    LocationInfo cityInfo;
    WeatherData lastDataGroup;

    private WeatherRequest() {
    }

    private WeatherRequest(LocationInfo cityInfo, String channelNumber, boolean isTestEnvironment,
                           WeatherSourceFactory.StatisticsType statisticsType, String totalDay, WeatherData lastDataGroup) {
        this.cityInfo = cityInfo;
        this.channelNumber = channelNumber;
        this.isTestEnvironment = isTestEnvironment;
        this.statisticsType = statisticsType;
        this.totalDay = totalDay;
        // With no previous data, the update time is the string "0"; otherwise it is read from
        // lastDataGroup at build time, so later changes to that object do not update this field.
        this.lastUpdateTime = lastDataGroup != null ? lastDataGroup.getRealUpdateTimeOnServer() : "0";
        this.lastDataGroup = lastDataGroup;
    }

    /**
     * A static factory that passes every argument straight to the private constructor; it checks
     * no argument for null.
     */
    public static final WeatherRequest build(LocationInfo cityInfo, String channelNumber,
                                              boolean isTestEnvironment, WeatherSourceFactory.StatisticsType statisticsType, String totalDay, WeatherData lastDataGroup) {
        return new WeatherRequest(cityInfo, channelNumber, isTestEnvironment, statisticsType, totalDay, lastDataGroup);
    }

    @Override
    public String toString() {
        return "Params [cityInfo=" + this.cityInfo + ", channelNumber=" + this.channelNumber + ", isTestEnvironment=" + this.isTestEnvironment + ", statisticsType=" +
                this.statisticsType + ", totalDay=" + this.totalDay + ", lastUpdateTime=" + this.lastUpdateTime + ", lastDataGroup=" + this.lastDataGroup + "]";
    }
}
