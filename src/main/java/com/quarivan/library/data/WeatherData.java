/*
 * Holds one city's forecast in eight day slots numbered 0 to 7, together with two update times and
 * the location. setDayWeather fills slots and getDayWeather reads them, putting slot 1 in place of
 * any other empty slot; DayDataIterator walks the slots through getDayWeather. Equality and hash
 * depend only on the city string, which setCityInfo builds from the location and setCity
 * overwrites.
 */
package com.quarivan.library.data;

public class WeatherData {

    /**
     * The fixed value getCount returns, whatever number of slots is filled.
     */
    private static final int COUNT = 7;

    /**
     * Slot numbers used by setDayWeather, getDayWeather and the DayDataIterator bounds.
     */
    public static final int ZERO = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
    public static final int SEVENTH = 7;
    public static final int EIGHTH = 8;

    private String updateTime;// 数据更新时间
    private String realUpdateTimeOnServer; // 服务器返回的真实更新时间

    /**
     * Slot 0; the fields below hold slots 1 to 7 in order.
     */
    private DailyForecast mLastDayWeather = null;
    private DailyForecast mFirstDayWeather = null;
    private DailyForecast mSecondDayWeather = null;
    private DailyForecast mThirdDayWeather = null;
    private DailyForecast mFourthDayWeather = null;
    private DailyForecast mFiveDayWeather = null;
    private DailyForecast mSixDayWeather = null;
    private DailyForecast mSevenDayWeather = null;

    private LocationInfo cityInfo;

    private String city = null;

    public void setDayWeather(int index, DailyForecast data) {
        // Indexes outside 0 to 7 are ignored; passing null empties a slot, so getDayWeather then
        // returns slot 1 for it.
        switch (index) {
            case 0:
                mLastDayWeather = data;
                break;

            case 1:
                mFirstDayWeather = data;
                break;

            case 2:
                mSecondDayWeather = data;
                break;

            case 3:
                mThirdDayWeather = data;
                break;

            case 4:
                mFourthDayWeather = data;
                break;

            case 5:
                mFiveDayWeather = data;
                break;

            case 6:
                mSixDayWeather = data;
                break;

            case 7:
                mSevenDayWeather = data;
                break;

            default:
                break;
        }
    }

    public void setCityInfo(LocationInfo cityInfo) {
        // cityInfo must be non-null; this overwrites city, so the later of this and setCity
        // decides the key.
        this.cityInfo = cityInfo;
        this.city = cityInfo.getNameWithId();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setRealUpdateTimeOnServer(String realUpdateTimeOnServer) {
        this.realUpdateTimeOnServer = realUpdateTimeOnServer;
    }

    public DailyForecast getDayWeather(int index) {
        DailyForecast data = null;
        // Slot 1 is the fallback for every other slot but has none itself: with slot 3 never set,
        // getDayWeather(3) returns slot 1, and with slot 1 unset too it returns null.
        switch (index) {
            case ZERO:
                data = mLastDayWeather != null ? mLastDayWeather : mFirstDayWeather;
                break;
            case FIRST:
                data = mFirstDayWeather;
                break;
            case SECOND:
                data = mSecondDayWeather != null ? mSecondDayWeather : mFirstDayWeather;
                break;
            case THIRD:
                data = mThirdDayWeather != null ? mThirdDayWeather : mFirstDayWeather;
                break;
            case FOURTH:
                data = mFourthDayWeather != null ? mFourthDayWeather : mFirstDayWeather;
                break;
            case FIFTH:
                data = mFiveDayWeather != null ? mFiveDayWeather : mFirstDayWeather;
                break;
            case SIXTH:
                data = mSixDayWeather != null ? mSixDayWeather : mFirstDayWeather;
                break;
            case SEVENTH:
                data = mSevenDayWeather != null ? mSevenDayWeather : mFirstDayWeather;
                break;
            // Index 8, like any index not listed, returns null.
            case EIGHTH:
                // do nothing
                break;
        }

        return data;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return result;
        }

        // Only the city strings are compared; groups whose city is null never equal another group,
        // only themselves.
        if (obj == null || !(obj instanceof WeatherData)) {
            result = false;
        } else {
            String other = ((WeatherData) obj).city;
            result = other != null && other.equals(city);
        }

        return result;
    }

    public String getCity() {
        return city;
    }

    public int getCount() {
        return COUNT;
    }

    @Override
    public int hashCode() {
        int hashCode = 19;
        // Uses city alone, so groups that are equal hash alike; city must be non-null here: 19 +
        // 31 × city.hashCode().
        hashCode = hashCode + city.hashCode() * 31;
        return hashCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public LocationInfo getCityInfo() {
        return cityInfo;
    }

    public String getRealUpdateTimeOnServer() {
        return realUpdateTimeOnServer;
    }

    public DayDataIterator iterator() {
        // Each call returns a new iterator positioned at slot 0.
        return new DayDataIterator(this);
    }

    public DayDataIterator getDayIterator() {
        return iterator();
    }

    @Override
    public String toString() {
        return "ForecastDataGroup [mCity=" + city
                + ", updateTime=" + updateTime
                + ", realUpdateTimeOnServer=" + realUpdateTimeOnServer
                + ", mLastDayWeather=" + mLastDayWeather
                + ", mFirstDayWeather=" + mFirstDayWeather
                + ", mSecondDayWeather=" + mSecondDayWeather
                + ", mThirdDayWeather=" + mThirdDayWeather
                + ", mFourthDayWeather=" + mFourthDayWeather
                + ", mFiveDayWeather=" + mFiveDayWeather
                + ", mSixDayWeather=" + mSixDayWeather
                + ", mSevenDayWeather=" + mSevenDayWeather
                + "]";
    }
}
