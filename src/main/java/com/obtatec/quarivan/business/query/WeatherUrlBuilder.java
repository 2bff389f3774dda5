package com.obtatec.quarivan.business.query;

import com.quarivan.library.data.DailyForecast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherUrlBuilder {

	/**
	 * Returns "&data=" plus the URL-encoded JSON of temp range, current temp, weather text and
	 * AQI, ready to append to a query string. Any exception yields an empty string.
	 */
	public static String buildQuery(final DailyForecast forecast) {
		JSONObject weatherContent = new JSONObject();
		try {
			String tempRange = forecast.getHourlyIndexInfo().getTemperatureRange();
			weatherContent.put("temp", tempRange);
			int currentTemp = forecast.getLiveData().getCurrentTemperature();
			weatherContent.put("current_temp", currentTemp);
			String weatherText = forecast.getDailyIndexInfo().getWeatherText();
			weatherContent.put("weather", weatherText);
			int aqi = forecast.getAqiInfo().getAqi();
			weatherContent.put("aqi", aqi);
			return "&data=" + URLEncoder.encode(weatherContent.toString(), "UTF-8");
		} catch (JSONException e) {
		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
		}
		return "";
	}
}
