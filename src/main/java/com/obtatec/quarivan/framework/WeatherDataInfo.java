/*
 * Holds one day's display values for a widget and links to the following day through nextDayInfo.
 * The fields are package-private and filled by AbstractWeatherAppWidget; widget subclasses read
 * them through getters. Each OrDefault getter returns its field unless StringUtils.isNull flags
 * it; otherwise it returns the caller's default, or a fixed fallback when that default is null.
 */
package com.obtatec.quarivan.framework;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.util.StringUtils;

public class WeatherDataInfo {

    private static final String NA_TEXT = "N/A";

    String cityName;

    String aqi;

    String forecastTemperature;

    String liveTemperature;

    String forecastStatus;

    String liveStatus;

    /**
     * Both status codes stay zero when the day's index info was missing.
     */
    int liveStatusInt;

    int forecastStatusInt;

    boolean isDataOverdue;

    boolean isUpdating;

    /**
     * Null on the last day of the chain.
     */
    WeatherDataInfo nextDayInfo;

    public WeatherDataInfo getNextDayInfo() {
        return nextDayInfo;
    }

    public boolean isDataOverdue() {
        return isDataOverdue;
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    public int getLiveStatusInt() {
        return liveStatusInt;
    }

    public int getForecastStatusInt() {
        return forecastStatusInt;
    }

    /**
     * Fallbacks for a null argument: an empty string for city and AQI, the
     * default_temperature_range resource for temperatures, and N/A for statuses. Example: a null
     * forecastStatus with the argument "--" gives "--"; with null it gives N/A.
     */
    public String getCityNameOrDefault(String defaultValueOrNull) {
        String resultText;
        if (StringUtils.isNull(cityName)) {
            resultText = (defaultValueOrNull == null) ? "" : defaultValueOrNull;
        } else {
            resultText = cityName;
        }
        return resultText;
    }

    public String getAqiOrDefault(String defaultValueOrNull) {
        String resultText;
        if (StringUtils.isNull(aqi)) {
            resultText = (defaultValueOrNull == null) ? "" : defaultValueOrNull;
        } else {
            resultText = aqi;
        }
        return resultText;
    }

    /**
     * Reads AppComponents.sAppContext only when both the field and the argument are null.
     */
    public String getForecastTemperatureOrDefault(String defaultValueOrNull) {
        String resultText;
        if (StringUtils.isNull(forecastTemperature)) {
            resultText = (defaultValueOrNull == null) ? AppComponents.sAppContext.getString(
                    R.string.default_temperature_range) : defaultValueOrNull;
        } else {
            resultText = forecastTemperature;
        }
        return resultText;
    }

    public String getLiveTemperatureOrDefault(String defaultValueOrNull) {
        String resultText;
        if (StringUtils.isNull(liveTemperature)) {
            resultText = (defaultValueOrNull == null) ? AppComponents.sAppContext.getString(
                    R.string.default_temperature_range) : defaultValueOrNull;
        } else {
            resultText = liveTemperature;
        }
        return resultText;
    }

    public String getForecastStatusOrDefault(String defaultValueOrNull) {
        String resultText;
        if (StringUtils.isNull(forecastStatus)) {
            resultText = (defaultValueOrNull == null) ? NA_TEXT : defaultValueOrNull;
        } else {
            resultText = forecastStatus;
        }
        return resultText;
    }

    public String getLiveStatusOrDefault(String defaultValueOrNull) {
        String resultText;
        if (StringUtils.isNull(liveStatus)) {
            resultText = (defaultValueOrNull == null) ? NA_TEXT : defaultValueOrNull;
        } else {
            resultText = liveStatus;
        }
        return resultText;
    }

    /**
     * Includes nextDayInfo, so printing a head node prints the whole chain.
     */
    @Override
    public String toString() {
        return "WidgetDataInfo [mCityName=" + cityName + ", mAqi=" + aqi
                + ", mForecastTemperature=" + forecastTemperature + ", mLiveTemperature="
                + liveTemperature + ", mForecastStatus=" + forecastStatus + ", mLiveStatus="
                + liveStatus + ", mLiveStatusInt=" + liveStatusInt + ", mForecastStatusInt="
                + forecastStatusInt + ", mIsDataOverdue=" + isDataOverdue + ", mIsUpdating="
                + isUpdating + ", mNextDayInfo=" + nextDayInfo + "]";
    }
}
