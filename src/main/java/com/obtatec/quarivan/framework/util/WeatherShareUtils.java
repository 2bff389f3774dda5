/*
 * Builds a one-paragraph share message for a city from its cached forecast, joining three days of
 * conditions with full-width punctuation. buildShareText looks up the city's ForecastDataGroup,
 * turns each day's weather code into localized text through getWeatherTypeName, and cuts index
 * details down to their last clause through appendSection and extractLastSection. The localized
 * strings come from the context held by NetworkCenter and are read once, when the class is
 * initialized, so that context must exist before any method here is first called.
 */
package com.obtatec.quarivan.framework.util;

import android.content.Context;
import android.content.res.Resources;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.forecast.ForecastDataManager;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.network.NetworkCenter;
import com.weather.source.ForecastData;
import com.weather.source.ForecastDataGroup;

public final class WeatherShareUtils {
    private static final String LOG_TAG = "Weather_WeatherShareUtils";
    
    private static final boolean ENABLED = true;
    private static final String COMMA_FULL = "，";
    private static final String PERIOD_FULL = "。";
    private static final String SEMICOLON_FULL = "；";
    private static final String LEFT_PAREN_FULL = "（";
    private static final String RIGHT_PAREN_FULL = "）";

    
    /**
     * Fetched during class initialization; the resource lookups below fail at load time if this
     * returns null.
     */
    private static final Context context = NetworkCenter.getInstance().getContext();
    
    /**
     * Resolved once and cached, so these strings keep the language active at class load;
     * unknownText also marks index details that extractLastSection skips.
     */
    private static final String unknownText = context.getResources().getString(R.string.unknown);
    private static final String emptyText = context.getResources().getString(R.string.null_value);
    private static final String unitText = context.getResources().getString(R.string.weather_unit);
    private static final String labelText = context.getResources().getString(R.string.share_img);
    
    private WeatherShareUtils() {
        
    }
    
    /**
     * Wraps the unit text in full-width parentheses, e.g. unit text U gives （U）.
     */
    public static String getBracketedUnit() {
        return LEFT_PAREN_FULL + unitText + RIGHT_PAREN_FULL;
    }
    
    /**
     * Codes 0 to 6 map to sunny, cloudy, few-cloudy, overcast, rain, snow and sleet; any other
     * code, negative ones included, gets the sunny text.
     */
    private static String getWeatherTypeName(int weatherType) {
        Resources resources = context.getResources();
        String weatherTypeName;
        switch (weatherType) {
            case 0:
                weatherTypeName = resources.getString(R.string.weather_sunny);
                break;
            case 1:
                weatherTypeName = resources.getString(R.string.weather_cloudy);
                break;
            case 2:
                weatherTypeName = resources.getString(R.string.weather_few_cloudy);
                break;
            case 3:
                weatherTypeName = resources.getString(R.string.weather_overcast);
                break;
            case 4:
                weatherTypeName = resources.getString(R.string.weather_rain);
                break;
            case 5:
                weatherTypeName = resources.getString(R.string.weather_snow);
                break;
            case 6:
                weatherTypeName = resources.getString(R.string.weather_sleet);
                break;
            default:
                weatherTypeName = resources.getString(R.string.weather_sunny);
                break;
        }
        return weatherTypeName;
    }

