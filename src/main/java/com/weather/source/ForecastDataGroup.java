/*
 * Holds one city's forecast for up to seven days, plus its update times. Days are addressed by the
 * 1-based constants. Reading a day that was never set falls back to day one, so callers get some
 * forecast whenever day one exists. Identity is the city name alone: equals and hashCode ignore
 * the forecasts and times.
 */
package com.weather.source;

public class ForecastDataGroup {

    public static final int firstDay = 1;

    public static final int secondDay = 2;

    public static final int thirdDay = 3;

    public static final int fourthDay = 4;

    public static final int fifthDay = 5;

    public static final int sixthDay = 6;

    public static final int seventhDay = 7;

    /**
     * getDayCount reports this fixed value, whatever number of slots is filled.
     */
    private static final int maxDays = 7;

    private CityCode cityInfo;

    private String updateTime;

    /**
     * Read by WeatherParams when it builds a request, to set lastUpdateTime.
     */
    private String realUpdateTimeOnServer; // the latest time when the server has been updated

    private ForecastData firstDayWeather = null;

    private ForecastData secondDayWeather = null;

    private ForecastData thirdDayWeather = null;

    private ForecastData fourthDayWeather = null;

    private ForecastData fifthDayWeather = null;

    private ForecastData sixthDayWeather = null;

    private ForecastData seventhDayWeather = null;

    private String cityName = null;

    public ForecastDataGroup() {
        // Deliberate empty
    }

    /**
     * The index must be one of the day constants; any other value, such as 0 or 8, returns null.
     * For days two to seven, an empty slot returns day one's data instead. For example,
     * getWeatherForDay(5) with only day one set returns day one, and it returns null only if day
     * one is also empty.
     */
    public ForecastData getWeatherForDay(int index) {
        ForecastData result;

        switch (index) {
        case firstDay:
            result = firstDayWeather;

            break;
        case secondDay:
            result = (secondDayWeather != null) ? secondDayWeather : firstDayWeather;

            break;
        case thirdDay:
            result = (thirdDayWeather != null) ? thirdDayWeather : firstDayWeather;

            break;
        case fourthDay:
            result = (fourthDayWeather != null) ? fourthDayWeather : firstDayWeather;

            break;
        case fifthDay:
            result = (fifthDayWeather != null) ? fifthDayWeather : firstDayWeather;

            break;
        case sixthDay:
            result = (sixthDayWeather != null) ? sixthDayWeather : firstDayWeather;

            break;
        case seventhDay:
            result = (seventhDayWeather != null) ? seventhDayWeather : firstDayWeather;

            break;
        default:
            result = null;

            break;
        }

        return result;
    }

    public CityCode getCityInfo() {
        return cityInfo;
    }

    /**
     * Out-of-range indexes are ignored. Passing null clears a slot, after which reads for that day
     * fall back to day one.
     */
    public void setWeatherForDay(int index, ForecastData forecastData) {

        switch (index) {
        case firstDay:
            firstDayWeather = forecastData;

            break;
        case secondDay:
            secondDayWeather = forecastData;

            break;
        case thirdDay:
            thirdDayWeather = forecastData;

            break;
        case fourthDay:
            fourthDayWeather = forecastData;

            break;
        case fifthDay:
            fifthDayWeather = forecastData;

            break;
        case sixthDay:
            sixthDayWeather = forecastData;

            break;
        case seventhDay:
            seventhDayWeather = forecastData;

            break;
        default:
            break;
        }
    }

    /**
     * Overwrites cityName from the CityCode, so the argument must not be null, and it replaces any
     * name set earlier through setCityName.
     */
    public void setCityInfo(CityCode mCityInfo) {
        this.cityInfo = mCityInfo;
        cityName = cityInfo.getCityName();
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setRealUpdateTimeOnServer(String updateTime) {
        this.realUpdateTimeOnServer = updateTime;
    }

    public String getRealUpdateTimeOnServer() {
        return realUpdateTimeOnServer;
    }

    public void setCityName(String name) {
        this.cityName = name;
    }

    public int getDayCount() {
        return maxDays;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = true;

        if (o == this) {
            equals = true;

            return equals;
        }

        if ((o == null) || !(o instanceof ForecastDataGroup)) {
            equals = false;

            return equals;
        }

        ForecastDataGroup other = (ForecastDataGroup) o;
        // Equal only when the other group has a non-null name equal to this one, so two unnamed
        // groups are unequal unless they are the same object.
        equals = (other.cityName != null && other.cityName.equals(cityName));

        return equals;
    }

    public ForecastIterator toBuilder() {
        return new ForecastIterator(this);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 19;

        // Requires a non-null cityName, otherwise this throws NullPointerException. The result is
        // 19 + 31 * cityName.hashCode(); for example, a name whose hash is 2 gives 81. Equal
        // groups share a name, so they get the same hash.
        result = result + (prime * cityName.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "ForecastDataGroup [mCity=" + cityName + ", updateTime=" + updateTime
                + ", realUpdateTimeOnServer=" + realUpdateTimeOnServer + ", mFirstDayWeather="
                + firstDayWeather + ", mSecondDayWeather=" + secondDayWeather
                + ", mThirdDayWeather=" + thirdDayWeather + ", mFourthDayWeather="
                + fourthDayWeather + ", mFiveDayWeather=" + fifthDayWeather + ", mSixDayWeather="
                + sixthDayWeather + ", mSevenDayWeather=" + seventhDayWeather + "]";
    }
}
