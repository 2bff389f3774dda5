/*
 * Collects SDK-wide constants: final int codes, two private limits, and many public static fields
 * that are not final. Any code can reassign those non-final fields at runtime, and every reader
 * sees the current value. The final ints are inlined into callers at compile time, so changing one
 * requires recompiling its users.
 */
package com.umeng.newxp.c;

public class AdConstants {
	public static final int NO_ERROR = 0;
	public static final int ERROR_RETRY = 1;

	public static final int TYPE_41 = 41;
	public static final int TYPE_42 = 42;
	public static final int TYPE_9 = 9;
	public static final int TYPE_10 = 10;
	public static final int TYPE_5 = 5;
	public static final int TYPE_4 = 4;
	public static final int TYPE_6 = 6;
	public static final int TYPE_7 = 7;
	/**
	 * TYPE_10_ALT equals TYPE_10, just as TYPE_9_ALT and TYPE_12_ALT equal TYPE_9 and TYPE_12. A
	 * switch can therefore use only one name from each pair as a case label.
	 */
	public static final int TYPE_10_ALT = 10;
	public static final int TYPE_8 = 8;
	public static final int TYPE_43 = 43;
	public static final int TYPE_9_ALT = 9;
	public static final int TYPE_13 = 13;
	public static final int CODE_501 = 501;
	public static final int TYPE_15 = 15;
	public static final int TYPE_16 = 16;
	public static final int TYPE_12 = 12;
	public static final int TYPE_12_ALT = 12;

	/**
	 * The STATE_ values skip 5, running 1 to 4 and then 6 to 8.
	 */
	public static final int STATE_1 = 1;
	public static final int STATE_2 = 2;
	public static final int STATE_3 = 3;
	public static final int STATE_4 = 4;
	public static final int STATE_6 = 6;
	public static final int STATE_7 = 7;
	public static final int STATE_8 = 8;
	
	private static final int MAX_ITEMS = 5;
	
	private static final int MAX_PAGES = 9;
	
	
	public static String SDK_VERSION = "6.8.20140225";
	
	public static String LEGACY_VERSION = "5.0.20131126";
	
	
	public static boolean DEBUG_MODE = false;
	
	public static int LOAD_MODE = 1;

	public static boolean ENABLE_CACHE = true;

	public static String DEFAULT_TEXT = "";

	public static String CUSTOM_HOST = null;

	/**
	 * Chinese for "Version", ending in a full-width colon.
	 */
	public static String VERSION_LABEL = "版本：";

	public static String DEFAULT_COLOR = "#000000";

	public static int MAX_ALPHA = 255;

	public static boolean SHOW_DEBUG_LOG = false;

	/**
	 * SERVER_URLS is a non-final array: code may replace the whole array or overwrite single
	 * elements, and either change is visible to every reader.
	 */
	public static String[] SERVER_URLS = new String[] { "http://ads-a.example",
			"http://ads-b.example", "http://ads-c.example" };

	public static boolean ENABLE_LOG = true;

	public static int ITEM_HEIGHT = 55;

	public static boolean AUTO_REFRESH = true;

	public static int MAX_RETRY = 7;

	public static int GRID_COLUMNS = 4;

	public static int GRID_ROWS = 2;
	
	public static int PAGE_SIZE = 3;

	public static boolean ENABLE_PRELOAD = true;

	public static int CACHE_TIMEOUT = 900;

	public static boolean ENABLE_SWIPE = false;

	public static int LIST_SPAN = 4;

	public static boolean ENABLE_ANIM = false;

	public static boolean SHOW_BADGE = true;

	public static boolean SHOW_TITLE = true;

	public static boolean ENABLE_DOWNLOAD = false;

	public static String CACHE_DIR = "/download/.web_cache/";

	public static String PACKAGE_NAME = "com.umeng.exchange";

	/**
	 * Chinese for "No".
	 */
	public static String NO_TEXT = "否";

	public static boolean ENABLE_SHARE = false;

	public static boolean ENABLE_SORT = true;

	/**
	 * REQUEST_TIMEOUT and CACHE_TIMEOUT are plain reassignable ints, and the code attaches no unit
	 * to either.
	 */
	public static int REQUEST_TIMEOUT = 30000;

	public static boolean ENABLE_RETRY = false;

	public static boolean ENABLE_TRACK = true;

	public static boolean ENABLE_CLICK = false;

	public static boolean ENABLE_FALLBACK = true;

	public static boolean DISABLE_PROMPT = false;

	/**
	 * Chinese text meaning "Featured recommendations".
	 */
	public static String DEFAULT_TITLE = "精彩推荐";


	public static String LOG_TAG = "UMENG_XP";

	public static String PROTOCOL_VERSION = "4.0";

	public static boolean REQUEST_IMAGES = true;

	public static boolean SHOW_APP_SIZE = true;

	public static boolean ENABLE_GPS = false;

	public static boolean editMode = false;

	public static boolean fullIconLoad = false;

	public static boolean showSize = true;

}
