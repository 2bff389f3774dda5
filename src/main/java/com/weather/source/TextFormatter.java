/*
 * Formats display strings with fallbacks. The default, percent-format, suffix and placeholder
 * texts are loaded from app resources once, when the class is first loaded.
 */
package com.weather.source;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.AppConstants;

public final class TextFormatter implements AppConstants {

    public static final String UNKNOWN_TEXT = "未知";

    static String defaultValue = appContext.getString(R.string.defaultTemp);
    static String percentFormat = appContext.getString(R.string.percent_format);
    static String suffix = appContext.getString(R.string.corporation_suffix);
    static String noDataText = appContext.getString(R.string.nodata);
    static String emptyText = appContext.getString(R.string.defaultCity);

    public static final String RANGE_FORMAT = "%s~%s";

    public static final String CELSIUS = "℃";

    public static final String FAHRENHEIT = "℉";

    private TextFormatter() {
    }

    public static String getEmptyText() {
        return emptyText;
    }

    /**
     * When value is null, empty or equal to the default text, formats the default text with no
     * percent sign; otherwise formats the value and appends "%", so "45" gives percentFormat
     * applied to "45", followed by %.
     */
    public static String formatPercent(String value) {
        String binded = String.format(percentFormat, defaultValue);
        if (value != null && !value.equals("") && !defaultValue.equals(value)) {
            binded = String.format(percentFormat, value);
            binded = binded.concat("%");
        }
        return binded;
    }

    public static String getDefaultValue() {
        return defaultValue;
    }

    public static String appendSuffix(String origin) {
        // The same three empty cases return the default text without the suffix.
        if (origin == null || origin.equals("") || defaultValue.equals(origin)) {
            return defaultValue;
        }
        return origin + suffix;
    }

    public static String getNoDataText() {
        return noDataText;
    }

    /**
     * Only null is replaced; an empty string passes through unchanged.
     */
    public static String orDefault(String origin) {
        if (origin == null) {
            return defaultValue;
        }
        return origin;
    }

    public static String getRangeFormat() {
        return RANGE_FORMAT;
    }
}
