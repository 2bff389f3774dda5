/*
 * Turns a weather description string into one of the integer codes declared below. The constructor
 * stores the Context and at once compiles one case-insensitive pattern per code from localized
 * string resources, so the patterns exist before parseWeatherCode runs. parseWeatherCode sends
 * null to -1. Text made only of ASCII letters, with at most one run of whitespace between them,
 * goes to parseEnglishCode. All other text is tried against the compiled patterns in a fixed
 * order, and the first hit wins. Anything that matches nothing comes back as OTHER.
 */
package com.obtatec.amiweatherlock.framework;

import android.content.Context;

import com.obtatec.amiweatherlock.R;

import java.util.regex.Pattern;

public class ResourceReader {
    
    /**
     * Codes run from 0 to 29 with no gaps; OTHER is where both parsing paths start and what they
     * return when nothing matches.
     */
    public static final int OTHER = 0;
    
    public static final int BLIZZARD = 1;
    
    public static final int HAIL = 2;
    
    public static final int HEAVY_RAIN = 3;

    public static final int HEAVY_SNOW = 4;

    public static final int HEAVY_RAIN_ALT = 5;
    
    public static final int FREEZING_RAIN = 6;
    
    public static final int CLOUDY = 7;
    
    public static final int FLY_ASH = 8;

    public static final int THUNDER_SHOWER = 9;

    public static final int HAZE = 10;

    public static final int HEAVY_FOG = 11;

    public static final int STRONG_SANDSTORMS = 12;
    
    public static final int MIST = 13;

    public static final int SUNNY = 14;

    public static final int DUST_STORMS = 15;

    public static final int FROST = 16;

    public static final int HEAVY_RAINSTORM = 17;

    public static final int FOG = 18;

    public static final int LIGHT_SNOW = 19;

    public static final int LIGHT_RAIN = 20;

    public static final int SMOKE = 21;

    public static final int BLOWING_SAND = 22;
    
    public static final int OVERCAST = 23;

    public static final int SLEET = 24;

    public static final int SHOWER = 25;

    public static final int MODERATE_SNOW = 26;
    
    public static final int MODERATE_RAIN = 27;

    public static final int RAINSTORM = 28;

    public static final int SNOW_SHOWER = 29;
    
    /**
     * Same value as the literal -1 that parseWeatherCode returns for a null description.
     */
    public static final int INVALID = -1;
    
    /**
     * Used only by initPatterns to reach the string resources, and kept for the object's lifetime.
     */
    private Context mContext;
    
    /**
     * Each pattern field is assigned once by initPatterns during construction and read only by
     * parseWeatherCode.
     */
    private Pattern sleetPattern;

    private Pattern moderateSnowPattern;

    private Pattern moderateRainPattern;

    private Pattern rainstormPattern;

    private Pattern snowShowerPattern;

    private Pattern blizzardPattern;

    private Pattern hailPattern;

    private Pattern heavyRainPattern;

    private Pattern heavySnowPattern;

    private Pattern heavyRainAltPattern;

    private Pattern freezingRainPattern;

    private Pattern cloudyPattern;

    private Pattern thunderShowerPattern;

    private Pattern hazePattern;

    private Pattern heavyFogPattern;

    private Pattern strongSandstormsPattern;

    private Pattern mistPattern;

    private Pattern sunnyPattern;

    private Pattern dustStormsPattern;

    private Pattern frostPattern;

    private Pattern heavyRainstormPattern;

    private Pattern fogPattern;

    private Pattern lightSnowPattern;

    private Pattern lightRainPattern;

    private Pattern smokePattern;

    private Pattern blowingSandPattern;

    private Pattern overcastPattern;

    private Pattern flyAshPattern;

    private Pattern showerPattern;
    
    /**
     * mContext must be set before initPatterns because it reads resources through it; a resource
     * string that is not a valid regex makes Pattern.compile throw here, so construction fails.
     */
    public ResourceReader(Context context) {
        mContext = context;
        initPatterns();
    }

