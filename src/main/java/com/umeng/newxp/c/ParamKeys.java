/*
 * Defines public constants: mostly lower-case snake_case names, plus a few user-facing labels, a
 * version string, literal values and two int codes. Nothing here is computed. Every value is a
 * compile-time constant that Java inlines into callers, so changing one means recompiling every
 * class that uses it. Several constants share one value under different names; they are
 * interchangeable at runtime, and string comparison cannot tell them apart.
 */
package com.umeng.newxp.c;

public class ParamKeys {

	public static final String LANDING_IMAGE = "landing_image";

	public static final String NEW_IMG = "new_img";
	public static final String IMG_TYPE = "img_type";
	public static final String LANDING_TEXT = "landing_text";
	public static final String SOURCE = "source";
	public static final String SDK_VERSION_KEY = "sdk_version";
	public static final String PROTOCOL_VERSION = "protocol_version";
	public static final String RID = "rid";
	public static final String TCOST = "tcost";
	public static final String APP_KEY = "app_key";

	public static final String SLOT_ID = "slot_id";
	public static final String DEVICE_ID = "device_id";
	public static final String DEVICE_MODEL = "device_model";
	public static final String OS = "os";

	public static final String LOCALE = "locale";
	public static final String TIMEZONE = "timezone";
	public static final String RESOLUTION = "resolution";
	public static final String ACCESS = "access";
	public static final String ACCESS_SUBTYPE = "access_subtype";
	public static final String CARRIER = "carrier";
	public static final String LAT = "lat";
	public static final String LNG = "lng";
	public static final String GPST = "gpst";
	public static final String GPS_ACCURACY = "gps_accuracy";
	public static final String GPS_TYPE = "gps_type";
	public static final String BRAND = "brand";
	public static final String EXCHANGE = "exchange";
	
	/**
	 * MD is the only all-upper-case key among these, so an exact string comparison will not match
	 * "md".
	 */
	public static final String MD = "MD";
	
	public static final String SECRET = "secret";
	public static final String TAB_IDS = "tabids";
	public static final String TAB_ID = "tabid";
	public static final String SPV_NUMS = "spvnums";
	public static final String CPU = "cpu";
	public static final String TIME = "time";
	public static final String KEYWORDS = "keywords";

	public static final String TAG = "tag";
	public static final String AUTOFILL = "autofill";
	public static final String REQUIRE_DESC = "require_desc";
	public static final String MORE = "more";
	public static final String NEW_NUM = "new_num";
	public static final String DM = "dm";
	public static final String ON = "on";
	public static final String TM = "tm";
	public static final String LU = "lu";
	public static final String TITLE = "title";
	public static final String AD_WORDS = "ad_words";
	public static final String DESCRIPTION = "description";
	public static final String PROMOTER = "promoter";
	public static final String CATEGORY = "category";
	public static final String SIZE = "size";
	public static final String CONTENT_TYPE = "content_type";
	public static final String PRICE = "price";
	public static final String PROVIDER = "provider";
	public static final String SUPPORT_TYPE = "support_type";
	public static final String UTDID = "utdid";
	public static final String TABS = "tabs";
	public static final String KEY = "key";
	public static final String VALUE = "value";
	/**
	 * TITLE_ALT holds the same text as TITLE, so either constant matches the same entry and
	 * equals() cannot distinguish them.
	 */
	public static final String TITLE_ALT = "title";
	public static final String URL_PARAMS = "url_params";
	public static final String PROMO_PRICE = "promoprice";
	public static final String AD_LOCATION = "ad_location";
	public static final String PIC_RESOLUTION = "pic_resolution";
	public static final String IS_MALL = "ismall";
	public static final String POST_FEE = "postfee";
	public static final String SELL = "sell";
	public static final String RESOURCE_TYPE = "resource_type";
	public static final String RESOURCE_NAME = "resource_name";
	public static final String ACT_PAMS = "act_pams";
	public static final String PSID = "psid";
	public static final String MODULE = "module";
	public static final String CREDITS = "credits";
	public static final String LOCATION = "location";
	public static final String RESERVATION = "reservation";
	public static final String UID = "uid";
	public static final String MSG = "msg";
	public static final String REMAIN = "remain";
	public static final String COUNT = "count";
	public static final String LANDING_URL = "landing_url";
	/**
	 * PLATFORM holds a value rather than a name: it is the literal text android. By contrast, the
	 * surrounding constants' values mirror their own names.
	 */
	public static final String PLATFORM = "android";
	public static final String ID = "id";

