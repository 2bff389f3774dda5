/*
 * Shared string constants: three key names, a file suffix and three JSON file paths. The paths are
 * built from the application context when the class first initialises, so that context must
 * already be set or initialisation fails.
 */
package com.quarivan.library.data;

import com.obtatec.framework.component.AppComponents;

/**
 * 数据文件常量集合。
 * 
 */
public final class DataFileConstants {

	public static final String ADVISE_VERSION_KEY = "advise_version";

	public static final String SHOP_VERSION_KEY = "shop_version";

	public static final String ADVISE_DETAIL_VERSION_KEY = "advise_detail_version";

	public static final String TEMP_SUFFIX = ".temp";

	/**
	 * These paths are fixed when the class loads, in the application's private files directory.
	 */
	public static final String ADVISE_FILE_PATH = AppComponents.CONTEXT.getFilesDir() + "/" + "weather_advise.json";
	
	public static final String SHOP_FILE_PATH = AppComponents.CONTEXT.getFilesDir() + "/" + "weather_shop.json"; 

	public static final String ADVISE_DETAIL_FILE_PATH = AppComponents.CONTEXT.getFilesDir() + "/" + "weather_advise_detail.json";
}
