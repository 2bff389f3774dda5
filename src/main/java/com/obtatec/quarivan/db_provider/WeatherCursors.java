/*
 * Builds a one-row MatrixCursor for the configured main city, with columns named by
 * WeatherColumns2. Both public queries go through queryWeatherCursor. It reads the main city from
 * the app config, fetches that city's ForecastDataGroup from ForecastDataManager, and picks one of
 * four row builders: two that read forecast data and two that fill placeholders when data is
 * missing. Each builder must return values in exactly the order of columnNames(), because
 * MatrixCursor matches values to columns by position.
 */
package com.obtatec.quarivan.db_provider;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.business.desktopwidget.AccessState;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.quarivan.business.translation.TranslatorManager;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.quarivan.framework.utils.LanguageUtils.LanguageType;
import com.obtatec.framework.component.AppConstants;
import com.obtatec.framework.util.StringUtils;
import com.weather.model.AQIInfo;
import com.weather.model.ConditionInfo;
import com.weather.model.TemperatureInfo;
import com.weather.source.ForecastData;
import com.weather.source.ForecastDataGroup;
import com.weather.source.TextFormatter;
import com.weather.source.WeatherDataManager;

class WeatherCursors {

	private WeatherCursors() {
	}

	/**
	 * Passes false, so a city with data gets the toLocalizedRowValues row and a city without data
	 * gets the toDefaultRowValues row.
	 */
	public static Cursor queryWeather() {
		return queryWeatherCursor(false);
	}

	/**
	 * When raw is true, toRowValues or toUnknownRowValues is used, with fixed Chinese names, ℃ and
	 * zh. When false, the builders follow LanguageUtils.getLanguageType(). The result is null only when
	 * no main city is set; otherwise it holds exactly one row.
	 */
	private static Cursor queryWeatherCursor(boolean raw) {
		Cursor cursor = null;
		String mainCity = AppRuntime.getInstance().getConfig().getMainCityProvince();
		// An empty main city returns null rather than an empty cursor, so callers must check for
		// null.
		if (StringUtils.isEmpty(mainCity)) {
			return cursor;
		}
		ForecastDataGroup groupData = ForecastDataManager.getInstance()
				.getCityData(mainCity);
		if (groupData == null) {
			// A city with no cached group still gets a row, filled with placeholder values.
			return buildFallbackCursor(raw, mainCity);
		}

		// Index 1 is the day whose forecast fills the row. If that entry is missing, the row is
		// the same placeholder row used for a missing group.
		ForecastData data = groupData.getWeatherForDay(1);
		if (data == null) {
			return buildFallbackCursor(raw, mainCity);
		}

		cursor = new MatrixCursor(WeatherColumns2.columnNames());
		if (raw) {
			((MatrixCursor) cursor).addRow(toRowValues(data));
		} else {
			((MatrixCursor) cursor).addRow(toLocalizedRowValues(data));
		}
		return cursor;
	}
	
	private static Cursor buildFallbackCursor(boolean raw, String province) {
		MatrixCursor cursor = new MatrixCursor(WeatherColumns2.columnNames());
		if (raw) {
			cursor.addRow(toUnknownRowValues(province));
		} else {
			cursor.addRow(toDefaultRowValues(province));
		}
		return cursor;
	}

	/**
	 * Row for raw queries. The city column holds the area code translated to a Chinese name, and
	 * unit and language are fixed to ℃ and zh. If the condition or temperature part is missing,
	 * its text columns are null and the two state ints are 0. The last four columns become empty
	 * strings when their source is missing.
	 */
	private static Object[] toRowValues(ForecastData data) {
		ConditionInfo dailyInfo = data.getDailyInfo();
		TemperatureInfo lifeIndexInfo = data.getLifeIndexInfo();
		AQIInfo aqiInfo = data.getAqiInfo();
		return new Object[] {
				TranslatorManager.getInstance().toChineseName(data.getAreaCode()),
				data.getDate(),
				dailyInfo != null ? dailyInfo.getConditionText() : null,
				lifeIndexInfo != null ? lifeIndexInfo.getTemperatureRange() : null,
				dailyInfo != null ? dailyInfo.getDisplayText() : null,
				lifeIndexInfo != null ? lifeIndexInfo.getCurrentRawTemperatureValue() : null,
				"℃",
				aqiInfo != null ? aqiInfo.getAqiDescription() : null,
				"zh",
						data.getCityName(),
						AccessState.getAccessingCity(),
						dailyInfo != null ? dailyInfo.getDisplayCode() : 0,
				dailyInfo != null ? dailyInfo.getStateInt() : 0,
				data.getPreWarningInfo() != null ? data.getPreWarningInfo().getContent() : "",
				data.getWindPowerIndexInfo() != null ? WeatherDataManager.getInstance().getShortAdvise(data.getWindPowerIndexInfo().getAdvise()) : "",
						data.getWindPowerIndexInfo() != null ? data.getWindPowerIndexInfo().getGrade() : "",
								data.getUmbrellaInfo() != null ? WeatherDataManager.getInstance().getShortAdvise(data.getUmbrellaInfo().getAdvise()) : "",
		};
	}
	