	public static final String DRAWABLE = "drawable";
	public static final String ORIENTATION = "orientation";
	public static final String ACTION_TYPE = "action_type";
	public static final String ACTION_INDEX = "action_index";
	public static final String LAYOUT_TYPE = "layout_type";
	public static final String PAGE_LEVEL = "page_level";
	public static final String CHANNEL = "channel";
	public static final String DISPLAY_STYLE = "display_style";
	public static final String PAGE_CONTENT_TYPE = "page_content_type";
	public static final String IDMD5 = "idmd5";
	public static final String MC = "mc";
	public static final String DG_INFO = "dginfo";
	public static final String IMGS = "imgs";
	public static final String START_TIME = "start_time";
	public static final String END_TIME = "end_time";
	public static final String DISPLAY_TIME = "display_time";
	public static final String REQ_IMGS = "req_imgs";
	public static final String REQ_DESC = "req_desc";
	/**
	 * PROMOTER_ALT repeats PROMOTER's value; editing one without the other would make the two
	 * names diverge.
	 */
	public static final String PROMOTER_ALT = "promoter";
	public static final String TS = "ts";
	/**
	 * VERSION_NUMBER is a value written as text, not a name. As a string it compares character by
	 * character, so "0.04" and "0.040" differ.
	 */
	public static final String VERSION_NUMBER = "0.04";
	/**
	 * The value's letters differ from the constant's name. Any code reading or writing this entry
	 * must use exactly this text, so changing it on one side alone would break the match.
	 */
	public static final String BROADCAST_ACTION_KEY = "boradcast_action_key";

	/**
	 * Two int codes sit among the string constants; they are compared as numbers, not text.
	 */
	public static final int CODE_17 = 17;
	public static final int CODE_18 = 18;

	public static final String LANDING_TYPE = "landing_type";
	public static final String IMG = "img";
	public static final String DISPLAY_TYPE = "display_type";
	public static final String URL = "url";
	public static final String ICON = "icon";
	public static final String BID = "bid";
	public static final String ANIM_IN = "anim_in";
	public static final String URL_IN_APP = "url_in_app";
	public static final String TEXT_SIZE = "text_size";
	public static final String TEXT_FONT = "text_font";
	public static final String TEXT_COLOR = "text_color";
	public static final String NEW = "new";

	/**
	 * This block holds long descriptive names such as app_package_name and short ones such as
	 * apnm. They are distinct strings, so each matches only its own entry.
	 */
	public static final String TEMPLATE = "template";
	public static final String DEVICE_KEY = "device_key";
	public static final String OS_VERSION = "os_version";
	public static final String COUNTRY = "country";
	public static final String LANGUAGE = "language";
	public static final String DATE = "date";
	public static final String APP_PACKAGE_NAME = "app_package_name";
	public static final String APP_VERSION_NAME = "app_version_name";
	public static final String APP_VERSION_CODE = "app_version_code";
	public static final String APNM = "apnm";
	public static final String APVN = "apvn";
	public static final String APVC = "apvc";
	public static final String ADNM = "adnm";
	public static final String LAYOUT = "layout";

	/**
	 * NULL_STRING is the four-letter text null, not a null reference, so equals() tells it apart
	 * from a missing value.
	 */
	public static final String NULL_STRING = "null";
	public static final String UNKNOWN = "Unknown";

	public static final String UMENG_APPKEY_NAME = "UMENG_APPKEY";

	/**
	 * WIFI and NET_2G_3G are human-readable labels containing a hyphen and a slash, not snake_case
	 * names.
	 */
	public static final String WIFI = "Wi-Fi";
	public static final String NET_2G_3G = "2G/3G";

	/**
	 * These two request-time names differ only by the exchange_ prefix, yet they are separate
	 * strings and match different entries.
	 */
	public static final String EXCHANGE_LAST_REQUEST_TIME = "exchange_last_request_time";

	public static final String LAST_REQUEST_TIME = "last_request_time";

	/**
	 * adName, adUrl and reportLog are the only camelCase names here.
	 */
	public static final String AD_NAME = "adName";
	public static final String AD_URL = "adUrl";
	public static final String REPORT_LOG = "reportLog";

	/**
	 * Chinese labels meaning "Developer:", "Name:" and "Updated at:". The leading space and the
	 * trailing run of spaces are part of each value and carry into any concatenated text.
	 */
	public static final String LABEL_DEVELOPER = " 开发:";
	public static final String LABEL_NAME = " 名称:";
	public static final String LABEL_UPDATED = "更新于:     ";

	/**
	 * Chinese for "View more", a visible label rather than a name.
	 */
	public static final String VIEW_MORE_TEXT = "查看更多";

	/**
	 * DOWNLOAD_TEXT, DOWNLOAD_TEXT_ALT and DOWNLOAD_BUTTON_TEXT all hold the Chinese word for
	 * "Download"; changing one leaves the others as they are.
	 */
	public static final String DOWNLOAD_TEXT = "下载";

	public static final String DOWNLOAD_TEXT_ALT = "下载";
	public static final String DOWNLOAD_BUTTON_TEXT = "下载";
	
	
	/**
	 * STATUS and the constants after it are plain lower-case strings; as with the rest, any lookup
	 * must match their exact text.
	 */
	public static final String STATUS = "status";

	public static final String PROMOTERS = "promoters";

	public static final String FILTER = "filter";

	public static final String SHOW_SIZE = "show_size";
	public static final String SID = "sid";
	public static final String INTERVAL = "interval";

	public static final String PRELOAD = "preload";

}
