/*
 * Caches localized strings from the application's resources in static fields, which are read once
 * when the class is first used. Because the initializers call AppConstants.appContext.getString,
 * the context must be set before any field here is touched; otherwise class initialization fails
 * with an ExceptionInInitializerError and the class cannot be used afterwards. reloadStrings
 * fetches the same ids again, for when the resources may now give different text, and also
 * refreshes five TextFormatter fields drawn from the same resources.
 */
package com.weather.source;

import com.obtatec.framework.component.AppConstants;

/**
 * Final, so it cannot be subclassed; all of its state is static.
 */
public final class ResourceStrings {
    /**
     * Each field holds the text of one resource: resourceText01 the keyword prefix, resourceText02
     * to resourceText30 the weather type patterns (paterent_*).
     */
    static String resourceText01 = AppConstants.appContext.getString(R.string.modified_weather_state_prefix);
    /**
     * Every field is looked up at class initialization, thirty getString calls in all, even if
     * only one field is later read.
     */
    static String resourceText02 = AppConstants.appContext.getString(R.string.paterent_baoxue);
    static String resourceText03 = AppConstants.appContext.getString(R.string.paterent_bingbao);
    static String resourceText04 = AppConstants.appContext.getString(R.string.paterent_dabaoyu);
    static String resourceText05 = AppConstants.appContext.getString(R.string.paterent_baoyu);
    static String resourceText06 = AppConstants.appContext.getString(R.string.paterent_daxue);
    static String resourceText07 = AppConstants.appContext.getString(R.string.paterent_dayu);
    static String resourceText08 = AppConstants.appContext.getString(R.string.paterent_dongyu);
    static String resourceText09 = AppConstants.appContext.getString(R.string.paterent_duoyun);
    static String resourceText10 = AppConstants.appContext.getString(R.string.paterent_fucheng);
    static String resourceText11 = AppConstants.appContext.getString(R.string.paterent_leizhenyu);
    static String resourceText12 = AppConstants.appContext.getString(R.string.paterent_mai);
    static String resourceText13 = AppConstants.appContext.getString(R.string.paterent_nongwu);
    static String resourceText14 = AppConstants.appContext.getString(R.string.paterent_qiangshachenbao);
    static String resourceText15 = AppConstants.appContext.getString(R.string.paterent_qingwu);
    static String resourceText16 = AppConstants.appContext.getString(R.string.paterent_qin);
    static String resourceText17 = AppConstants.appContext.getString(R.string.paterent_shachenbao);
    static String resourceText18 = AppConstants.appContext.getString(R.string.paterent_shuangdong);
    static String resourceText19 = AppConstants.appContext.getString(R.string.paterent_tedabaoyu);
    static String resourceText20 = AppConstants.appContext.getString(R.string.paterent_wu);
    static String resourceText21 = AppConstants.appContext.getString(R.string.paterent_xiaoxue);
    static String resourceText22 = AppConstants.appContext.getString(R.string.paterent_xiaoyu);
    static String resourceText23 = AppConstants.appContext.getString(R.string.paterent_yan);
    static String resourceText24 = AppConstants.appContext.getString(R.string.paterent_yangsha);
    static String resourceText25 = AppConstants.appContext.getString(R.string.paterent_yin);
    static String resourceText26 = AppConstants.appContext.getString(R.string.paterent_yujiaxue);
    static String resourceText27 = AppConstants.appContext.getString(R.string.paterent_zhenyu);
    static String resourceText28 = AppConstants.appContext.getString(R.string.paterent_zhongxue);
    static String resourceText29 = AppConstants.appContext.getString(R.string.paterent_zhongyu);
    /**
     * Any id added or changed here must be repeated in reloadStrings, which lists the ids again
     * instead of sharing them.
     */
    static String resourceText30 = AppConstants.appContext.getString(R.string.paterent_zhenxue);

    // Re-reads all cached strings from the resources
    public static void reloadStrings(){
        // Until this runs, every field keeps the text read at class initialization, even if the
        // resources would now give other text.
        ResourceStrings.resourceText01 = AppConstants.appContext.getString(R.string.modified_weather_state_prefix);

        // Refreshing TextFormatter here keeps its texts in step with this class after a single
        // call.
        TextFormatter.defaultValue = AppConstants.appContext.getString(R.string.defaultTemp);
        TextFormatter.percentFormat = AppConstants.appContext.getString(R.string.percent_format);
        TextFormatter.suffix = AppConstants.appContext.getString(R.string.corporation_suffix);
        TextFormatter.noDataText = AppConstants.appContext.getString(R.string.nodata);
        // These five ids are not among this class's own fields, so they appear only in this
        // method.
        TextFormatter.emptyText = AppConstants.appContext.getString(R.string.defaultCity);

        // The order of these assignments does not matter, since each reads one id and writes one
        // field.
        ResourceStrings.resourceText02 = AppConstants.appContext.getString(R.string.paterent_baoxue);
        resourceText03 = AppConstants.appContext.getString(R.string.paterent_bingbao);
        resourceText04 = AppConstants.appContext.getString(R.string.paterent_dabaoyu);
        resourceText05 = AppConstants.appContext.getString(R.string.paterent_baoyu);
        resourceText06 = AppConstants.appContext.getString(R.string.paterent_daxue);
        resourceText07 = AppConstants.appContext.getString(R.string.paterent_dayu);
        resourceText08 = AppConstants.appContext.getString(R.string.paterent_dongyu);
        resourceText09 = AppConstants.appContext.getString(R.string.paterent_duoyun);
        resourceText10 = AppConstants.appContext.getString(R.string.paterent_fucheng);
        resourceText11 = AppConstants.appContext.getString(R.string.paterent_leizhenyu);
        resourceText12 = AppConstants.appContext.getString(R.string.paterent_mai);
        resourceText13 = AppConstants.appContext.getString(R.string.paterent_nongwu);
        resourceText14 = AppConstants.appContext.getString(R.string.paterent_qiangshachenbao);
        resourceText15 = AppConstants.appContext.getString(R.string.paterent_qingwu);
        resourceText16 = AppConstants.appContext.getString(R.string.paterent_qin);
        resourceText17 = AppConstants.appContext.getString(R.string.paterent_shachenbao);
        resourceText18 = AppConstants.appContext.getString(R.string.paterent_shuangdong);
        resourceText19 = AppConstants.appContext.getString(R.string.paterent_tedabaoyu);
        resourceText20 = AppConstants.appContext.getString(R.string.paterent_wu);
        resourceText21 = AppConstants.appContext.getString(R.string.paterent_xiaoxue);
        resourceText22 = AppConstants.appContext.getString(R.string.paterent_xiaoyu);
        resourceText23 = AppConstants.appContext.getString(R.string.paterent_yan);
        resourceText24 = AppConstants.appContext.getString(R.string.paterent_yangsha);
        resourceText25 = AppConstants.appContext.getString(R.string.paterent_yin);
        resourceText26 = AppConstants.appContext.getString(R.string.paterent_yujiaxue);
        resourceText27 = AppConstants.appContext.getString(R.string.paterent_zhenyu);
        resourceText28 = AppConstants.appContext.getString(R.string.paterent_zhongxue);
        resourceText29 = AppConstants.appContext.getString(R.string.paterent_zhongyu);
        resourceText30 = AppConstants.appContext.getString(R.string.paterent_zhenxue);

    }
}