    /**
     * Maps an English name to its code by testing it against fixed literals in order and keeping
     * the first hit; input arrives only from parseWeatherCode after its letters-and-whitespace
     * check, so it holds no regex metacharacters.
     */
    private int parseEnglishCode(String english) {

        // Stays OTHER (0) when no literal equals the input, e.g. "Tornado".
        int ret = OTHER;
        // The test runs backwards: the argument is the regular expression and the literal is the
        // text, so the argument must match the whole literal with case respected; "Sunny" gives
        // SUNNY (14) while "sunny" gives OTHER (0).
        if ("Blizzard".matches(english)) {
            ret = BLIZZARD;
        } else if ("Hail".matches(english)) {
            ret = HAIL;
    	} else if ("Heavy rain".matches(english)) {
            ret = HEAVY_RAIN;
        } else if ("Heavy snow".matches(english)) {
            ret = HEAVY_SNOW;
        } else if ("Heavy rain".matches(english)) {
            ret = HEAVY_RAIN_ALT;
        } else if ("Freezing rain".matches(english)) {
            ret = FREEZING_RAIN;
        } else if ("Cloudy".matches(english)) {
            ret = CLOUDY;
        } else if ("Fly ash".matches(english)) {
            ret = FLY_ASH;
        } else if ("Thunder shower".matches(english)) {
            ret = THUNDER_SHOWER;
        } else if ("Haze".matches(english)) {
            ret = HAZE;
        } else if ("Heavy fog".matches(english)) {
            ret = HEAVY_FOG;
        } else if ("Strong sandstorms".matches(english)) {
            ret = STRONG_SANDSTORMS;
        } else if ("Mist".matches(english)) {
            ret = MIST;
        } else if ("Sunny".matches(english)) {
            ret = SUNNY;
        } else if ("Dust storms".matches(english)) {
            ret = DUST_STORMS;
        } else if ("Frost".matches(english)) {
            ret = FROST;
        } else if ("Heavy rainstorm".matches(english)) {
            ret = HEAVY_RAINSTORM;
        } else if ("Fog".matches(english)) {
            ret = FOG;
        } else if ("Light snow".matches(english)) {
            ret = LIGHT_SNOW;
        } else if ("Light rain".matches(english)) {
            ret = LIGHT_RAIN;
        } else if ("Smoke".matches(english)) {
            ret = SMOKE;
        } else if ("Blowing sand".matches(english)) {
            ret = BLOWING_SAND;
        } else if ("Overcast".matches(english)) {
            ret = OVERCAST;
        } else if ("Sleet".matches(english)) {
            ret = SLEET;
        } else if ("Shower".matches(english)) {
            ret = SHOWER;
        } else if ("Moderate snow".matches(english)) {
        	ret = MODERATE_SNOW;
        } else if ("Moderate rain".matches(english)) {
            ret = MODERATE_RAIN;
        } else if ("Rainstorm".matches(english)) {
            ret = RAINSTORM;
        } else if ("Snow shower".matches(english)) {
            ret = SNOW_SHOWER;
        }

        return ret;
    }

