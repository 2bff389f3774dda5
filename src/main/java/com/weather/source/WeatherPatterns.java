/*
 * Classifies a weather description into an integer TYPE code using case-insensitive regular
 * expressions built from ResourceStrings texts. compilePatterns reloads those texts and compiles
 * one Pattern per text. matchWeatherType strips an optional leading keyword and returns the code
 * of the first pattern that finds a match, trying them in a fixed order. normalizeKeyword adds
 * that same keyword to texts matched by ten of the patterns. refresh recompiles everything after
 * the strings change.
 */
package com.weather.source;

import java.util.regex.Pattern;

public class WeatherPatterns {

    /**
     * Codes 25 to 29 come from the last five patterns tried, in order: Ac, Ad, Ae, Af and Ag.
     */
    public static final int TYPE_25 = 25;

    public static final int TYPE_26 = 26;

    public static final int TYPE_27 = 27;

    public static final int TYPE_28 = 28;

    public static final int TYPE_29 = 29;

    /**
     * The result for null text, or when no pattern finds a match.
     */
    public static final int TYPE_0 = 0;

    /**
     * Codes 1 to 24 follow the order of matchWeatherType's checks, starting with patternA for
     * TYPE_1 and patternB for TYPE_2.
     */
    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 5;

    public static final int TYPE_6 = 6;

    public static final int TYPE_7 = 7;

    public static final int TYPE_8 = 8;

    public static final int TYPE_9 = 9;

    public static final int TYPE_10 = 10;

    public static final int TYPE_11 = 11;

    public static final int TYPE_12 = 12;

    public static final int TYPE_13 = 13;

    public static final int TYPE_14 = 14;

    public static final int TYPE_15 = 15;

    public static final int TYPE_16 = 16;

    public static final int TYPE_17 = 17;

    public static final int TYPE_18 = 18;

    public static final int TYPE_19 = 19;

    public static final int TYPE_20 = 20;

    public static final int TYPE_21 = 21;

    public static final int TYPE_22 = 22;

    public static final int TYPE_23 = 23;

    public static final int TYPE_24 = 24;

    /**
     * Compiled from resourceText04 and tried third; a find gives TYPE_3, but only when neither
     * patternA nor patternB matched first.
     */
    private Pattern patternG;

    /**
     * Compiled from resourceText06 and tried fourth; a find gives TYPE_4 when the three earlier
     * patterns all failed.
     */
    private Pattern patternH;

    /**
     * Compiled from resourceText07 and tried fifth; a find gives TYPE_5 when every earlier pattern
     * failed.
     */
    private Pattern patternI;

    /**
     * Compiled from resourceText08 and gives TYPE_6. It is also one of the ten patterns that make
     * normalizeKeyword add the keyword prefix.
     */
    private Pattern patternJ;

    /**
     * Compiled from resourceText09 and gives TYPE_7. A text also matched by an earlier pattern
     * gets that earlier code instead.
     */
    private Pattern patternK;

    /**
     * Compiled from resourceText10 and gives TYPE_8; it also triggers the keyword prefix in
     * normalizeKeyword.
     */
    private Pattern patternL;

    /**
     * Compiled from resourceText11 and gives TYPE_9; it also triggers the keyword prefix in
     * normalizeKeyword.
     */
    private Pattern patternM;

    /**
     * Compiled from resourceText12 and gives TYPE_10; it also triggers the keyword prefix in
     * normalizeKeyword.
     */
    private Pattern patternN;

    /**
     * Compiled from resourceText13 and gives TYPE_11 when none of the ten earlier patterns
     * matched.
     */
    private Pattern patternO;

    /**
     * Compiled from resourceText14 and gives TYPE_12 when every earlier pattern failed.
     */
    private Pattern patternP;

    /**
     * Compiled from resourceText15 and gives TYPE_13 when every earlier pattern failed.
     */
    private Pattern patternQ;