	/**
	 * Placeholder row for raw queries. The province name is translated to Chinese, both
	 * temperature columns hold fixed Chinese text, the two ints are 0, and every other column is
	 * null. Its 17 values line up with the inline labels.
	 */
	private static Object[] toUnknownRowValues(String province) {
		return new Object[] {
				// city, date, forecast_state, forecast_temperature,
				TranslatorManager.getInstance().toChineseName(province), null, null, "未知",
				// live_state, live_temperature, temperature_unit, pm25_value,
				null, "未知", "℃", null,
				// language, update_date, accessing_city,
				"zh", null, null,
				0, 0,
				// prewarning, windpower_advise, live_wind_grade, umbrella_advise
				null, null,null,null};
	}

	/**
	 * Passes true, so this query returns the toRowValues or toUnknownRowValues row.
	 */
	public static Cursor queryWeatherLocalized() {
		return queryWeatherCursor(true);
	}

	/**
	 * The city column is the untranslated area code. Unit and language switch between ℃/zh and
	 * ℉/en depending on LanguageType.CN_ZH. The last four columns are filled only in Chinese and
	 * are empty strings otherwise. The windpower_advise value comes from buildLocalizedCityName.
	 */
	private static Object[] toLocalizedRowValues(ForecastData data) {
		ConditionInfo dailyInfo = data.getDailyInfo();
		TemperatureInfo lifeIndexInfo = data.getLifeIndexInfo();
		AQIInfo aqiInfo = data.getAqiInfo();
		return new Object[] {
				data.getAreaCode(),
				data.getDate(),
				dailyInfo != null ? dailyInfo.getCondition() : null,
				lifeIndexInfo != null ? lifeIndexInfo.getTemperatureNumber() : null,
				dailyInfo != null ? dailyInfo.getStateText() : null,
				lifeIndexInfo != null ? lifeIndexInfo.getCurrentTemperatureValue() : null,
				LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "℃" : "℉",
				aqiInfo != null ? aqiInfo.getDisplayedAqiDescription() : null,
				LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "zh" : "en",
				data.getCityName(),
				AccessState.getAccessingCity(),
				dailyInfo != null ? dailyInfo.getDisplayCode() : 0,
				dailyInfo != null ? dailyInfo.getStateInt() : 0,
				(LanguageUtils.getLanguageType() == LanguageType.CN_ZH)?(data.getPreWarningInfo() != null ? data.getPreWarningInfo().getContent() : ""):"",
				(LanguageUtils.getLanguageType() == LanguageType.CN_ZH)?(data.getWindPowerIndexInfo() != null ? buildLocalizedCityName(data) : ""):"",
				(LanguageUtils.getLanguageType() == LanguageType.CN_ZH)?(data.getWindPowerIndexInfo() != null ? data.getWindPowerIndexInfo().getGrade() : ""):"",
				(LanguageUtils.getLanguageType() == LanguageType.CN_ZH)?(data.getUmbrellaInfo() != null ? WeatherDataManager.getInstance().getShortAdvise(data.getUmbrellaInfo().getAdvise()) : ""):"",
						};
	}

	/**
	 * Uses the province as given and TextFormatter.getDefaultValue() for both temperatures. Unit
	 * and language follow FeatureGate, and the four trailing columns are null rather than empty
	 * strings.
	 */
	private static Object[] toDefaultRowValues(String province) {
		return new Object[] {
				// city, date, forecast_state, forecast_temperature,
				province, null, null, TextFormatter.getDefaultValue(),
				// live_state, live_temperature, temperature_unit, pm25_value,
				null, TextFormatter.getDefaultValue(),
				LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "℃" : "℉",
				null,
				// language, update_date, accessing_city,
				LanguageUtils.getLanguageType() == LanguageType.CN_ZH ? "zh" : "en", null, null,
				0, 0,
				// prewarning, windpower_advise, live_wind_grade, umbrella_advise
				null, null, null, null};

	}

	// Fills the two placeholders of the short wind power advice from the air info
	private static String buildLocalizedCityName(ForecastData data) {
		// The caller has already checked that getWindPowerIndexInfo() is not null.
		String eastwind = WeatherDataManager.getInstance().getShortAdvise(data.getWindPowerIndexInfo().getAdvise());
		// These two resource strings are the exact tokens searched for in the advice text.
		String desktopcity = AppConstants.appContext.getString(2131296551);
		String desktopprovince = AppConstants.appContext.getString(2131296552);
		// String.replace swaps every occurrence of each token. getAirInfo() is used without a null
		// check, so air info must be present whenever wind power info is.
		String shortmsg = eastwind.replace(desktopcity, data.getAirInfo().getCityText()).replace(desktopprovince, data.getAirInfo().getProvinceText());
		return shortmsg;
	}

}