    /**
     * Compiles each localized resource string as a case-insensitive regex, so regex metacharacters
     * in a translation are interpreted, not matched literally. The order of these assignments does
     * not affect results; only the test order in parseWeatherCode does.
     */
    private void initPatterns() {
        rainstormPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_rainstorm), Pattern.CASE_INSENSITIVE);
        blizzardPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_blizzard), Pattern.CASE_INSENSITIVE);
        hailPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_hail), Pattern.CASE_INSENSITIVE);
        heavyRainPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_heavy_rain), Pattern.CASE_INSENSITIVE);
        heavySnowPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_heavy_snow), Pattern.CASE_INSENSITIVE);
        heavyRainAltPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_heavy_rain_alt), Pattern.CASE_INSENSITIVE);
        freezingRainPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_freezing_rain), Pattern.CASE_INSENSITIVE);
        cloudyPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_cloudy), Pattern.CASE_INSENSITIVE);
        flyAshPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_fly_ash), Pattern.CASE_INSENSITIVE);
        thunderShowerPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_thunder_shower), Pattern.CASE_INSENSITIVE);
        hazePattern = Pattern.compile(mContext.getResources().getString(R.string.weather_haze), Pattern.CASE_INSENSITIVE);
        heavyFogPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_heavy_fog), Pattern.CASE_INSENSITIVE);
        strongSandstormsPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_strong_sandstorms), Pattern.CASE_INSENSITIVE);
        mistPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_mist), Pattern.CASE_INSENSITIVE);
        sunnyPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_sunny), Pattern.CASE_INSENSITIVE);
        dustStormsPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_dust_storms), Pattern.CASE_INSENSITIVE);
        frostPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_frost), Pattern.CASE_INSENSITIVE);
        heavyRainstormPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_heavy_rainstorm), Pattern.CASE_INSENSITIVE);
        fogPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_fog), Pattern.CASE_INSENSITIVE);
        lightSnowPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_light_snow), Pattern.CASE_INSENSITIVE);
        lightRainPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_light_rain), Pattern.CASE_INSENSITIVE);
        smokePattern = Pattern.compile(mContext.getResources().getString(R.string.weather_smoke), Pattern.CASE_INSENSITIVE);
        blowingSandPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_blowing_sand), Pattern.CASE_INSENSITIVE);
        overcastPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_overcast), Pattern.CASE_INSENSITIVE);
        sleetPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_sleet), Pattern.CASE_INSENSITIVE);
        showerPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_shower), Pattern.CASE_INSENSITIVE);
        moderateSnowPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_moderate_snow), Pattern.CASE_INSENSITIVE);
        moderateRainPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_moderate_rain), Pattern.CASE_INSENSITIVE);
        snowShowerPattern = Pattern.compile(mContext.getResources().getString(R.string.weather_snow_shower), Pattern.CASE_INSENSITIVE);
    }

     /**
      * Classifies a description and returns a code from this class, or -1 for null; only the first
      * branch whose test succeeds sets the result.
      */
     public int parseWeatherCode(final String description) {
        int ret = OTHER;
        if (description == null) {
            ret = -1;
        } else if (description.matches("[a-zA-Z]+\\s*[a-zA-Z]+")) {
            ret = parseEnglishCode(description);
    	} else if (blizzardPattern.matcher(description).find()) {
                ret = BLIZZARD;
        } else if (hailPattern.matcher(description).find()) {
                ret = HAIL;
        } else if (heavyRainPattern.matcher(description).find()) {
                ret = HEAVY_RAIN;
        } else if (heavySnowPattern.matcher(description).find()) {
                ret = HEAVY_SNOW;
        } else if (heavyRainAltPattern.matcher(description).find()) {
                ret = HEAVY_RAIN_ALT;
        } else if (freezingRainPattern.matcher(description).find()) {
                ret = FREEZING_RAIN;
        } else if (cloudyPattern.matcher(description).find()) {
                ret = CLOUDY;
        } else if (flyAshPattern.matcher(description).find()) {
                ret = FLY_ASH;
        } else if (thunderShowerPattern.matcher(description).find()) {
                ret = THUNDER_SHOWER;
        } else if (hazePattern.matcher(description).find()) {
                ret = HAZE;
        } else if (heavyFogPattern.matcher(description).find()) {
                ret = HEAVY_FOG;
        } else if (strongSandstormsPattern.matcher(description).find()) {
                ret = STRONG_SANDSTORMS;
        } else if (mistPattern.matcher(description).find()) {
                ret = MIST;
        } else if (sunnyPattern.matcher(description).find()) {
                ret = SUNNY;
        } else if (dustStormsPattern.matcher(description).find()) {
                ret = DUST_STORMS;
        } else if (frostPattern.matcher(description).find()) {
                ret = FROST;
        } else if (heavyRainstormPattern.matcher(description).find()) {
                ret = HEAVY_RAINSTORM;
        } else if (fogPattern.matcher(description).find()) {
                ret = FOG;
        } else if (lightSnowPattern.matcher(description).find()) {
                ret = LIGHT_SNOW;
        } else if (lightRainPattern.matcher(description).find()) {
                ret = LIGHT_RAIN;
        } else if (smokePattern.matcher(description).find()) {
                ret = SMOKE;
        } else if (blowingSandPattern.matcher(description).find()) {
                ret = BLOWING_SAND;
        } else if (overcastPattern.matcher(description).find()) {
                ret = OVERCAST;
        } else if (sleetPattern.matcher(description).find()) {
                ret = SLEET;
        } else if (showerPattern.matcher(description).find()) {
                ret = SHOWER;
        } else if (moderateSnowPattern.matcher(description).find()) {
        	ret = MODERATE_SNOW;
        } else if (moderateRainPattern.matcher(description).find()) {
            ret = MODERATE_RAIN;
        } else if (rainstormPattern.matcher(description).find()) {
                ret = RAINSTORM;
        } else if (snowShowerPattern.matcher(description).find()) {
                ret = SNOW_SHOWER;
        }
            // Still OTHER (0) here when no pattern found a match.
            return ret;
    }

}
