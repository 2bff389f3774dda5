/*
 * Holds text read from the application Context's string resources in static fields, so
 * AppContextHolder.appContext must already be set when this class is first used. The field
 * initializers supply the first values when the class loads. reset reads every field again and
 * also rewrites the shared text fields of WeatherTextFormatter. After reset, each value reflects what the
 * Context and the unit setting give at that moment.
 */
package com.quarivan.library.data;

import com.obtatec.quarivan.application.AppRuntime;
import com.obtatec.framework.component.AppContextHolder;

public final class WeatherStrings {

    /**
     * Each initializer runs once, when the class loads; the field keeps that value until reset
     * assigns it again.
     */
    static String textResource1 = AppContextHolder.appContext
            .getString(R.string.modified_weather_state_prefix);

    static String textResource2 = AppContextHolder.appContext.getString(2131296297);

    static String textResource3 = AppContextHolder.appContext
            .getString(2131296298);

    static String textResource4 = AppContextHolder.appContext
            .getString(2131296299);

    static String textResource5 = AppContextHolder.appContext
            .getString(2131296300);

    static String textResource6 = AppContextHolder.appContext
            .getString(2131296301);

    static String textResource7 = AppContextHolder.appContext
            .getString(2131296302);

    static String textResource8 = AppContextHolder.appContext
            .getString(2131296303);

    static String textResource9 = AppContextHolder.appContext
            .getString(2131296304);

    static String textResource10 = AppContextHolder.appContext
            .getString(2131296305);

    static String textResource11 = AppContextHolder.appContext
            .getString(2131296306);

    static String textResource12 = AppContextHolder.appContext
            .getString(2131296307);

    static String textResource13 = AppContextHolder.appContext
            .getString(2131296308);

    static String textResource14 = AppContextHolder.appContext
            .getString(2131296309);

    static String textResource15 = AppContextHolder.appContext
            .getString(2131296310);

    static String textResource16 = AppContextHolder.appContext
            .getString(2131296311);

    static String textResource17 = AppContextHolder.appContext
            .getString(2131296312);

    static String textResource18 = AppContextHolder.appContext
            .getString(2131296313);

    static String textResource19 = AppContextHolder.appContext
            .getString(2131296314);

    static String textResource20 = AppContextHolder.appContext
            .getString(2131296315);

    static String textResource21 = AppContextHolder.appContext
            .getString(2131296316);

    static String textResource22 = AppContextHolder.appContext
            .getString(2131296317);

    static String textResource23 = AppContextHolder.appContext
            .getString(2131296318);

    static String textResource24 = AppContextHolder.appContext
            .getString(2131296319);

    static String textResource25 = AppContextHolder.appContext
            .getString(2131296320);

    static String textResource26 = AppContextHolder.appContext
            .getString(2131296321);

    static String textResource27 = AppContextHolder.appContext
            .getString(2131296322);

    static String textResource28 = AppContextHolder.appContext
            .getString(2131296323);

    static String textResource29 = AppContextHolder.appContext
            .getString(2131296324);

    static String textResource30 = AppContextHolder.appContext
            .getString(2131296325);

    /**
     * Reassigns all thirty fields using the same resource ids as their initializers, so after a
     * call each field matches what a fresh class load would produce.
     */
    public static void reset() {

        // Each getString call is independent of the others, so the order of the assignments in
        // reset does not change any result.
        textResource1 = AppContextHolder.appContext.getString(R.string.modified_weather_state_prefix);

        // WeatherText初始化
        WeatherTextFormatter.unknownText = AppContextHolder.appContext.getString(2131296354);
        // WeatherTextFormatter's fields are written directly here, so any code that reads WeatherTextFormatter sees
        // the new text as soon as reset returns.
        WeatherTextFormatter.percentFormat = AppContextHolder.appContext.getString(2131296358);
        WeatherTextFormatter.unitSuffix = AppContextHolder.appContext.getString(2131296360);
        // Chosen from the Fahrenheit setting instead of from a resource, so the value set here
        // reflects the setting at the time of the most recent reset call.
        WeatherTextFormatter.temperatureUnit = AppRuntime.getInstance().getConfigManager().isTemperatureFahrenheit() ? "\u2109"
                : "\u2103";
        WeatherTextFormatter.placeholderText = AppContextHolder.appContext
                .getString(2131296357);

        // From here on the fields are reread in declaration order. A new field added above needs a
        // matching line here, or it keeps its class-load value after reset.
        textResource2 = AppContextHolder.appContext.getString(2131296297);

        textResource3 = AppContextHolder.appContext
                .getString(2131296298);

        textResource4 = AppContextHolder.appContext
                .getString(2131296299);

        textResource5 = AppContextHolder.appContext
                .getString(2131296300);

        textResource6 = AppContextHolder.appContext
                .getString(2131296301);

        textResource7 = AppContextHolder.appContext
                .getString(2131296302);

        textResource8 = AppContextHolder.appContext
                .getString(2131296303);

        textResource9 = AppContextHolder.appContext
                .getString(2131296304);

        textResource10 = AppContextHolder.appContext
                .getString(2131296305);

        textResource11 = AppContextHolder.appContext
                .getString(2131296306);

        textResource12 = AppContextHolder.appContext
                .getString(2131296307);

        textResource13 = AppContextHolder.appContext
                .getString(2131296308);

        textResource14 = AppContextHolder.appContext
                .getString(2131296309);

        textResource15 = AppContextHolder.appContext
                .getString(2131296310);

        textResource16 = AppContextHolder.appContext
                .getString(2131296311);

        textResource17 = AppContextHolder.appContext
                .getString(2131296312);

        textResource18 = AppContextHolder.appContext
                .getString(2131296313);

        textResource19 = AppContextHolder.appContext
                .getString(2131296314);

        textResource20 = AppContextHolder.appContext
                .getString(2131296315);

        textResource21 = AppContextHolder.appContext
                .getString(2131296316);

        textResource22 = AppContextHolder.appContext
                .getString(2131296317);

        textResource23 = AppContextHolder.appContext
                .getString(2131296318);

        textResource24 = AppContextHolder.appContext
                .getString(2131296319);
        
        textResource25 = AppContextHolder.appContext
                .getString(2131296320);

        textResource26 = AppContextHolder.appContext
                .getString(2131296321);

        textResource27 = AppContextHolder.appContext
                .getString(2131296322);

        textResource28 = AppContextHolder.appContext
                .getString(2131296323);

        textResource29 = AppContextHolder.appContext
                .getString(2131296324);

        textResource30 = AppContextHolder.appContext
                .getString(2131296325);

    }

}
