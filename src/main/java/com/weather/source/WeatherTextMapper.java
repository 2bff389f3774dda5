/*
 * Turns a raw weather description into a localized display string from the app's resources. The
 * patterns are compiled once, when the shared instance is built. mapDescription then tests them in
 * a fixed order and returns the string for the first pattern found anywhere in the text. A feature
 * gate can skip mapping and return the raw text unchanged. isUnknownDescription lets callers
 * detect the fallback string that mapDescription returns for empty or unmatched input.
 */
package com.weather.source;

import android.content.Context;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.component.AppConstants;
import java.util.regex.Pattern;

public class WeatherTextMapper {

    /**
     * Package-private, so the shared instance normally comes from getInstance. The patterns must
     * be compiled here because mapDescription dereferences every pattern field without a null
     * check.
     */
    WeatherTextMapper() {
        this.initPatterns();
    }
    
    /**
     * Returns the one instance held by MapperHolder. The JVM initializes that holder class on
     * first access, so the instance and its patterns are built lazily and only once, even with
     * concurrent first callers.
     */
    public static WeatherTextMapper getInstance() {
        return MapperHolder.mapper;
    }

    /**
     * Each pattern is a group of literal alternatives, so a match means one of those words appears
     * as a substring of the description. Which pattern claims a text depends on the test order in
     * mapDescription, not on the order here.
     */
    private void initPatterns() {
        moderateSnow = Pattern.compile("(暴雨|雷暴|观测前雷暴|大雨-暴雨)", Pattern.CASE_INSENSITIVE);
        blizzard = Pattern.compile("(暴雪)", Pattern.CASE_INSENSITIVE);
        hail = Pattern.compile("(冰雹)", Pattern.CASE_INSENSITIVE);
        heavyRainstorm = Pattern.compile("(大暴雨)", Pattern.CASE_INSENSITIVE);
        heavySnow = Pattern.compile("(大雪)", Pattern.CASE_INSENSITIVE);
        heavyRain = Pattern.compile("(大雨|中雨-大雨)", Pattern.CASE_INSENSITIVE);
        freezingRain = Pattern.compile("(冻雨)", Pattern.CASE_INSENSITIVE);
        cloudy = Pattern.compile("(多云)", Pattern.CASE_INSENSITIVE);
        floatingDust = Pattern.compile("(浮尘)", Pattern.CASE_INSENSITIVE);
        thunderShower = Pattern.compile("(雷阵雨)", Pattern.CASE_INSENSITIVE);
        haze = Pattern.compile("(霾)", Pattern.CASE_INSENSITIVE);
        denseFog = Pattern.compile("(浓雾)", Pattern.CASE_INSENSITIVE);
        strongSandstorm = Pattern.compile("(强沙尘暴)", Pattern.CASE_INSENSITIVE);
        lightFog = Pattern.compile("(轻雾)", Pattern.CASE_INSENSITIVE);
        sunny = Pattern.compile("(晴)", Pattern.CASE_INSENSITIVE);
        sandstorm = Pattern.compile("(沙尘暴)", Pattern.CASE_INSENSITIVE);
        frost = Pattern.compile("(霜冻)", Pattern.CASE_INSENSITIVE);
        extremeRainstorm = Pattern.compile("(特大暴雨)", Pattern.CASE_INSENSITIVE);
        fog = Pattern.compile("(雾|观测前雾)", Pattern.CASE_INSENSITIVE);
        lightSnow = Pattern.compile("(小雪)", Pattern.CASE_INSENSITIVE);
        lightRain = Pattern.compile("(小雨|观测前小雨|毛毛雨)", Pattern.CASE_INSENSITIVE);
        smoke = Pattern.compile("(烟)", Pattern.CASE_INSENSITIVE);
        dustBlowing = Pattern.compile("(扬沙)", Pattern.CASE_INSENSITIVE);
        overcast = Pattern.compile("(阴|有雷无雨|闪电)", Pattern.CASE_INSENSITIVE);
        sleet = Pattern.compile("(雨夹雪|观测前雨夹雪)", Pattern.CASE_INSENSITIVE);
        showers = Pattern.compile("(阵雨|观测前阵雨|小阵雨|中阵雨)", Pattern.CASE_INSENSITIVE);
        moderateRain = Pattern.compile("(中雪)", Pattern.CASE_INSENSITIVE);
        thunderstormRain = Pattern.compile("(中雨|视区有雨|小雨-中雨)", Pattern.CASE_INSENSITIVE);
        snowShowers = Pattern.compile("(阵雪)", Pattern.CASE_INSENSITIVE);
    }