    /**
     * Returns an empty string when city is null or no forecast group is cached for it. Otherwise
     * the text runs city, then three day blocks; the middle block ends in a semicolon and the last
     * has no closing mark.
     */
    public static String buildShareText(String city) {
        if (city == null) {
            return "";
        }
        boolean hasData = true;
        StringBuilder builder = new StringBuilder("");
        // Appended before the lookup, but the builder is discarded when no data is found.
        builder.append(extractCityName(city)).append(COMMA_FULL);
        ForecastDataManager dataManager = ForecastDataManager.getInstance();
        ForecastDataGroup dataGroup = dataManager.getCityData(city);
        if (dataGroup != null) {
            // Indexes 1, 2 and 3 are read in turn for the three day blocks.
            ForecastData today = dataGroup.getWeatherForDay(1);
            builder.append(getWeatherTypeName(today.getWeatherType())).append(COMMA_FULL);
            builder.append(today.getTemperature().getRangeText()).append(COMMA_FULL);
            builder.append(today.getWind().getDescription()).append(COMMA_FULL);
            builder.append(today.getHumidity().getDescription()).append(COMMA_FULL);
            
            // Each optional index is skipped when absent, and appendSection also skips it when its
            // detail has no usable last clause.
            if (today.getAqiIndex() != null) {
                appendSection(builder, today.getAqiIndex().getDetail(), false);
            }
            
            if (today.getDressingIndex() != null) {
                appendSection(builder, today.getDressingIndex().getDetail(), false);
            }
            
            // The flu part starts with the share label and the flu level, and its clause is
            // appended with a trailing comma.
            if (today.getFluIndex() != null) {
                builder.append(labelText).append(today.getFluIndex().getLevel()).append(COMMA_FULL);
                appendSection(builder, today.getFluIndex().getDetail(), false);
            }
            
            // This clause gets no comma; a semicolon closes the first day block instead, and
            // it is added even when the clause itself was skipped.
            if (today.getTimelyPrompt() != null) {
                appendSection(builder, today.getTimelyPrompt().getDetail(), true);
                builder.append(SEMICOLON_FULL);
            }
            
            ForecastData tomorrow = dataGroup.getWeatherForDay(2);
            builder.append(getWeatherTypeName(tomorrow.getWeatherType())).append(COMMA_FULL);
            builder.append(tomorrow.getTemperature().getRangeText()).append(COMMA_FULL);
            builder.append(tomorrow.getWind().getDescription()).append(COMMA_FULL);
            builder.append(tomorrow.getHumidity().getDescription()).append(SEMICOLON_FULL);
            
            ForecastData afterTomorrow = dataGroup.getWeatherForDay(3);
            builder.append(getWeatherTypeName(afterTomorrow.getWeatherType())).append(COMMA_FULL);
            builder.append(afterTomorrow.getTemperature().getRangeText()).append(COMMA_FULL);
            builder.append(afterTomorrow.getWind().getDescription()).append(COMMA_FULL);
            builder.append(afterTomorrow.getHumidity().getDescription());
        } else {
            hasData = false;
        }
        return hasData ? builder.toString() : "";
    }
    
    /**
     * When extractLastSection returns null, nothing is appended, not even the comma.
     */
    private static void appendSection(StringBuilder builder, String data, boolean omitLastComma) {
        String sectionText = extractLastSection(data);
        if (null != sectionText) {
            builder.append(sectionText);
            if (!omitLastComma) {
                builder.append(COMMA_FULL);
            }
        }
    } 
    
    
    /**
     * Returns null for null, empty or unknown-text input and for text with no full-width comma.
     * Otherwise it returns the last comma-separated clause with full-width periods removed:
     * "A，B，C。" gives "C", and "A，B，" gives "B" because split drops trailing empty parts.
     */
    private static String extractLastSection(String data) {
        String sectionText = null;
        Logger.verbose(LOG_TAG, "str " + data);
        if (data != null && !"".equals(data) && !unknownText.equals(data)) {
            if (data.contains(COMMA_FULL)) {
                String[] sections = data.split(COMMA_FULL);
                sectionText = sections[sections.length - 1];
                sectionText = sectionText.replaceAll(PERIOD_FULL, "");
                Logger.verbose(LOG_TAG, "The last section string is " + sectionText);
            }
        }
        return sectionText;
    }
    
    /**
     * Keeps only the part before the first hyphen, e.g. "Shenzhen-Guangdong" gives "Shenzhen"; a
     * key without a hyphen comes back whole.
     */
    private static String extractCityName(String cityKey) {
        String[] strs = cityKey.split("-");
        String cityName = strs[0];
        return cityName;
    }
}