    /**
     * Compiled from resourceText16 and gives TYPE_14 when every earlier pattern failed.
     */
    private Pattern patternR;

    /**
     * Compiled from resourceText17 and gives TYPE_15; it also triggers the keyword prefix in
     * normalizeKeyword.
     */
    private Pattern patternS;

    /**
     * Compiled from resourceText18 and gives TYPE_16 when every earlier pattern failed.
     */
    private Pattern patternT;

    /**
     * Compiled from resourceText19 and gives TYPE_17 when every earlier pattern failed.
     */
    private Pattern patternU;

    /**
     * Compiled from resourceText20 and gives TYPE_18; it also triggers the keyword prefix in
     * normalizeKeyword.
     */
    private Pattern patternV;

    /**
     * Compiled from resourceText21 and gives TYPE_19 when every earlier pattern failed.
     */
    private Pattern patternW;

    /**
     * Compiled from resourceText22 and gives TYPE_20 when every earlier pattern failed.
     */
    private Pattern patternX;

    /**
     * Compiled from resourceText23 and gives TYPE_21 when every earlier pattern failed.
     */
    private Pattern patternY;

    /**
     * Compiled from resourceText24 and gives TYPE_22; it also triggers the keyword prefix in
     * normalizeKeyword.
     */
    private Pattern patternZ;

    /**
     * Compiled from resourceText02 and tried first, so its match wins over every other pattern and
     * gives TYPE_1.
     */
    private Pattern patternA;

    /**
     * Compiled from resourceText25 and gives TYPE_23 when every earlier pattern failed.
     */
    private Pattern patternAa;

    /**
     * Compiled from resourceText26 and gives TYPE_24 when every earlier pattern failed.
     */
    private Pattern patternAb;

    /**
     * Compiled from resourceText27 and gives TYPE_25; it is the first pattern normalizeKeyword
     * checks for the prefix.
     */
    private Pattern patternAc;

    /**
     * Compiled from resourceText28 and gives TYPE_26 when every earlier pattern failed.
     */
    private Pattern patternAd;

    /**
     * Compiled from resourceText29 and gives TYPE_27 when every earlier pattern failed.
     */
    private Pattern patternAe;

    /**
     * Compiled first, from resourceText05, but tried second to last, so it gives TYPE_28 only when
     * all 27 earlier patterns failed.
     */
    private Pattern patternAf;
    
    /**
     * Compiled from resourceText30 and tried last, giving TYPE_29; it also triggers the keyword
     * prefix in normalizeKeyword.
     */
    private Pattern patternAg;

    /**
     * Compiled from resourceText03 and tried second, giving TYPE_2; it also triggers the keyword
     * prefix in normalizeKeyword.
     */
    private Pattern patternB;

    /**
     * Compiles every pattern at construction, so instances made here are ready for matching at
     * once.
     */
    WeatherPatterns() {
        super();
        this.compilePatterns();
    }

    /**
     * Returns the shared instance held by SingletonHolder.
     */
    public static WeatherPatterns getInstance() {
    	return SingletonHolder.factory;
    }

    /**
     * Leaves every pattern field null, so refresh must be called before matchWeatherType or
     * normalizeKeyword is used on such an instance.
     */
    public WeatherPatterns(Object object) {
	}

