/*
 * Classifies weather text into an integer code from 0 to 29 and marks certain kinds of text with a
 * shared prefix. A shared instance from getInstance compiles 29 case-insensitive patterns from
 * WeatherStrings fields. classify strips that prefix, then tests the patterns in a fixed chain in
 * which the first hit sets the code. addPrefix prepends the prefix when any of ten chosen patterns
 * matches. Both methods read the compiled patterns, so compilePatterns, run by the package-private
 * constructor or by reset, has to happen first.
 */
package com.quarivan.library.data;

import java.util.regex.Pattern;

/**
 * Maps weather text to a TYPE_n code using patterns built from WeatherStrings. OTHER (0) means
 * null input or no match.
 */
public class WeatherTypeMatcher {
    public static final int OTHER = 0;
    /**
     * TYPE_n is the code classify returns when typePatternN decides; the numbers follow the
     * pattern fields, not the textResource fields they are built from.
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
    public static final int TYPE_25 = 25;
    public static final int TYPE_26 = 26;
    public static final int TYPE_27 = 27;
    public static final int TYPE_28 = 28;
    public static final int TYPE_29 = 29;
    /**
     * typePatternN is compiled from WeatherStrings.textResource(N+1) for N from 1 to 3 and
     * textResource(N+2) for N from 4 to 27. Pattern 28 comes from textResource5 and pattern 29
     * from textResource30.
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

    /**
     * Package-private, so code outside the package gets the compiled instance only through
     * getInstance.
     */
    WeatherTypeMatcher() {
        this.compilePatterns();
    }

    /**
     * Compiles nothing, so every pattern stays null; classify and addPrefix with non-null text
     * need reset() called on the instance first.
     */
    public WeatherTypeMatcher(Object o) {
    }

    public static WeatherTypeMatcher getInstance() {
        return WeatherTypeMatcherHolder.instance;
    }

    /**
     * WeatherStrings.reset() must stay ahead of every typeRegex read. Flag 2 is
     * Pattern.CASE_INSENSITIVE. Compiling pattern 28 first gives it no priority; precedence comes
     * only from the order of tests in classify.
     */
    private void compilePatterns() {
        WeatherStrings.reset();
        this.typePattern28 = Pattern.compile(WeatherStrings.textResource5, 2);
        this.typePattern1 = Pattern.compile(WeatherStrings.textResource2, 2);
        this.typePattern2 = Pattern.compile(WeatherStrings.textResource3, 2);
        this.typePattern3 = Pattern.compile(WeatherStrings.textResource4, 2);
        this.typePattern4 = Pattern.compile(WeatherStrings.textResource6, 2);
        this.typePattern5 = Pattern.compile(WeatherStrings.textResource7, 2);
        this.typePattern6 = Pattern.compile(WeatherStrings.textResource8, 2);
        this.typePattern7 = Pattern.compile(WeatherStrings.textResource9, 2);
        this.typePattern8 = Pattern.compile(WeatherStrings.textResource10, 2);
        this.typePattern9 = Pattern.compile(WeatherStrings.textResource11, 2);
        this.typePattern10 = Pattern.compile(WeatherStrings.textResource12, 2);
        this.typePattern11 = Pattern.compile(WeatherStrings.textResource13, 2);
        this.typePattern12 = Pattern.compile(WeatherStrings.textResource14, 2);
        this.typePattern13 = Pattern.compile(WeatherStrings.textResource15, 2);
        this.typePattern14 = Pattern.compile(WeatherStrings.textResource16, 2);
        this.typePattern15 = Pattern.compile(WeatherStrings.textResource17, 2);
        this.typePattern16 = Pattern.compile(WeatherStrings.textResource18, 2);
        this.typePattern17 = Pattern.compile(WeatherStrings.textResource19, 2);
        this.typePattern18 = Pattern.compile(WeatherStrings.textResource20, 2);
        this.typePattern19 = Pattern.compile(WeatherStrings.textResource21, 2);
        this.typePattern20 = Pattern.compile(WeatherStrings.textResource22, 2);
        this.typePattern21 = Pattern.compile(WeatherStrings.textResource23, 2);
        this.typePattern22 = Pattern.compile(WeatherStrings.textResource24, 2);
        this.typePattern23 = Pattern.compile(WeatherStrings.textResource25, 2);
        this.typePattern24 = Pattern.compile(WeatherStrings.textResource26, 2);
        this.typePattern25 = Pattern.compile(WeatherStrings.textResource27, 2);
        this.typePattern26 = Pattern.compile(WeatherStrings.textResource28, 2);
        this.typePattern27 = Pattern.compile(WeatherStrings.textResource29, 2);
        this.typePattern29 = Pattern.compile(WeatherStrings.textResource30, 2);
    }

