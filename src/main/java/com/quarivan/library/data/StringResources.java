/*
 * Caches localized strings from the application context in package-private static fields and
 * refreshes them on demand. The field initialisers run when the class is first used, so the
 * context must be available by then. reset() later reads the same resources again from the current
 * context. It also overwrites the cached text fields of WeatherTextFormatter, taking the
 * temperature unit from the Fahrenheit setting rather than from a resource.
 */
package com.quarivan.library.data;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.component.AppComponents;

/**
 * 字符串资源集合。<br/>
 */
public final class StringResources {

    /**
     * Read once at class initialisation; the value changes only when reset() runs, so text read
     * before a resource change stays as it was until then.
     */
    static String stringResource649 = AppComponents.CONTEXT.getString(R.string.brief_weather_updating);

    /**
     * Package-private, so any class in this package can read these cached titles directly without
     * going through the context again.
     */
    static String stringResource297 = AppComponents.CONTEXT.getString(R.string.bodyfeel_title);
    static String stringResource298 = AppComponents.CONTEXT.getString(R.string.bodyfeel_advice);
    static String stringResource299 = AppComponents.CONTEXT.getString(R.string.records_title);
    static String stringResource300 = AppComponents.CONTEXT.getString(R.string.record_today_max);
    static String stringResource301 = AppComponents.CONTEXT.getString(R.string.record_today_avg);
    static String stringResource302 = AppComponents.CONTEXT.getString(R.string.record_today_min);
    static String stringResource303 = AppComponents.CONTEXT.getString(R.string.events_title);
    static String stringResource304 = AppComponents.CONTEXT.getString(R.string.sunrise_sunset_title);
    static String stringResource305 = AppComponents.CONTEXT.getString(R.string.cold_title);
    static String stringResource306 = AppComponents.CONTEXT.getString(R.string.cold_all_night);
    static String stringResource307 = AppComponents.CONTEXT.getString(R.string.sport_title);
    static String stringResource308 = AppComponents.CONTEXT.getString(R.string.sport_suitable);
    static String stringResource309 = AppComponents.CONTEXT.getString(R.string.wind_title);
    static String stringResource310 = AppComponents.CONTEXT.getString(R.string.humidity_title);
    static String stringResource311 = AppComponents.CONTEXT.getString(R.string.temperature_title);
    static String stringResource312 = AppComponents.CONTEXT.getString(R.string.bodyfeel_temperature_title);
    /**
     * The life-index titles from here down follow the same pattern as the fields above: one
     * resource each, read at class initialisation and read again in reset().
     */
    static String stringResource313 = AppComponents.CONTEXT.getString(R.string.life_index_wash_title);
    static String stringResource314 = AppComponents.CONTEXT.getString(R.string.life_index_cloths_title);
    static String stringResource315 = AppComponents.CONTEXT.getString(R.string.life_index_cold_title);
    static String stringResource316 = AppComponents.CONTEXT.getString(R.string.life_index_sports_title);
    static String stringResource317 = AppComponents.CONTEXT.getString(R.string.life_index_uv_title);
    static String stringResource318 = AppComponents.CONTEXT.getString(R.string.life_index_trip_title);
    static String stringResource319 = AppComponents.CONTEXT.getString(R.string.life_index_sensitive_title);
    static String stringResource320 = AppComponents.CONTEXT.getString(R.string.life_index_dryness_title);
    static String stringResource321 = AppComponents.CONTEXT.getString(R.string.life_index_hangover_title);
    static String stringResource322 = AppComponents.CONTEXT.getString(R.string.life_index_dating_title);
    static String stringResource323 = AppComponents.CONTEXT.getString(R.string.life_index_makeup_title);
    static String stringResource324 = AppComponents.CONTEXT.getString(R.string.life_index_hair_title);
    static String stringResource325 = AppComponents.CONTEXT.getString(R.string.life_index_ultraviolet_title);

