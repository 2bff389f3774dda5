/*
 * Builds a query-string fragment, "&data=" followed by the day's weather as URL-encoded JSON with
 * the keys temp, current_temp, weather and aqi.
 */
package com.obtatec.quarivan.business.query;

import com.quarivan.library.data.DailyForecast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherUrlBuilder {

	public static String buildQuery(final DailyForecast forecast) {
		JSONObject weatherContent = new JSONObject();
		try {
			String tempRange = forecast.getHourlyIndexInfo().getTemperatureText();
			// If a value is null, put drops that key instead of failing, so the JSON can have
			// fewer keys.
			weatherContent.put("temp", tempRange);
			String currentTemp = forecast.getLiveData().getTemperature();
			weatherContent.put("current_temp", currentTemp);
			String weatherText = forecast.getDailyIndexInfo().getCurrentState();
			weatherContent.put("weather", weatherText);
			String aqi = forecast.getAqiInfo().getAqiVal();
			weatherContent.put("aqi", aqi);
			// Example: the JSON {"temp":"20"} encodes to %7B%22temp%22%3A%2220%22%7D, giving
			// &data=%7B%22temp%22%3A%2220%22%7D.
			return "&data=" + URLEncoder.encode(weatherContent.toString(), "UTF-8");
		} catch (JSONException e) {
		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
		}
		// Any exception, such as a null part of the forecast, ends here, so callers append an
		// empty string.
		return "";
	}
}
