/*
 * Carries one day of widget data. AbstractWeatherAppWidget fills it directly through
 * package-private fields, and nextDayInfo links it to the next day's node. Each getter ending in
 * Or returns its field unless StringUtils.isNull flags it. In that case it returns the caller's
 * default, or a built-in fallback when that default is null.
 */
package com.obtatec.quarivan.framework;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppContextHolder;
import com.obtatec.framework.util.StringUtils;

public class WidgetDataInfo {
	/**
	 * Fallback for the two status getters when both the field and the caller's default are
	 * missing.
	 */
	private static final String NOT_AVAILABLE = "N/A";
	
	String cityName;
	String aqi;
	String forecastTemperature;
	String liveTemperature;
	String forecastStatus;			//预测天气
	String liveStatus;				//实时天气
	/**
	 * Both state codes stay 0 when the day's forecast had no condition index.
	 */
	int liveStatusInt;
	int forecastStatusInt;
	boolean dataOverdue;
	boolean updating;
	
	/**
	 * Null on the last node; AbstractWeatherAppWidget links the nodes in day order.
	 */
	WidgetDataInfo nextDayInfo;
	
	public String getCityNameOr(String defaultValue) {
		return StringUtils.isNull(cityName) ? (defaultValue == null ? "" : defaultValue) : cityName;
	}
	
	public String getLiveTemperatureOr(String defaultValue) {
		// The fallback is read from AppContextHolder.appContext, which must be set whenever a null
		// default reaches this getter.
		return StringUtils.isNull(liveTemperature) ? (defaultValue == null ? AppContextHolder.appContext.getString(R.string.unavailable) : defaultValue) : liveTemperature;
	}
	
	/**
	 * 预测天气
	 */
	public String getForecastStatusOr(String defaultValue) {
		return StringUtils.isNull(forecastStatus) ? (defaultValue == null ? NOT_AVAILABLE : defaultValue) : forecastStatus;
	}
	
	/**
	 * 实时天气
	 */
	public String getLiveStatusOr(String defaultValue) {
		return StringUtils.isNull(liveStatus) ? (defaultValue == null ? NOT_AVAILABLE : defaultValue) : liveStatus;
	}
	
	public String getAqiOr(String defaultValue) {
		return StringUtils.isNull(aqi) ? (defaultValue == null ? "" : defaultValue) : aqi;
	}
	
	public String getForecastTemperatureOr(String defaultValue) {
		return StringUtils.isNull(forecastTemperature) ? (defaultValue == null ? AppContextHolder.appContext.getString(R.string.unavailable) : defaultValue) : forecastTemperature;
	}

	@Override
	public String toString() {
		// Includes nextDayInfo, so the text recursively covers the rest of the chain.
		return "WidgetDataInfo [mCityName="
				+ cityName
				+ ", mAqi="
				+ aqi
				+ ", mForecastTemperature="
				+ forecastTemperature
				+ ", mLiveTemperature="
				+ liveTemperature
				+ ", mForecastStatus="
				+ forecastStatus
				+ ", mLiveStatus="
				+ liveStatus
				+ ", mLiveStatusInt="
				+ liveStatusInt
				+ ", mForecastStatusInt="
				+ forecastStatusInt
				+ ", mIsDataOverdue="
				+ dataOverdue
				+ ", mIsUpdating="
				+ updating + ", mNextDayInfo=" + nextDayInfo + "]";
	}

	public int getForecastStatusInt() {
		return forecastStatusInt;
	}

	public WidgetDataInfo getNextDayInfo() {
		return nextDayInfo;
	}

	public boolean isDataOverdue() {
		return dataOverdue;
	}

	public boolean isUpdating() {
		return updating;
	}

	public int getLiveStatusInt() {
		return liveStatusInt;
	}

}
