/*
 * Merges one live observation with a forecast list into the weather text and type codes for the
 * current part of the day. The constructor parses the live info first, then the forecasts, and the
 * forecast pass ends by building the combined condition. Only forecasts whose hour in the
 * DateUtils time zone is exactly 8 or 20 are kept. The getters prefer the morning or night value
 * according to the DayPeriodChecker period, then the other slot, then the live value.
 */
package com.weather.model;

import com.weather.source.DateUtils;
import com.weather.source.TextFormatter;
import com.weather.source.WeatherPatterns;
import com.weather.source.WeatherTextMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ConditionInfo {

	private String condition;

	private String morningState;
	private String nightState;

	private int morningStateInt;
	private int nightStateInt;

	private String liveState;
	/**
	 * Stays -1 when no live info is given; the int getters fall back to it when neither forecast
	 * state is set.
	 */
	private int liveStateInt = -1;
	private int liveStateHour;

	private String liveStateText;
	private String nightText;
	private String morningText;
	private String conditionText;

	/**
	 * forecastinfo must be non-null and hold ForecastInfo elements, because parseForecasts
	 * iterates over it and casts each element.
	 */
	private ConditionInfo(final LiveWeatherInfo live,
			final ArrayList forecastinfo) {
		parseLiveInfo(live);
		parseForecasts(forecastinfo);
	}


	/**
	 * Maps an hour to its forecast slot: hours 8 through 19 give 8 and all others give 20. For
	 * example, hour 14 selects the morning slot, and hours 7 and 22 select the night slot.
	 */
	private static int hourToPeriod(final int hour) {
		return hour >= 8 && hour < 20 ? 8 : 20;
	}


	public static ConditionInfo create(final LiveWeatherInfo currentInfo,
			final ArrayList forecastinfo) {
		return new ConditionInfo(currentInfo, forecastinfo);
	}


	/**
	 * With no live state this uses fillStateText. Otherwise the live value wins when the live hour
	 * falls in the requested slot, so a live reading at 14 beats the morning forecast for slot 8;
	 * if the hour is in the other slot, pickStateText is used.
	 */
	private String selectStateText(final String state, final int period,
			final boolean mapToText) {
		if (liveState == null) {
			return fillStateText(state, period, mapToText);
		} else {
			if (hourToPeriod(liveStateHour) == period) {
				return mapToText ? liveStateText : liveState;
			} else {
				return pickStateText(state, period, mapToText);
			}
		}
	}


	private void parseLiveInfo(final LiveWeatherInfo liveInfo) {
		if(liveInfo!=null) {
			liveState = liveInfo.getLocalizedWeatherState();
			if (WeatherTextMapper.isUnknownDescription(liveState)) {
				liveState = null;
			}
			liveStateText = liveInfo.getWeatherStateName();

			final WeatherPatterns wss = WeatherPatterns.getInstance();
			liveStateInt = wss.matchWeatherType(liveState);
			try {
				// Setting the zone after the time keeps the parsed instant and reads its hour in
				// the DateUtils zone. If parsing fails, liveStateHour stays 0, which hourToPeriod
				// places in the night slot.
				final Date liveDate = DateUtils.createFormat(null).parse(liveInfo.getDate());
				final Calendar calendar = Calendar.getInstance();
				calendar.setTime(liveDate);
				calendar.setTimeZone(DateUtils.getTimeZone());

				liveStateHour = calendar.get(Calendar.HOUR_OF_DAY);
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
	}


	private void setStateValue(final String localizedState, final int hour,
			final String weatherState) {
		// Forecasts at any other hour are ignored; when several share an hour, the last one in the
		// list overwrites the earlier ones.
		switch (hour) {
		case 8: // 早上的
			morningState = localizedState;
			if (WeatherTextMapper.isUnknownDescription(morningState)) {
				morningState = null;
			}

			morningText = weatherState;

			morningStateInt = WeatherPatterns.getInstance().matchWeatherType(
					morningState);
			break;

		case 20: // 晚上的
			nightState = localizedState;
			if (WeatherTextMapper.isUnknownDescription(nightState)) {
				nightState = null;
			}

			nightText = weatherState;

			nightStateInt = WeatherPatterns.getInstance().matchWeatherType(
					nightState);
			break;

		default:
			break;
		}
	}


	private void parseForecasts(final ArrayList foreinfo) {
		for (ForecastInfo fi: (ArrayList<ForecastInfo>)foreinfo) {

			final String localizedState = fi.getLocalizedWeatherState();
			final String date = fi.getDate();
			final SimpleDateFormat sdf = DateUtils.createFormat(null);
			try {
				final Date date0 = sdf.parse(date);
				final Calendar calendar = Calendar.getInstance();
				calendar.setTime(date0);
				calendar.setTimeZone(DateUtils.getTimeZone());
				final int hour = calendar.get(Calendar.HOUR_OF_DAY);
				setStateValue(localizedState, hour, fi.getWeatherState());
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		buildConditionText();
	}


	/**
	 * Returns state when it is set, else the opposite slot's value, so slot 8 falls back to the
	 * night value and slot 20 to the morning value.
	 */
	private String pickStateText(final String state, final int period,
			final boolean mapToText) {
		if (state != null) {
			return state;
		}
		if (period == 8) {
			return mapToText ? nightText : nightState;
		} else if (period == 20) {
			return mapToText ? morningText : morningState;
		}
		return mapToText ? liveStateText : liveState;
	}


	/**
	 * Uses the same opposite-slot fallback but never reaches the live value, so it can return
	 * null.
	 */
	private String fillStateText(String state, final int period, final boolean mapToText) {
		if (state == null) {
			if (period == 8) {
				state = mapToText ? nightText : nightState;
			} else if (period == 20) {
				state = mapToText ? morningText : morningState;
			}
		}
		return state;
	}


	/**
	 * If only one slot is set, or both slots hold equal states, that state is used. Two different
	 * states become the two arguments of the TextFormatter.getEmptyText() pattern. With neither
	 * slot set, the live values are used.
	 */
	private void buildConditionText() {
		if (morningState != null) {
			if (morningState.equals(nightState) || nightState == null) {
				condition = morningState;
				conditionText = morningText;
			} else {
				condition = String.format(TextFormatter.getEmptyText(), morningState, nightState);
				conditionText = String.format(TextFormatter.getEmptyText(), morningText,nightText);
			}
		} else {
			if (nightState == null) {
				condition = liveState;
				conditionText = liveStateText;
			} else {
				condition = nightState;
				conditionText = nightText;
			}
		}
	}


	public String getCondition() {
		return condition;
	}


	public String getConditionText() {
		return conditionText;
	}


	/**
	 * Returns a stored code without matching again. During DAY or EVENING the morning code comes
	 * first, during NIGHT the night code comes first, and the live code is the last fallback.
	 */
	public int getStateInt() {
		final DayPeriodChecker dn = DayPeriodChecker.getInstance();
		if (dn.isDayOrEvening()) {
			return morningState != null ? morningStateInt
					: nightState != null ? nightStateInt : liveStateInt;
		} else {
			return nightState != null ? nightStateInt
					: morningState != null ? morningStateInt : liveStateInt;
		}
	}


	public String getStateText() {
		final DayPeriodChecker datenight = DayPeriodChecker.getInstance();
		if (datenight.isDayOrEvening()) {
			final String text = selectStateText(morningState, 8, false);
			// A null selection falls back to TextFormatter.getDefaultValue(); getDisplayText uses
			// the fixed text 未知 instead.
			return text != null ? text : TextFormatter.getDefaultValue();
		} else {
			final String text = selectStateText(nightState, 20, false);
			return text != null ? text : TextFormatter.getDefaultValue();
		}
	}


	public String getDisplayText() {
		final DayPeriodChecker datenight = DayPeriodChecker.getInstance();
		if (datenight.isDayOrEvening()) {
			final String text = selectStateText(morningText, 8, true);
			return text != null ? text : "未知";
		} else {
			final String text = selectStateText(nightText, 20, true);
			return text != null ? text : "未知";
		}
	}


	/**
	 * Matches again on the text chosen by getStateText, so unlike getStateInt this follows the
	 * live-first selection.
	 */
	public int getDisplayCode() {
		final String typeName = getStateText();
		final WeatherPatterns wss = WeatherPatterns.getInstance();
		return wss.matchWeatherType(typeName);
	}


	/**
	 * Prefers the morning state, then night, then live, then the default text; getNightState tries
	 * night before morning.
	 */
	public String getLiveState() {
		return morningState != null ? morningState
				: nightState != null ? nightState
						: liveState != null ? liveState
								: TextFormatter
										.getDefaultValue();
	}


	public int getMorningStateInt() {
		return morningState != null ? morningStateInt
				: nightState != null ? nightStateInt : liveStateInt;
	}


	public String getNightState() {
		return nightState != null ? nightState
				: morningState != null ? morningState
						: liveState != null ? liveState
								: TextFormatter.getDefaultValue();

	}


	public int getNightStateInt() {
		return nightState != null ? nightStateInt
				: morningState != null ? morningStateInt : liveStateInt;
	}


	@Override
	public String toString() {
		return new StringBuilder().append("ConditionInfo [").append("condition=")
				.append(condition).append(", morningState=")
				.append(morningState)
				.append(", nightState=").append(nightState)
				.append(", morningStateInt=").append(morningStateInt)
				.append(", nightStateInt=").append(nightStateInt)
				.append(", liveState=").append(liveState)
				.append(", liveStateInt=").append(liveStateInt)
				.append(", liveStateHour=").append(liveStateHour)
				.append("]").toString();
	}

}