	/**
	 * Reloads the texts first so the patterns compile from current values; the order of the
	 * assignments has no effect on matching. An invalid text makes Pattern.compile throw
	 * PatternSyntaxException, which leaves the fields assigned before it replaced and the rest
	 * unchanged.
	 */
	private void compilePatterns() {
        ResourceStrings.reloadStrings();
        // CASE_INSENSITIVE without UNICODE_CASE folds only ASCII letters.
        int flags = Pattern.CASE_INSENSITIVE;
        this.patternAf = Pattern.compile(ResourceStrings.resourceText05, flags);
        this.patternA = Pattern.compile(ResourceStrings.resourceText02, flags);
        this.patternB = Pattern.compile(ResourceStrings.resourceText03, flags);
        this.patternG = Pattern.compile(ResourceStrings.resourceText04, flags);
        this.patternH = Pattern.compile(ResourceStrings.resourceText06, flags);
        this.patternI = Pattern.compile(ResourceStrings.resourceText07, flags);
        this.patternJ = Pattern.compile(ResourceStrings.resourceText08, flags);
        this.patternK = Pattern.compile(ResourceStrings.resourceText09, flags);
        this.patternL = Pattern.compile(ResourceStrings.resourceText10, flags);
        this.patternM = Pattern.compile(ResourceStrings.resourceText11, flags);
        this.patternN = Pattern.compile(ResourceStrings.resourceText12, flags);
        this.patternO = Pattern.compile(ResourceStrings.resourceText13, flags);
        this.patternP = Pattern.compile(ResourceStrings.resourceText14, flags);
        this.patternQ = Pattern.compile(ResourceStrings.resourceText15, flags);
        this.patternR = Pattern.compile(ResourceStrings.resourceText16, flags);
        this.patternS = Pattern.compile(ResourceStrings.resourceText17, flags);
        this.patternT = Pattern.compile(ResourceStrings.resourceText18, flags);
        this.patternU = Pattern.compile(ResourceStrings.resourceText19, flags);
        this.patternV = Pattern.compile(ResourceStrings.resourceText20, flags);
        this.patternW = Pattern.compile(ResourceStrings.resourceText21, flags);
        this.patternX = Pattern.compile(ResourceStrings.resourceText22, flags);
        this.patternY = Pattern.compile(ResourceStrings.resourceText23, flags);
        this.patternZ = Pattern.compile(ResourceStrings.resourceText24, flags);
        this.patternAa = Pattern.compile(ResourceStrings.resourceText25, flags);
        this.patternAb = Pattern.compile(ResourceStrings.resourceText26, flags);
        this.patternAc = Pattern.compile(ResourceStrings.resourceText27, flags);
        this.patternAd = Pattern.compile(ResourceStrings.resourceText28, flags);
        this.patternAe = Pattern.compile(ResourceStrings.resourceText29, flags);
        this.patternAg = Pattern.compile(ResourceStrings.resourceText30, flags);
    }