    /**
     * Returns OTHER (0) for null text or when no test matches; otherwise it returns the number of
     * the first test in the chain that passes, so each text gets exactly one code.
     */
    public int classify(String text) {
        int type = 0;
        if(text == null) {
        }
        else {
            // textResource1 is the same prefix that addPrefix prepends, so text tagged by
            // addPrefix is stripped here before matching. replaceFirst reads the prefix as a
            // regular expression and removes only its first match.
            String prefix = WeatherStrings.textResource1;
            if(text.startsWith(prefix)) {
                text = text.replaceFirst(prefix, "");
            }

            // Codes are assigned in test order, which is also the numeric order 1 to 29.
            if(this.typePattern1.matcher(text).find()) {
                type = 1;
            }
            else if(this.typePattern2.matcher(text).find()) {
                type = 2;
            }
            else if(this.typePattern3.matcher(text).find() && !this.typePattern17.matcher(text).find()) {
                type = 3;
            }
            else if(this.typePattern4.matcher(text).find()) {
                type = 4;
            }
            else if(this.typePattern5.matcher(text).find() && !text.contains("大雨-暴雨")) {
                type = 5;
            }
            else if(this.typePattern6.matcher(text).find()) {
                type = 6;
            }
            else if(this.typePattern7.matcher(text).find()) {
                type = 7;
            }
            else if(this.typePattern8.matcher(text).find()) {
                type = 8;
            }
            else if(this.typePattern9.matcher(text).find()) {
                type = 9;
            }
            else if(this.typePattern10.matcher(text).find()) {
                type = 10;
            }
            else if(this.typePattern11.matcher(text).find()) {
                type = 11;
            }
            else if(this.typePattern12.matcher(text).find()) {
                type = 12;
            }
            else if(this.typePattern13.matcher(text).find()) {
                type = 13;
            }
            else if(this.typePattern14.matcher(text).find()) {
                type = 14;
            }
            else if(this.typePattern15.matcher(text).find()) {
                type = 15;
            }
            else if(this.typePattern16.matcher(text).find()) {
                type = 16;
            }
            else if(this.typePattern17.matcher(text).find()) {
                type = 17;
            }
            else if(this.typePattern18.matcher(text).find()) {
                type = 18;
            }
            else if(this.typePattern19.matcher(text).find()) {
                type = 19;
            }
            else if(this.typePattern20.matcher(text).find() && !text.contains("小雨-中雨")) {
                type = 20;
            }
            else if(this.typePattern21.matcher(text).find()) {
                type = 21;
            }
            else if(this.typePattern22.matcher(text).find()) {
                type = 22;
            }
            else if(this.typePattern23.matcher(text).find()) {
                type = 23;
            }
            else if(this.typePattern24.matcher(text).find()) {
                type = 24;
            }
            else if(this.typePattern25.matcher(text).find()) {
                type = 25;
            }
            else if(this.typePattern26.matcher(text).find()) {
                type = 26;
            }
            else if(this.typePattern27.matcher(text).find()) {
                type = 27;
            }
            else if(this.typePattern28.matcher(text).find()) {
                type = 28;
            }
            else if(this.typePattern29.matcher(text).find()) {
                type = 29;
            }
        }

        return type;
    }

    /**
     * Returns the unknown text for null. Otherwise it prepends the prefix only when one of
     * patterns 25, 9, 2, 29, 18, 6, 15, 8, 22 or 10 finds a match and the text does not already
     * start with the prefix. The startsWith check makes a second call return its input unchanged,
     * so prefixes never stack.
     */
    public String addPrefix(String text) {
        if(text == null) {
            text = WeatherTextFormatter.getUnknownText();
        }
        else {
            String prefix = WeatherStrings.textResource1;
            if((this.typePattern25.matcher(text).find() || this.typePattern9.matcher(text).find() || this.typePattern2.matcher(text).find() ||
                    this.typePattern29.matcher(text).find() || this.typePattern18.matcher(text).find() || this.typePattern6.matcher(text).find() ||
                    this.typePattern15.matcher(text).find() || this.typePattern8.matcher(text).find() || this.typePattern22.matcher(text).find() ||
                    this.typePattern10.matcher(text).find()) && !text.startsWith(prefix)) {
                text = prefix + text;
            }
        }

        return text;
    }

    /**
     * Recompiles all 29 patterns, re-running WeatherStrings.reset() first.
     */
    public void reset() {
        // On the shared instance, this replaces the compiled patterns in place, so every caller
        // holding getInstance's result sees the new ones.
        this.compilePatterns();
    }
}
