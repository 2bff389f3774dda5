/*
 * Fills morning and night slots for weather text (taken from getWindPower) and wind text (taken
 * from getWindDirection), using the same live reading and timed forecasts that TemperatureInfo
 * consumes. Only forecasts stamped exactly at hour 8 or 20 fill a slot, and a later forecast at
 * the same hour overwrites an earlier one. The combined wind text is built once after parsing. The
 * period getters check LibTimeDefinition on every call and let a live value replace the slot whose
 * period contains the live hour.
 */
package com.quarivan.library.bean;

import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.WeatherTextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeatherInfo {
	private String morningWeather;
    private String nightWeather;
    private String liveWeather;
    private String morningWind;
    private String nightWind;
    private String liveWind;
    private String windText;

	/**
	 * Stays 0 when there is no live data or its date fails to parse, and periodOf places 0 in the
	 * night period.
	 */
	private int liveStateHour;

	private WeatherInfo(LiveDataInfo liveData, ArrayList<ForecastInfo> forecasts) {
		initLive(liveData);
		parseForecast(forecasts);
	}

	private void initLive(LiveDataInfo liveData) {
		if (liveData != null) {
			liveWeather = liveData.getWindPower();
			liveWind = liveData.getWindDirection();
            try {
                Date liveDate = DataUtils.getDateFormat(null).parse(liveData.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(liveDate);
                calendar.setTimeZone(DataUtils.getTimeZone());
                liveStateHour = calendar.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                e.printStackTrace();
            }
		}
	}

	private void parseForecast(ArrayList<ForecastInfo> forecasts) {
		for (ForecastInfo forecast : forecasts) {
			String windStr = forecast.getWindDirection();
			String weatherStr = forecast.getWindPower();
			String date = forecast.getDate();
			final SimpleDateFormat format = DataUtils.getDateFormat(null);
			Date forecastDate;
			try {
				forecastDate = format.parse(date);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(forecastDate);
				calendar.setTimeZone(DataUtils.getTimeZone());
				int forecastHour = calendar.get(Calendar.HOUR_OF_DAY);
				// The raw hour is passed, not periodOf(hour), so setWeather and setWind ignore
				// every hour other than 8 and 20.
				setWeather(weatherStr, forecastHour);
				setWind(windStr, forecastHour);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		buildWindText();
	}
	
	public static WeatherInfo create(LiveDataInfo liveData, ArrayList<ForecastInfo> forecasts) {
        return new WeatherInfo(liveData, forecasts);
    }

	private void setWeather(String weather, int period) {
		switch (period) {
		case 8:
			morningWeather = weather;
			break;
		case 20:
			nightWeather = weather;
			break;
		}
	}

	private static int periodOf(int hour) {
		if (hour >= 8 && hour < 20) {
			return 8;
		} else {
			return 20;
		}
	}

	private void setWind(String value, int period) {
		switch (period) {
		case 8:
			morningWind = value;
			break;
		case 20:
			nightWind = value;
			break;
		}
	}

	/**
	 * The live value replaces the slot only when its period matches. Unlike
	 * TemperatureInfo.pickValue, a null slot in the other period is not filled from the live
	 * value.
	 */
	private String pickLiveWeather(String weather, int period) {
		String result = weather;

		if (liveWeather != null) {
			int livePeriod = periodOf(liveStateHour);

			if (livePeriod == period) {
				result = liveWeather;
			}
		}

		return result;
	}

	private String pickLiveWind(String wind, int period) {
		String result = wind;

		if (liveWind != null) {
			int livePeriod = periodOf(liveStateHour);

			if (livePeriod == period) {
				result = liveWind;
			}
		}
		return result;
	}

	/**
	 * Morning "E" with night "W" gives the range format filled as ("E", "W"). Equal values, or a
	 * null night value, give just the morning value. A null morning value gives the night value,
	 * which may itself be null.
	 */
	private void buildWindText() {
		if (morningWind != null) {
        	if (nightWind != null && !nightWind.equals(morningWind)) {
        		windText = String.format(WeatherTextFormatter.getRangeFormat(), morningWind, nightWind);
        	} else {
        		windText = morningWind;
        	}
        } else {
    		windText = nightWind;
    	}
	}

	public String getWindText() {
		return windText;
	}

	public String getWeatherText() {
	    return WeatherTextFormatter.appendUnitSuffix(getWeatherOfPeriod());
	}

	/**
	 * Day or evening reads the hour-8 slot; any other time reads the hour-20 slot.
	 */
	public String getWeatherOfPeriod() {
		if (LibTimeDefinition.getInstance().isDayOrEvening()) {
			return pickLiveWeather(morningWeather, 8);
        } else {
        		return pickLiveWeather(nightWeather, 20);
        }
	}

	public String getWindOfPeriod() {
		if (LibTimeDefinition.getInstance().isDayOrEvening()) {
        		return pickLiveWind(morningWind, 8);
        } else {
        		return pickLiveWind(nightWind, 20);
        }
	}

}
