/*
 * Packs four forecast fields into a JSON object and returns it URL-encoded as UTF-8 behind a
 * "&data=" prefix: the trend temperature, the current temperature, the weather and the AQI.
 */
package com.obtatec.quarivan.business.share;

import com.quarivan.library.data.ForecastData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherShareEncoder {

    public static String encodeWeatherData(ForecastData forecastData) {
        String data = "";
        // Any exception is swallowed, including one from a null forecastData or a null sub-object.
        // In that case the method returns the empty string set above, and appending it to a URL
        // adds nothing.
        try {
            JSONObject weatherData = new JSONObject();
            weatherData.put("temp", forecastData.getForecastTrend().getTemperature());
            weatherData.put("current_temp", forecastData.getLiveData().getCurrentTemperature());
            weatherData.put("weather", forecastData.getForecastIndex().getWeather());
            weatherData.put("aqi", forecastData.getAqiInfo().getAqi());
            String encodedData = URLEncoder.encode(weatherData.toString(), "UTF-8");
            data = "&data=" + encodedData;
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
        }
        return data;
    }
}
