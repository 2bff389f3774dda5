/*
 * Formats weather values for display, falling back to a cached unknown text. It implements
 * AppComponents to reach CONTEXT, reads its text fields from resources at class initialisation,
 * and StringResources.reset() overwrites them later.
 */
package com.quarivan.library.data;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.component.AppComponents;

/**
 * 天气文本格式化工具
 */
public final class WeatherTextFormatter implements AppComponents {

    public static final String CELSIUS_UNIT = "℃";
    public static final String FAHRENHEIT_UNIT = "℉";
    public static final String UNKNOWN_LITERAL = "未知";
    public static final String RANGE_FORMAT = "%s~%s";

    static String unknownText = CONTEXT.getString(R.string.default_value_unknown_cn);
    static String percentFormat = CONTEXT.getString(R.string.label_percent_format);
    static String unitSuffix = CONTEXT.getString(R.string.label_unit_suffix_cn);
    static String temperatureUnit = CONTEXT.getString(R.string.temperature_unit_cn);
    static String placeholderText = CONTEXT.getString(R.string.range_placeholder_empty);

    private WeatherTextFormatter() {
    }

    /**
     * Null, empty, or the unknown text itself is formatted as the unknown text, without the
     * trailing percent sign that a real value gets.
     */
    public static String formatPercent(String s) {
        String format = percentFormat;
        if (s != null && !s.equals("") && !unknownText.equals(s)) {
            return String.format(format, s).concat("%");
        }

        return String.format(format, unknownText);
    }

    /**
     * Same guard as formatPercent: valid input gets unitSuffix appended, and anything else returns
     * the unknown text alone.
     */
    public static String appendUnitSuffix(String s) {
        if (s != null && !s.equals("") && !unknownText.equals(s)) {
            return s + unitSuffix;
        } else {
            return unknownText;
        }
    }

    /**
     * Only null is replaced; an empty string is returned as it is.
     */
    public static String orUnknownText(String s) {
        if (s == null) {
            return unknownText;
        } else {
            return s;
        }
    }

    public static String getPlaceholderText() {
        return placeholderText;
    }

    public static String getUnknownText() {
        return unknownText;
    }

    /**
     * Reads the setting on every call instead of the cached temperatureUnit field.
     */
    public static String getTemperatureUnit() {
        return AppDataHolder.getInstance().getSettings().isTemperatureFahrenheit() ? FAHRENHEIT_UNIT : CELSIUS_UNIT;
    }

    public static String getRangeFormat() {
        return RANGE_FORMAT;
    }
}