    /**
     * Rereads every cached string in this class and five cached values in WeatherTextFormatter,
     * one assignment at a time in the order written.
     */
    public static void reset() {
        stringResource649 = AppComponents.CONTEXT.getString(R.string.brief_weather_updating);
        // Writing these package-private fields first makes WeatherTextFormatter initialise, which
        // runs its own resource lookups before they are overwritten here.
        WeatherTextFormatter.unknownText = AppComponents.CONTEXT.getString(R.string.default_value_unknown_cn);
        WeatherTextFormatter.percentFormat = AppComponents.CONTEXT.getString(R.string.label_percent_format);
        WeatherTextFormatter.unitSuffix = AppComponents.CONTEXT.getString(R.string.label_unit_suffix_cn);
        // Unlike its initial value, which comes from a resource, the unit is chosen here from the
        // Fahrenheit setting: true gives the ℉ constant and false the ℃ constant.
        WeatherTextFormatter.temperatureUnit = AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit() ? WeatherTextFormatter.FAHRENHEIT_UNIT : WeatherTextFormatter.CELSIUS_UNIT;
        WeatherTextFormatter.placeholderText = AppComponents.CONTEXT.getString(R.string.range_placeholder_empty);

        // This list mirrors the field initialisers one for one; a field added above must also be
        // added here, or reset() leaves it holding the text from class initialisation.
        stringResource297 = AppComponents.CONTEXT.getString(R.string.bodyfeel_title);
        stringResource298 = AppComponents.CONTEXT.getString(R.string.bodyfeel_advice);
        stringResource299 = AppComponents.CONTEXT.getString(R.string.records_title);
        stringResource300 = AppComponents.CONTEXT.getString(R.string.record_today_max);
        stringResource301 = AppComponents.CONTEXT.getString(R.string.record_today_avg);
        stringResource302 = AppComponents.CONTEXT.getString(R.string.record_today_min);
        stringResource303 = AppComponents.CONTEXT.getString(R.string.events_title);
        stringResource304 = AppComponents.CONTEXT.getString(R.string.sunrise_sunset_title);
        stringResource305 = AppComponents.CONTEXT.getString(R.string.cold_title);
        stringResource306 = AppComponents.CONTEXT.getString(R.string.cold_all_night);
        stringResource307 = AppComponents.CONTEXT.getString(R.string.sport_title);
        stringResource308 = AppComponents.CONTEXT.getString(R.string.sport_suitable);
        stringResource309 = AppComponents.CONTEXT.getString(R.string.wind_title);
        stringResource310 = AppComponents.CONTEXT.getString(R.string.humidity_title);
        stringResource311 = AppComponents.CONTEXT.getString(R.string.temperature_title);
        stringResource312 = AppComponents.CONTEXT.getString(R.string.bodyfeel_temperature_title);
        stringResource313 = AppComponents.CONTEXT.getString(R.string.life_index_wash_title);
        stringResource314 = AppComponents.CONTEXT.getString(R.string.life_index_cloths_title);
        stringResource315 = AppComponents.CONTEXT.getString(R.string.life_index_cold_title);
        stringResource316 = AppComponents.CONTEXT.getString(R.string.life_index_sports_title);
        stringResource317 = AppComponents.CONTEXT.getString(R.string.life_index_uv_title);
        stringResource318 = AppComponents.CONTEXT.getString(R.string.life_index_trip_title);
        stringResource319 = AppComponents.CONTEXT.getString(R.string.life_index_sensitive_title);
        stringResource320 = AppComponents.CONTEXT.getString(R.string.life_index_dryness_title);
        stringResource321 = AppComponents.CONTEXT.getString(R.string.life_index_hangover_title);
        stringResource322 = AppComponents.CONTEXT.getString(R.string.life_index_dating_title);
        stringResource323 = AppComponents.CONTEXT.getString(R.string.life_index_makeup_title);
        stringResource324 = AppComponents.CONTEXT.getString(R.string.life_index_hair_title);
        // Last of the rereads; after reset() returns, every field in this class holds the text
        // from the context as it is at that moment.
        stringResource325 = AppComponents.CONTEXT.getString(R.string.life_index_ultraviolet_title);
    }
}
