/*
 * Builds a one-paragraph, shareable weather text for a city from the forecast held by
 * ForecastDataManager. buildWeatherDescription is the entry point. It writes the city, then
 * today's weekday, date, condition and temperature, then optional comfort, UV, air-quality and
 * dressing phrases, then shorter entries for the next two days, all with full-width punctuation.
 * The optional phrases go through appendSegment and getLastSegment. These keep only the last
 * comma-separated piece of a description and drop phrases that have no comma. Text resources are
 * read through the application context held in a static field.
 */
package com.obtatec.quarivan.framework.utils;

import android.content.Context;
import android.content.res.Resources;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.WeatherData;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.data.ForecastDataManager;
import com.obtatec.framework.component.AppComponents;

/**
 * 用于构造天气预报文本
 */
public final class WeatherShareUtils {

    private static final boolean DEBUG = true;
    private static final String TAG = "Weather_WeatherShareUtils";

    // 一些常用的字符串
    private static final String COMMA = "，"; // 逗号
    private static final String PERIOD = "。"; // 句号
    private static final String SEMICOLON = "；"; // 分号
    private static final String OPEN_PAREN = "（ "; // 开括号
    private static final String CLOSE_PAREN = " ）"; // 闭括号

    /**
     * Read once at class initialization, as are the four strings below, so
     * AppComponents.APP_CONTEXT has to be set before this class is first used.
     */
    private static final Context CONTEXT = AppComponents.APP_CONTEXT;

    // 一些常用的文本
    private static final String UNKNOWN_TEXT = CONTEXT.getResources()
            .getString(R.string.unknown_text);
    private static final String NO_DATA_TEXT = CONTEXT.getResources()
            .getString(R.string.no_data_text);
    private static final String PLACEHOLDER_TEXT = CONTEXT.getResources()
            .getString(R.string.placeholder_text);
    private static final String TYPE_LABEL = CONTEXT.getResources()
            .getString(R.string.type_label);

    private WeatherShareUtils() {

    }

    /**
     * 获取带括号的占位符字符串
     */
    public static String getWrappedPlaceholder() {
        // Full-width brackets, each with an inner space, surround the placeholder text.
        return OPEN_PAREN + PLACEHOLDER_TEXT + CLOSE_PAREN;
    }

    /**
     * 向StringBuilder中添加一句或短语，主要处理一些脏数据
     *
     * @param ignoreComma 忽略逗号
     */
    private static void appendSegment(StringBuilder builder, String phrase,
                                      boolean ignoreComma) {
        // Nothing, not even the comma, is appended when getLastSegment rejects the phrase.
        String desc = getLastSegment(phrase);
        if (desc != null) {
            builder.append(desc);
            if (!ignoreComma) {
                builder.append(COMMA);
            }
        }
    }

    /**
     * 获取城市id对应的城市名称
     */
    private static String getCityName(String cityId) {
        // Returns the text before the first hyphen, or the whole id when it has none: "abc-1"
        // gives "abc", and "abc" stays "abc".
        String cityCode = cityId.split("-")[0]; // 取出城市名称
        return cityCode;
    }

    /**
     * 获取脏数据处理后的最后一段字符串
     */
    private static String getLastSegment(String segment) {
        // Only non-empty, known phrases that contain a full-width comma are used. Split drops
        // trailing empty pieces, so "A，B，" and "A，B。" both give "B" once full-width periods are
        // removed.
        if (segment != null && !"".equals(segment) && !UNKNOWN_TEXT.equals(segment) && segment.contains(COMMA)) {
            String[] splittedSegments = segment.split(COMMA);
            String lastSeg = splittedSegments[splittedSegments.length - 1];
            lastSeg = lastSeg.replaceAll(PERIOD, "");
            return lastSeg;
        }
        return null;
    }

