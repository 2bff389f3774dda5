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
     * Each field holds the text for one resource id; resourceText02 to resourceText30 use
     * consecutive ids, while resourceText01 uses an id outside that run.
     */
    static String resourceText01 = AppConstants.appContext.getString(2131296632);
    /**
     * Every field is looked up at class initialization, thirty getString calls in all, even if
     * only one field is later read.
     */
    static String resourceText02 = AppConstants.appContext.getString(2131296289);
    static String resourceText03 = AppConstants.appContext.getString(2131296290);
    static String resourceText04 = AppConstants.appContext.getString(2131296291);
    static String resourceText05 = AppConstants.appContext.getString(2131296292);
    static String resourceText06 = AppConstants.appContext.getString(2131296293);
    static String resourceText07 = AppConstants.appContext.getString(2131296294);
    static String resourceText08 = AppConstants.appContext.getString(2131296295);
    static String resourceText09 = AppConstants.appContext.getString(2131296296);
    static String resourceText10 = AppConstants.appContext.getString(2131296297);
    static String resourceText11 = AppConstants.appContext.getString(2131296298);
    static String resourceText12 = AppConstants.appContext.getString(2131296299);
    static String resourceText13 = AppConstants.appContext.getString(2131296300);
    static String resourceText14 = AppConstants.appContext.getString(2131296301);
    static String resourceText15 = AppConstants.appContext.getString(2131296302);
    static String resourceText16 = AppConstants.appContext.getString(2131296303);
    static String resourceText17 = AppConstants.appContext.getString(2131296304);
    static String resourceText18 = AppConstants.appContext.getString(2131296305);
    static String resourceText19 = AppConstants.appContext.getString(2131296306);
    static String resourceText20 = AppConstants.appContext.getString(2131296307);
    static String resourceText21 = AppConstants.appContext.getString(2131296308);
    static String resourceText22 = AppConstants.appContext.getString(2131296309);
    static String resourceText23 = AppConstants.appContext.getString(2131296310);
    static String resourceText24 = AppConstants.appContext.getString(2131296311);
    static String resourceText25 = AppConstants.appContext.getString(2131296312);
    static String resourceText26 = AppConstants.appContext.getString(2131296313);
    static String resourceText27 = AppConstants.appContext.getString(2131296314);
    static String resourceText28 = AppConstants.appContext.getString(2131296315);
    static String resourceText29 = AppConstants.appContext.getString(2131296316);
    /**
     * Any id added or changed here must be repeated in reloadStrings, which lists the ids again
     * instead of sharing them.
     */
    static String resourceText30 = AppConstants.appContext.getString(2131296317);

    // Re-reads all cached strings from the resources
    public static void reloadStrings(){
        // Until this runs, every field keeps the text read at class initialization, even if the
        // resources would now give other text.
        ResourceStrings.resourceText01 = AppConstants.appContext.getString(2131296632);

        // Refreshing TextFormatter here keeps its texts in step with this class after a single
        // call.
        TextFormatter.defaultValue = AppConstants.appContext.getString(2131296346);
        TextFormatter.percentFormat = AppConstants.appContext.getString(2131296350);
        TextFormatter.suffix = AppConstants.appContext.getString(2131296352);
        TextFormatter.noDataText = AppConstants.appContext.getString(2131296458);
        // These five ids are not among this class's own fields, so they appear only in this
        // method.
        TextFormatter.emptyText = AppConstants.appContext.getString(2131296349);

        // The order of these assignments does not matter, since each reads one id and writes one
        // field.
        ResourceStrings.resourceText02 = AppConstants.appContext.getString(2131296289);
        resourceText03 = AppConstants.appContext.getString(2131296290);
        resourceText04 = AppConstants.appContext.getString(2131296291);
        resourceText05 = AppConstants.appContext.getString(2131296292);
        resourceText06 = AppConstants.appContext.getString(2131296293);
        resourceText07 = AppConstants.appContext.getString(2131296294);
        resourceText08 = AppConstants.appContext.getString(2131296295);
        resourceText09 = AppConstants.appContext.getString(2131296296);
        resourceText10 = AppConstants.appContext.getString(2131296297);
        resourceText11 = AppConstants.appContext.getString(2131296298);
        resourceText12 = AppConstants.appContext.getString(2131296299);
        resourceText13 = AppConstants.appContext.getString(2131296300);
        resourceText14 = AppConstants.appContext.getString(2131296301);
        resourceText15 = AppConstants.appContext.getString(2131296302);
        resourceText16 = AppConstants.appContext.getString(2131296303);
        resourceText17 = AppConstants.appContext.getString(2131296304);
        resourceText18 = AppConstants.appContext.getString(2131296305);
        resourceText19 = AppConstants.appContext.getString(2131296306);
        resourceText20 = AppConstants.appContext.getString(2131296307);
        resourceText21 = AppConstants.appContext.getString(2131296308);
        resourceText22 = AppConstants.appContext.getString(2131296309);
        resourceText23 = AppConstants.appContext.getString(2131296310);
        resourceText24 = AppConstants.appContext.getString(2131296311);
        resourceText25 = AppConstants.appContext.getString(2131296312);
        resourceText26 = AppConstants.appContext.getString(2131296313);
        resourceText27 = AppConstants.appContext.getString(2131296314);
        resourceText28 = AppConstants.appContext.getString(2131296315);
        resourceText29 = AppConstants.appContext.getString(2131296316);
        resourceText30 = AppConstants.appContext.getString(2131296317);

    }
}
