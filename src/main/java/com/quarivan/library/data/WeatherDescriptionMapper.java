/*
 * Turns a Chinese weather description into a localized string resource when the device language is
 * not Chinese, and passes it through untouched otherwise. A single instance, reached through
 * getInstance, compiles 29 case-insensitive patterns once in its constructor.
 * toLocalizedDescription then tests them in a fixed order, and the first hit picks the resource.
 * Several patterns are substrings of others, so the test order and a few explicit exclusions
 * decide which label a text gets, with the unknown label as the fallback for empty or unmatched
 * text.
 */
package com.quarivan.library.data;

import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.component.AppComponents;

import java.util.regex.Pattern;

public class WeatherDescriptionMapper {
    /**
     * Each typePatternN is built from the literal with the same number in WeatherRegexStrings, and
     * only toLocalizedDescription reads it.
     */
    private Pattern typePattern1;
    private Pattern typePattern2;
    private Pattern typePattern3;
    private Pattern typePattern4;
    private Pattern typePattern5;
    private Pattern typePattern6;
    private Pattern typePattern7;
    private Pattern typePattern8;
    private Pattern typePattern9;
    private Pattern typePattern10;
    private Pattern typePattern11;
    private Pattern typePattern12;
    private Pattern typePattern13;
    private Pattern typePattern14;
    private Pattern typePattern15;
    private Pattern typePattern16;
    private Pattern typePattern17;
    private Pattern typePattern18;
    private Pattern typePattern19;
    private Pattern typePattern20;
    private Pattern typePattern21;
    private Pattern typePattern22;
    private Pattern typePattern23;
    private Pattern typePattern24;
    private Pattern typePattern25;
    private Pattern typePattern26;
    private Pattern typePattern27;
    private Pattern typePattern28;
    private Pattern typePattern29;

    WeatherDescriptionMapper() {
        this.compilePatterns();
    }

    /**
     * Compares against the same localized unknown label that toLocalizedDescription falls back to;
     * because equals is called on the resource string, a null text yields false rather than
     * throwing.
     */
    public static boolean isUnknownWeather(String text) {
        return AppComponents.context.getString(R.string.host_weather_desc_unknow).equals(text);
    }

    private void compilePatterns() {
        // Flag 2 is Pattern.CASE_INSENSITIVE. Pattern 28 is built first here yet tested second to
        // last, so the build order carries no meaning.
        this.typePattern28 = Pattern.compile("(暴雨|雷暴|观测前雷暴|大雨-暴雨)", 2);
        this.typePattern1 = Pattern.compile("(暴雪)", 2);
        this.typePattern2 = Pattern.compile("(冰雹)", 2);
        this.typePattern3 = Pattern.compile("(大暴雨)", 2);
        this.typePattern4 = Pattern.compile("(大雪)", 2);
        this.typePattern5 = Pattern.compile("(大雨|中雨-大雨)", 2);
        this.typePattern6 = Pattern.compile("(冻雨)", 2);
        this.typePattern7 = Pattern.compile("(多云)", 2);
        this.typePattern8 = Pattern.compile("(浮尘)", 2);
        this.typePattern9 = Pattern.compile("(雷阵雨)", 2);
        this.typePattern10 = Pattern.compile("(霾)", 2);
        this.typePattern11 = Pattern.compile("(浓雾)", 2);
        this.typePattern12 = Pattern.compile("(强沙尘暴)", 2);
        this.typePattern13 = Pattern.compile("(轻雾)", 2);
        this.typePattern14 = Pattern.compile("(晴)", 2);
        this.typePattern15 = Pattern.compile("(沙尘暴)", 2);
        this.typePattern16 = Pattern.compile("(霜冻)", 2);
        this.typePattern17 = Pattern.compile("(特大暴雨)", 2);
        this.typePattern18 = Pattern.compile("(雾|观测前雾)", 2);
        this.typePattern19 = Pattern.compile("(小雪)", 2);
        this.typePattern20 = Pattern.compile("(小雨|观测前小雨|毛毛雨)", 2);
        this.typePattern21 = Pattern.compile("(烟)", 2);
        this.typePattern22 = Pattern.compile("(扬沙)", 2);
        this.typePattern23 = Pattern.compile("(阴|有雷无雨|闪电)", 2);
        this.typePattern24 = Pattern.compile("(雨夹雪|观测前雨夹雪)", 2);
        this.typePattern25 = Pattern.compile("(阵雨|观测前阵雨|小阵雨|中阵雨)", 2);
        this.typePattern26 = Pattern.compile("(中雪)", 2);
        this.typePattern27 = Pattern.compile("(中雨|视区有雨|小雨-中雨)", 2);
        this.typePattern29 = Pattern.compile("(阵雪)", 2);
    }

    public static WeatherDescriptionMapper getInstance() {
        return WeatherDescriptionMapperHolder.instance;
    }

    /**
     * Returns the input unchanged, null included, whenever the language is Chinese; otherwise
     * every path returns a resource string. Each text receives exactly one label, from the first
     * test in the chain that matches.
     */
    public String toLocalizedDescription(String chineseText) {
        if(LanguageUtils.isChinese()) {
        }
        else if(DataUtils.isEmpty(chineseText)) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_unknow);
        }
        else if(this.typePattern1.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_snowstorm);
        }
        else if(this.typePattern2.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_hail);
        }
        else if(this.typePattern3.matcher(chineseText).find() && !this.typePattern17.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_bigrain);
        }
        else if(this.typePattern4.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_bigsnow);
        }
        else if(this.typePattern5.matcher(chineseText).find() && !chineseText.contains("大雨-暴雨")) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_heavyrain);
        }
        else if(this.typePattern6.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_raindrop);
        }
        else if(this.typePattern7.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_cloud);
        }
        else if(this.typePattern8.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_dust);
        }
        else if(this.typePattern9.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_lightningrain);
        }
        else if(this.typePattern10.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_mai);
        }
        else if(this.typePattern11.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_strongfog);
        }
        else if(this.typePattern12.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_strongsandy);
        }
        else if(this.typePattern13.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_lightfog);
        }
        else if(this.typePattern14.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_sun);
        }
        else if(this.typePattern15.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_sandy);
        }
        else if(this.typePattern16.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_shuangdu);
        }
        else if(this.typePattern17.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_biggestrain);
        }
        else if(this.typePattern18.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_fog);
        }
        else if(this.typePattern19.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_lightesnow);
        }
        else if(this.typePattern20.matcher(chineseText).find() && !chineseText.contains("小雨-中雨")) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_lightrain);
        }
        else if(this.typePattern21.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_yan);
        }
        else if(this.typePattern22.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_yangsha);
        }
        else if(this.typePattern23.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_yin);
        }
        else if(this.typePattern24.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_yuzhexue);
        }
        else if(this.typePattern25.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_zhenyu);
        }
        else if(this.typePattern26.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_zhongxue);
        }
        else if(this.typePattern27.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_zhongyu);
        }
        else if(this.typePattern28.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_leibao);
        }
        else if(this.typePattern29.matcher(chineseText).find()) {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_zhenxue);
        }
        else {
            chineseText = AppComponents.context.getString(R.string.host_weather_desc_unknow);
        }

        return chineseText;
    }
}