    /**
     * Example: a text found by both patternK and patternM reaches K first, so the result is
     * TYPE_7.
     */
    public int matchWeatherType(String weather) {
        int type = 0;
        if (weather != null) {
             // Only the first occurrence is removed, and replaceFirst reads the keyword as a
             // regular expression.
             if (weather.startsWith(ResourceStrings.resourceText01)) {
                weather = weather.replaceFirst(ResourceStrings.resourceText01, "");
            }
            // find() accepts a match anywhere in the text, not only the whole string, and the
            // chain stops at the first success.
            if (this.patternA.matcher(weather).find()) {
                type = TYPE_1;
            } else {
                if (this.patternB.matcher(weather).find()) {
                    type = TYPE_2;
                } else {
                    if (this.patternG.matcher(weather).find() && !this.patternU.matcher(weather).find()) {
                        type = TYPE_3;
                    } else {
                        if (this.patternH.matcher(weather).find()) {
                            type = TYPE_4;
                        } else {
                            if (this.patternI.matcher(weather).find() && !weather.contains("大雨-暴雨")) {
                                type = TYPE_5;
                            } else {
                                if (this.patternJ.matcher(weather).find()) {
                                    type = TYPE_6;
                                } else {
                                    if (this.patternK.matcher(weather).find()) {
                                        type = TYPE_7;
                                    } else {
                                        if (this.patternL.matcher(weather).find()) {
                                            type = TYPE_8;
                                        } else {
                                            if (this.patternM.matcher(weather).find()) {
                                                type = TYPE_9;
                                            } else {
                                                if (this.patternN.matcher(weather).find()) {
                                                    type = TYPE_10;
                                                } else {
                                                    if (this.patternO.matcher(weather).find()) {
                                                        type = TYPE_11;
                                                    } else {
                                                        if (this.patternP.matcher(weather).find()) {
                                                            type = TYPE_12;
                                                        } else {
                                                            if (this.patternQ.matcher(weather).find()) {
                                                                type = TYPE_13;
                                                            } else {
                                                                if (this.patternR.matcher(weather).find()) {
                                                                    type = TYPE_14;
                                                                } else {
                                                                    if (this.patternS.matcher(weather).find()) {
                                                                        type = TYPE_15;
                                                                    } else {
                                                                        if (this.patternT.matcher(weather).find()) {
                                                                            type = TYPE_16;
                                                                        } else {
                                                                            if (this.patternU.matcher(weather).find()) {
                                                                                type = TYPE_17;
                                                                            } else {
                                                                                if (this.patternV.matcher(weather).find()) {
                                                                                    type = TYPE_18;
                                                                                } else {
                                                                                    if (this.patternW.matcher(weather).find()) {
                                                                                        type = TYPE_19;
                                                                                    } else {
                                                                                        if (this.patternX.matcher(weather).find() && !weather.contains("小雨-中雨")) {
                                                                                            type = TYPE_20;
                                                                                        } else {
                                                                                            if (this.patternY.matcher(weather).find()) {
                                                                                                type = TYPE_21;
                                                                                            } else {
                                                                                                if (this.patternZ.matcher(weather).find()) {
                                                                                                    type = TYPE_22;
                                                                                                } else {
                                                                                                    if (this.patternAa.matcher(weather).find()) {
                                                                                                        type = TYPE_23;
                                                                                                    } else {
                                                                                                        if (this.patternAb.matcher(weather).find()) {
                                                                                                            type = TYPE_24;
                                                                                                        } else {
                                                                                                            if (this.patternAc.matcher(weather).find()) {
                                                                                                                type = TYPE_25;
                                                                                                            } else {
                                                                                                                if (this.patternAd.matcher(weather).find()) {
                                                                                                                    type = TYPE_26;
                                                                                                                } else {
                                                                                                                    if (this.patternAe.matcher(weather).find()) {
                                                                                                                        type = TYPE_27;
                                                                                                                    } else {
                                                                                                                        if (this.patternAf.matcher(weather).find()) {
                                                                                                                            type = TYPE_28;
                                                                                                                        } else {
                                                                                                                            if (this.patternAg.matcher(weather).find()) {
                                                                                                                                type = TYPE_29;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stays TYPE_0 for null input or when no pattern matched.
        return type;
    }

    /**
     * Call this after the ResourceStrings texts change; it recompiles every pattern on this
     * instance in place.
     */
    public void refresh() {
        this.compilePatterns();
    }

    /**
     * Prefixes the keyword to texts matching one of several patterns; null yields the default value.
     */
    public String normalizeKeyword(String key) {
        // Null input returns TextFormatter's default value rather than null.
        if (key == null) {
            key = TextFormatter.getDefaultValue();
        } else {
            String keyword = ResourceStrings.resourceText01;
            // In matchWeatherType these ten patterns give codes 25, 9, 2, 29, 18, 6, 15, 8, 22 and
            // 10. The prefix is added only when it is missing, so repeated calls do not stack it.
            if (this.patternAc.matcher(key).find() || this.patternM.matcher(key).find() || this.patternB.matcher(key).find() || this.patternAg.matcher(key).find()
                    || this.patternV.matcher(key).find() || this.patternJ.matcher(key).find() || this.patternS.matcher(key).find() || this.patternL.matcher(key).find()
                    || this.patternZ.matcher(key).find() || this.patternN.matcher(key).find()) {
                if (!key.startsWith(keyword)) {
                    key = keyword + key;
                }
            }
        }
        return key;
    }
}