    /**
     * 构建天气预报的描述
     */
    public static String buildWeatherDescription(String cityId) {
        String weatherDescription = "";
        // A null id and a city with no stored forecast both give an empty string.
        if (cityId == null) {
            return weatherDescription;
        }

        boolean hasData = false;

        StringBuilder sb = new StringBuilder("");
        // The city is written before the lookup, but hasData discards it when no forecast is
        // found.
        sb.append(getCityName(cityId)).append(COMMA); // 添加城市名称id

        ForecastDataManager forecastDataManager = ForecastDataManager.getInstance();
        WeatherData weatherData = forecastDataManager.findForecast(cityId);
        if (weatherData != null) {
            // Days are numbered from 1, so 1, 2 and 3 are today, tomorrow and the day after.
            DailyForecast today = weatherData.getDayWeather(1); // 获取今天的天气数据
            // getWeek() counts from Sunday (0), getWeekName from Monday (0).
            sb.append(getWeekName((today.getWeek() + 6) % 7)).append(COMMA); // 周几
            sb.append(today.getDate()).append(COMMA);
            sb.append(today.getDailyIndexInfo().getCondition()).append(COMMA);
            sb.append(today.getHourlyIndexInfo().getTemperatureText()).append(COMMA);

            // Each optional index is checked for null and skipped when absent, so the sentence
            // just has fewer phrases.
            if (today.getBodyFeelInfo() != null) {
                appendSegment(sb, today.getBodyFeelInfo().getDescription(), false);
            }
            if (today.getUltravioletRayInfo() != null) {
                appendSegment(sb, today.getUltravioletRayInfo().getDescription(), false);
            }
            if (today.getAqiInfo() != null) {
                // The air-quality level follows the label directly. Its description phrase goes
                // through the same filtering as the others.
                sb.append(TYPE_LABEL).append(today.getAqiInfo().getAqiDescription()).append(COMMA);
                appendSegment(sb, today.getAqiInfo().getDescription(), false);
            }
            if (today.getDressingInfo() != null) {
                // The dressing phrase gets no comma because the semicolon closes today's part. The
                // semicolon is written even when the phrase itself is filtered out, and without
                // dressing info today's part ends in a comma instead.
                appendSegment(sb, today.getDressingInfo().getDescription(), true);
                sb.append(SEMICOLON);
            }

            // 处理明天的天气
            DailyForecast tomorrow = weatherData.getDayWeather(2);
            // Same mapping as for today: getWeek() 0 gives (0 + 6) % 7 = 6, the last case of
            // getWeekName, and 3 gives 2.
            sb.append(getWeekName((tomorrow.getWeek() + 6) % 7)).append(COMMA);
            sb.append(tomorrow.getDate()).append(COMMA);
            sb.append(tomorrow.getDailyIndexInfo().getCondition()).append(COMMA);
            sb.append(tomorrow.getHourlyIndexInfo().getTemperatureText()).append(SEMICOLON);

            // 处理后天的天气
            DailyForecast acquiredDay = weatherData.getDayWeather(3);
            sb.append(getWeekName((acquiredDay.getWeek() + 6) % 7)).append(COMMA);
            sb.append(acquiredDay.getDate()).append(COMMA);
            sb.append(acquiredDay.getDailyIndexInfo().getCondition()).append(COMMA);
            sb.append(acquiredDay.getHourlyIndexInfo().getTemperatureText());
            hasData = true;
        }

        if (hasData) {
            weatherDescription = sb.toString();
        }

        return weatherDescription;
    }

    /**
     * 获取周几的表示
     */
    private static String getWeekName(int index) {
        Resources res = CONTEXT.getResources();
        // Indexes 0 to 6 run from Monday to Sunday; any other value falls back to Monday's text.
        switch (index) {
            case 0:
                return res.getString(R.string.week_mon);
            case 1:
                return res.getString(R.string.week_tue);
            case 2:
                return res.getString(R.string.week_wed);
            case 3:
                return res.getString(R.string.week_thi);
            case 4:
                return res.getString(R.string.week_fri);
            case 5:
                return res.getString(R.string.week_sat);
            case 6:
                return res.getString(R.string.week_sun);
            default:
                return res.getString(R.string.week_mon);
        }
    }
}
