package com.quarivan.library.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weather.source.WeatherPatterns;
import com.weather.source.WeatherTextMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Weather text to weather type and to the description shown outside Chinese locales, as both
 * lineages map it from the regex strings of the app's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTextTest {

    @Test
    public void typeMatcherTriesTheNarrowerPatternsFirst() {
        WeatherTypeMatcher matcher = WeatherTypeMatcher.getInstance();
        assertEquals(WeatherTypeMatcher.TYPE_3, matcher.classify("大暴雨"));
        assertEquals(WeatherTypeMatcher.TYPE_17, matcher.classify("特大暴雨"));
        assertEquals(WeatherTypeMatcher.TYPE_28, matcher.classify("暴雨"));
        assertEquals(WeatherTypeMatcher.TYPE_7, matcher.classify("多云转晴"));
        assertEquals(WeatherTypeMatcher.OTHER, matcher.classify("龙卷风"));

        WeatherPatterns patterns = WeatherPatterns.getInstance();
        assertEquals(WeatherPatterns.TYPE_3, patterns.matchWeatherType("大暴雨"));
        assertEquals(WeatherPatterns.TYPE_17, patterns.matchWeatherType("特大暴雨"));
        assertEquals(WeatherPatterns.TYPE_28, patterns.matchWeatherType("暴雨"));
        // The keyword prefix is dropped before matching.
        assertEquals(WeatherPatterns.TYPE_9, patterns.matchWeatherType("有雷阵雨"));
    }

    @Test
    public void prefixGoesOnceBeforeTheWeathersThatTakeIt() {
        WeatherTypeMatcher matcher = WeatherTypeMatcher.getInstance();
        assertEquals("有阵雨", matcher.addPrefix("阵雨"));
        assertEquals("有阵雨", matcher.addPrefix("有阵雨"));
        assertEquals("晴", matcher.addPrefix("晴"));
        assertEquals("有雾", WeatherPatterns.getInstance().normalizeKeyword("雾"));
    }

    @Test
    public void descriptionsOutsideChineseLocales() {
        WeatherDescriptionMapper mapper = WeatherDescriptionMapper.getInstance();
        assertEquals("Thundershower", mapper.toLocalizedDescription("雷阵雨"));
        assertEquals("Heavy Rainstorm", mapper.toLocalizedDescription("大暴雨"));
        assertEquals("Extreme Rainstorm", mapper.toLocalizedDescription("特大暴雨"));
        assertEquals("Rainstorm", mapper.toLocalizedDescription("大雨-暴雨"));
        assertEquals("Moderate Rain", mapper.toLocalizedDescription("小雨-中雨"));
        assertEquals("Unknown", mapper.toLocalizedDescription("龙卷风"));
        assertTrue(WeatherDescriptionMapper.isUnknownWeather("Unknown"));

        WeatherTextMapper textMapper = WeatherTextMapper.getInstance();
        assertEquals("Light Rain", textMapper.mapDescription("毛毛雨"));
        assertEquals("Extreme Rainstorm", textMapper.mapDescription("特大暴雨"));
        assertTrue(WeatherTextMapper.isUnknownDescription(textMapper.mapDescription("")));
    }
}