    /**
     * Walks the if-else chain from top to bottom and stops at the first pattern whose find()
     * succeeds, so an earlier, shorter word wins over a later one that contains it. For example,
     * "晴转多云" contains both 晴 and 多云, but cloudy is tested before sunny, so it maps to
     * R.string.cloudy. Likewise "雷阵雨" is caught by thunderShower before showers can see its 阵雨.
     * Reordering the branches therefore changes results.
     */
    public String mapDescription(String description) {
        // Must be non-null outside a Chinese locale, since every remaining branch calls getString
        // on it.
        Context context = AppConstants.appContext;
        // In a Chinese locale, the caller's text is returned as-is, including null or empty
        // input, and no pattern runs.
        if (LanguageUtils.isChinese()) {
            return description;
        }
        // Empty input never reaches the patterns and maps to the same unknown string as unmatched
        // input, so callers see one sentinel for both cases.
        if (DateUtils.isEmpty(description)) {
            description = context.getString(R.string.unknow);
        } else if (blizzard.matcher(description).find()) {
            description = context.getString(R.string.blizzard);
        } else if (hail.matcher(description).find()) {
            description = context.getString(R.string.hail);
        } else if (heavyRainstorm.matcher(description).find() && !extremeRainstorm.matcher(description).find()) {
            description = context.getString(R.string.heavyRain);
        } else if (heavySnow.matcher(description).find()) {
            description = context.getString(R.string.heavySnow);
        } else if (heavyRain.matcher(description).find() && !description.contains("大雨-暴雨")) {
            description = context.getString(R.string.heavyRainstorm);
        } else if (freezingRain.matcher(description).find()) {
            description = context.getString(R.string.freezingRain);
        } else if (cloudy.matcher(description).find()) {
            description = context.getString(R.string.cloudy);
        } else if (floatingDust.matcher(description).find()) {
            description = context.getString(R.string.floatingDust);
        } else if (thunderShower.matcher(description).find()) {
            description = context.getString(R.string.thunder);
        } else if (haze.matcher(description).find()) {
            description = context.getString(R.string.haze);
        } else if (denseFog.matcher(description).find()) {
            description = context.getString(R.string.denseFog);
        } else if (strongSandstorm.matcher(description).find()) {
            description = context.getString(R.string.strongSandstorm);
        } else if (lightFog.matcher(description).find()) {
            description = context.getString(R.string.lightFog);
        } else if (sunny.matcher(description).find()) {
            description = context.getString(R.string.sunny);
        } else if (sandstorm.matcher(description).find()) {
            description = context.getString(R.string.sandstorm);
        } else if (frost.matcher(description).find()) {
            description = context.getString(R.string.frost);
        } else if (extremeRainstorm.matcher(description).find()) {
            description = context.getString(R.string.extremeRainstorm);
        } else if (fog.matcher(description).find()) {
            description = context.getString(R.string.fog);
        } else if (lightSnow.matcher(description).find()) {
            description = context.getString(R.string.lightSnow);
        } else if (lightRain.matcher(description).find() && !description.contains("小雨-中雨")) {
            description = context.getString(R.string.lightRain);
        } else if (smoke.matcher(description).find()) {
            description = context.getString(R.string.smoke);
        } else if (dustBlowing.matcher(description).find()) {
            description = context.getString(R.string.dustBlowing);
        } else if (overcast.matcher(description).find()) {
            description = context.getString(R.string.overcast);
        } else if (sleet.matcher(description).find()) {
            description = context.getString(R.string.sleet);
        } else if (showers.matcher(description).find()) {
            description = context.getString(R.string.showers);
        } else if (moderateRain.matcher(description).find()) {
            description = context.getString(R.string.moderateRain);
        } else if (thunderstormRain.matcher(description).find()) {
            description = context.getString(R.string.thunderstormRain);
        } else if (moderateSnow.matcher(description).find()) {
            description = context.getString(R.string.moderateSnow);
        } else if (snowShowers.matcher(description).find()) {
            description = context.getString(R.string.snowShowers);
        } else {
            // Text that no pattern finds falls through to the unknown string, which
            // isUnknownDescription recognizes.
            description = context.getString(R.string.unknow);
        }
        return description;
    }

    /**
     * The pattern fields are assigned only in initPatterns and are afterwards only read by
     * mapDescription.
     */
    private Pattern blizzard;

    private Pattern hail;

    private Pattern heavyRainstorm;

    private Pattern floatingDust;

    private Pattern haze;

    private Pattern denseFog;

    private Pattern fog;

    private Pattern showers;

    private Pattern extremeRainstorm;

    private Pattern thunderstormRain;

    private Pattern lightRain;

    private Pattern snowShowers;

    private Pattern heavyRain;

    private Pattern heavySnow;

    private Pattern lightSnow;

    private Pattern moderateSnow;

    private Pattern moderateRain;

    private Pattern sunny;

    private Pattern cloudy;

    private Pattern overcast;

    private Pattern strongSandstorm;

    private Pattern dustBlowing;

    private Pattern sandstorm;

    private Pattern frost;

    private Pattern thunderShower;

    private Pattern lightFog;

    private Pattern smoke;

    private Pattern freezingRain;
    
    private Pattern sleet;


    /**
     * Checks for exact equality with the resource string that mapDescription uses for empty or
     * unmatched input. A null argument gives false, because equals on null is false.
     */
    public static boolean isUnknownDescription(String description) {
        if (AppConstants.appContext.getString(R.string.unknow).equals(description)) {
            return true;
        }
        return false;
    }
}
