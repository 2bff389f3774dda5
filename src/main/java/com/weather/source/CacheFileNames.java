/*
 * Holds three version keys and the matching JSON cache paths under the app's private files
 * directory, plus a suffix for temporary files. The paths are built once, when this class is first
 * loaded, from AppConstants.appContext, so that context must already be set by then.
 */
package com.weather.source;

import com.obtatec.framework.component.AppConstants;

public final class CacheFileNames {

    public static final String ADVISE_VERSION_KEY = "advise_version";
    public static final String SHOP_VERSION_KEY = "shop_version";
    public static final String ADVISE_DETAIL_VERSION_KEY = "advise_detail_version";

    public static final String TEMP_SUFFIX = ".temp";

    public static final String ADVISE_FILE_PATH = AppConstants.appContext.getFilesDir() + "/weather_advise.json";

    public static final String SHOP_FILE_PATH = AppConstants.appContext.getFilesDir() + "/weather_shop.json";

    public static final String ADVISE_DETAIL_FILE_PATH = AppConstants.appContext.getFilesDir() + "/weather_advise_detail.json";
}
