/*
 * The language the app shows: Chinese when the default locale's language is Chinese, English
 * otherwise. Read on every call, so a locale change is seen at once.
 */
package com.obtatec.quarivan.framework.utils;

import java.util.Locale;

public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static LanguageType getLanguageType() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())
                ? LanguageType.CN_ZH : LanguageType.EN_US;
    }

    public static LanguageType getCurrentLanguage() {
        return getLanguageType();
    }

    public static boolean isChinese() {
        return getLanguageType() == LanguageType.CN_ZH;
    }

    public static boolean isChineseLanguage() {
        return isChinese();
    }

    public static boolean isChineseLocale() {
        return isChinese();
    }

    public static boolean isChineseEnvironment() {
        return isChinese();
    }

    public static boolean getLanguageFlag() {
        return isChinese();
    }

    public static boolean isEnglish() {
        return !isChinese();
    }

    /** City names are kept in Chinese and translated for other languages. */
    public static boolean isForeignLanguage() {
        return !isChinese();
    }

    public static boolean needsTranslation() {
        return !isChinese();
    }

    /** The Chinese calendar date is not shown in other languages. */
    public static boolean isLanguageExcluded() {
        return !isChinese();
    }

    /** PM2.5 readings are given in Chinese only. */
    public static boolean shouldHidePm25() {
        return !isChinese();
    }

    public enum LanguageType {
        CN_ZH,
        EN_US
    }
}
