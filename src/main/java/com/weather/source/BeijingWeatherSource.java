/*
 * Turns WeatherParams into a request URL for the weather service and turns the UTF-8 JSON reply
 * into a ForecastDataGroup. buildRequestUrl records the request, city code and city info on the
 * instance, and parseResult passes the instance itself to ForecastParser. The static helpers each
 * read one array from the reply JSON and attach its entries to a group: air quality and alerts go
 * to day 1, while life-index entries go to the day whose day of month equals the entry's "d"
 * field. applyAdviseEntries instead forwards advise and shopping entries to WeatherDataManager for
 * download.
 */
package com.weather.source;

import android.content.Context;

import com.obtatec.quarivan.framework.city.SimpleOverseaCityBrowser;
import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.component.AppConstants;
import com.weather.db.LifeIndexType;
import com.weather.model.AQIInfo;
import com.weather.model.BodyFeelInfo;
import com.weather.model.DressingInfo;
import com.weather.model.HumidityIndexInfo;
import com.weather.model.PreWarningInfo;
import com.weather.model.TourIndexInfo;
import com.weather.model.UltravioletRayInfo;
import com.weather.model.UmbrellaInfo;
import com.weather.model.WashCarIndexInfo;
import com.weather.model.WindPowerIndexInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BeijingWeatherSource extends WeatherSource {

    /**
     * Default server root, used when no override property is set; URL_FORMAT is appended to it
     * directly, so the root carries no trailing slash.
     */
    private static final String HOST = "http://weather-api.example";
    /**
     * Fallback root for test requests; it is reached only when params.testEnvironment is true and
     * the override property is unset.
     */
    private static final String TEST_HOST = "http://test.weather-api.example";
    /**
     * Holds fifteen %s slots that buildRequestUrl fills strictly by position: ci area code, g
     * oversea flag, fc total days, in app id, ut last update time, ver version name, cn channel,
     * co the fixed "2", au automatic flag, ia short advise, iu shopping URL, appid package name,
     * idv long advise, then Android id and MAC address. Adding or reordering a slot means changing
     * the argument list to match.
     */
    private static final String URL_FORMAT = "/weathernew/wlist?ci=%s&g=%s&wl=1&fc=%s&in=%s&am=1&aq=1&ut=%s&ver=%s&cn=%s&co=%s&au=%s&ia=%s&iu=%s&appid=%s&idv=%s&android_id=%s&mac_address=%s";
    /**
     * Used both to decode the response bytes and to URL-encode every query value.
     */
    private static final String CHARSET = "UTF-8";

    private static final String LOG_TAG = "QuariVan_BeiJingSourceImpl";
    /** 地区编码 **/
    String cityCode;
    /**
     * 城市信息
     */
    CityCode cityInfo;
    long fetchTime;
    long updateTime;
    /**
     * The params passed to the latest buildRequestUrl call; cityCode and cityInfo are set from the
     * same params in that call.
     */
    WeatherParams request;

    private static String getAppId() {
        return "YOUR_APP_ID";
    }

    /**
     * Returns null when the text is not valid JSON or the parser throws a JSONException; the
     * exception is printed and no partial group is returned. UTF-8 is always supported by the JVM,
     * so the encoding branch is not expected to run.
     */
    @Override
    public ForecastDataGroup parseResult(byte[] response) {
        ForecastDataGroup group = null;
        try {
            String result = new String(response, CHARSET);

            // Logs the whole reply body at debug level before parsing.
            Logger.logDebug(LOG_TAG, "the data json " + result);

            JSONObject jsonObject = new JSONObject(result);
            group = new ForecastParser(this).parse(jsonObject);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * 组装url
     */
    @Override
    String buildRequestUrl(Context context, WeatherParams params) {
        // Stored first, so the request is recorded even when no URL is produced below.
        request = params;

        // params.cityInfo is dereferenced here before any check, so it must be non-null.
        this.cityCode = params.cityInfo.getCityCode();

        this.cityInfo = params.cityInfo;
        String areaCode = params.cityInfo.getAreaCode();

        String result = null;
        // A null area code or the literal text "null" yields no URL, and the method returns null.
        if (areaCode != null && !areaCode.equals("null")) {
            // 是否为海外城市代码，0，中国城市
            // 1，海外城市
            String isOversea = "0";
            // The oversea flag depends only on the area code: an area code known to
            // SimpleOverseaCityBrowser sends g=1, any other sends g=0.
            if (SimpleOverseaCityBrowser.getInstance().hasCityId(areaCode)) {
                isOversea = "1";
            }
            // The server can be set through the system property quarivan.server.weather.
            String template = System.getProperty("quarivan.server.weather", HOST) + URL_FORMAT;
            if (params.testEnvironment) {
                template = System.getProperty("quarivan.server.weather", TEST_HOST) + URL_FORMAT;
            }
            String isAutomatic = "0";
            // Calling equals on the enum constant keeps a null statisticsType from throwing; it
            // just leaves the flag at "0".
            if (LocationType.TYPE_AUTOMATIC.equals(params.statisticsType)) {
                isAutomatic = "1";
            }

            try {
                // Each value is URL-encoded before substitution, so characters such as & or =
                // inside a value cannot break the query. URLEncoder.encode throws on a null
                // string, so every param and advise value used here needs to be non-null. If
                // encoding fails, result stays null and the log below still runs.
                result = String.format(
                        template,
                        URLEncoder.encode(areaCode, CHARSET),
                        URLEncoder.encode(isOversea, CHARSET),
                        URLEncoder.encode(params.totalDay, CHARSET),
                        URLEncoder.encode(getAppId(), CHARSET),
                        URLEncoder.encode(params.lastUpdateTime, CHARSET),
                        URLEncoder.encode(DateUtils.getVersionName(context), CHARSET),
                        URLEncoder.encode(params.channelNumber, CHARSET),
                        URLEncoder.encode("2", CHARSET), URLEncoder.encode(isAutomatic, CHARSET),
                        URLEncoder.encode(WeatherDataManager.getInstance().getAdviseByType(WeatherDataType.SHORT_ADVISE), CHARSET),
                        URLEncoder.encode(WeatherDataManager.getInstance().getAdviseByType(WeatherDataType.SHOPPING_URL), CHARSET),
                        URLEncoder.encode(AppConstants.packageName, CHARSET),
                        URLEncoder.encode(WeatherDataManager.getInstance().getAdviseByType(WeatherDataType.LONG_ADVISE), CHARSET),
                        URLEncoder.encode(DeviceInfo.getAndroidId(), CHARSET),
                        URLEncoder.encode(DeviceInfo.getMacAddress(), CHARSET));

            } catch (UnsupportedEncodingException e) {

            }

            // Logs the final URL, or null when formatting did not complete.
            Logger.logDebug(LOG_TAG, "formated uri is " + result);
        }

        return result;
    }

    /**
     * Reads up to three arrays, iun, ian and idn, and hands each entry's "a" and "v" strings to
     * requestDownload as SHOPPING_URL, SHORT_ADVISE and LONG_ADVISE; these are the same types
     * whose current values buildRequestUrl sends as iu, ia and idv. A missing key skips that
     * array, and the per-entry catch means one malformed entry, such as a non-object for which
     * optJSONObject returns null, drops only that entry.
     */
    static void applyAdviseEntries(JSONObject weatherJsonObject) {
        if (weatherJsonObject.has("iun")) {
            try {
                // getJSONArray throws when the key holds a non-array, which skips this array but
                // not the two checked after it.
                JSONArray shoppingArray = weatherJsonObject.getJSONArray("iun");
                for (int i = 0; i < shoppingArray.length(); i++) {
                    try {
                        JSONObject entry = shoppingArray.optJSONObject(i);
                        WeatherDataManager.getInstance().requestDownload(WeatherDataType.SHOPPING_URL, entry.optString("a"), entry.optString("v"));
                    } catch (Exception e) {
                    }
                }
            } catch (JSONException e) {
            }
        }

        if (weatherJsonObject.has("ian")) {
            try {
                JSONArray advise = weatherJsonObject.getJSONArray("ian");
                for (int i = 0; i < advise.length(); i++) {
                    try {
                        JSONObject entry = advise.optJSONObject(i);
                        WeatherDataManager.getInstance().requestDownload(WeatherDataType.SHORT_ADVISE, entry.optString("a"), entry.optString("v"));
                    } catch (Exception e) {
                    }
                }
            } catch (JSONException e) {
            }
        }

        if (weatherJsonObject.has("idn")) {
            try {
                JSONArray advise = weatherJsonObject.getJSONArray("idn");
                for (int i = 0; i < advise.length(); i++) {
                    try {
                        JSONObject entry = advise.optJSONObject(i);
                        WeatherDataManager.getInstance().requestDownload(WeatherDataType.LONG_ADVISE, entry.optString("a"), entry.optString("v"));
                    } catch (Exception e) {
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Builds one AQIInfo per element of "aq", with missing fields as empty strings, and stores it
     * on day 1. Each element replaces the previous one, so with three elements only the third
     * remains. The city name is whatever the group holds at call time.
     */
    static void parseAirQuality(JSONObject jsonObject, ForecastDataGroup group) {
        try {
            if (jsonObject.has("aq")) {
                JSONArray aqArray = jsonObject.getJSONArray("aq");
                final int length = aqArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject entry = (JSONObject) aqArray.opt(i);

                    AQIInfo aqi = new AQIInfo();
                    aqi.setAqiDescription(entry.optString("ad", ""));
                    aqi.setAqiVal(entry.optString("av", ""));
                    aqi.setPm25Val(entry.optString("p", ""));
                    aqi.setPm10Val(entry.optString("p10", ""));
                    aqi.setSo2Value(entry.optString("so2", ""));
                    aqi.setO3Value(entry.optString("o3", ""));
                    aqi.setNo2Value(entry.optString("no2", ""));
                    aqi.setCoValue(entry.optString("co", ""));
                    aqi.setId(entry.optString("id", ""));
                    aqi.setCity(group.getCityName());

                    group.getWeatherForDay(1).setAqiInfo(aqi);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Reads "am" alerts onto day 1, setting each on both the day's live data and the day itself,
     * so a later alert overwrites an earlier one. The level "l" is read with getInt, which throws
     * on a missing or non-numeric value; the outer catch then ends the loop, so alerts after that
     * entry are not applied while earlier ones stay.
     */
    static void parseAlerts(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            if (weatherJsonObject.has("am")) {
                JSONArray alarmArray = weatherJsonObject.getJSONArray("am");
                final int len = alarmArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject entry = (JSONObject) alarmArray.opt(i);

                    final ForecastData forecastData = group.getWeatherForDay(1);

                    PreWarningInfo mPreWarningInfo = new PreWarningInfo();

                    mPreWarningInfo.setWarningSort(entry.optString("aw"));
                    mPreWarningInfo.setWarningTitle(entry.optString("at"));
                    mPreWarningInfo.setWarningDate(entry.optString("d"));
                    mPreWarningInfo.setWarningLevel(entry.getInt("l"));
                    mPreWarningInfo.setWarningUpdateTime(entry.optString("t"));
                    mPreWarningInfo.setWarningMsg(entry.optString("am"));
                    forecastData.getLiveData().setPreWarning(mPreWarningInfo);
                    forecastData.setPreWarningInfo(mPreWarningInfo);
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches each "z" entry to the first day in the group whose day of month equals the entry's
     * "d": an entry with d=15 goes to the day whose getDayInMonth() is 15, and an entry with no
     * matching day is dropped. A missing "d" reads as 0 through optInt. A missing "z" makes
     * getJSONArray throw, and the catch turns the call into a no-op; a failure partway keeps the
     * entries already attached.
     */
    static void parseUltraviolet(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray ultravioletArray = weatherJsonObject.getJSONArray("z");
            for (int i = 0; i < ultravioletArray.length(); i++) {
                JSONObject entry = (JSONObject) ultravioletArray.opt(i);

                UltravioletRayInfo ultravioletRayInfo = new UltravioletRayInfo();
                ultravioletRayInfo.setGrade(entry.optString("ev"));
                ultravioletRayInfo.setType(entry.optString("et"));
                ultravioletRayInfo.setId(entry.optString("id", ""));
                ultravioletRayInfo.setKeyCode(LifeIndexType.KEY_CODE_ULTRAVIOLET_RAY);
                ultravioletRayInfo.setCity(group.getCityName());

                final int day = entry.optInt("d");
                ultravioletRayInfo.setDayInMonth(entry.optInt("d"));

                // A fresh iterator from toBuilder() is taken for each entry, so every entry scans
                // the days from the start.
                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setUltravioletRayInfo(ultravioletRayInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies the "c" array as dressing info with the same day-of-month matching as
     * parseUltraviolet; a missing array leaves every day's dressing info untouched.
     */
    static void parseDressing(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray dressing = weatherJsonObject.getJSONArray("c");

            for (int i = 0; i < dressing.length(); i++) {
                JSONObject entry = dressing.optJSONObject(i);

                DressingInfo dressingInfo = new DressingInfo();
                dressingInfo.setGrade(entry.optString("ev"));
                dressingInfo.setType(entry.optString("et"));
                dressingInfo.setId(entry.optString("id", ""));
                dressingInfo.setDayInMonth(entry.optInt("d"));
                dressingInfo.setKeyCode(LifeIndexType.KEY_CODE_DRESSING);
                dressingInfo.setCity(group.getCityName());

                final int day = entry.optInt("d");

                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setDressingInfo(dressingInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Umbrella entries come from "r" and are matched by "d"; when two entries share a day, the
     * later one overwrites the first, since each entry rescans the days.
     */
    static void parseUmbrella(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray umbrella = weatherJsonObject.getJSONArray("r");
            for (int i = 0; i < umbrella.length(); i++) {
                JSONObject entry = (JSONObject) umbrella.opt(i);
                UmbrellaInfo umbrellaInfo = new UmbrellaInfo();
                umbrellaInfo.setGrade(entry.optString("ev"));
                umbrellaInfo.setType(entry.optString("et"));
                umbrellaInfo.setId(entry.optString("id", ""));
                umbrellaInfo.setDayInMonth(entry.optInt("d"));
                umbrellaInfo.setKeyCode(LifeIndexType.KEY_CODE_UMBRELLA);
                umbrellaInfo.setCity(group.getCityName());

                final int day = entry.optInt("d");

                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setUmbrellaInfo(umbrellaInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Wind power entries come from "w" and are matched by "d"; any exception ends the loop but
     * keeps entries already attached.
     */
    static void parseWindPower(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray wind = weatherJsonObject.getJSONArray("w");
            for (int i = 0; i < wind.length(); i++) {
                JSONObject entry = (JSONObject) wind.opt(i);
                WindPowerIndexInfo windPowerIndexInfo = new WindPowerIndexInfo();
                windPowerIndexInfo.setGrade(entry.optString("ev"));
                windPowerIndexInfo.setType(entry.optString("et"));
                windPowerIndexInfo.setId(entry.optString("id", ""));
                windPowerIndexInfo.setDayInMonth(entry.optInt("d"));
                windPowerIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_WIND_POWER);
                windPowerIndexInfo.setCity(group.getCityName());
                final int day = entry.optInt("d");

                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setWindPowerIndexInfo(windPowerIndexInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Tour entries come from "t" and follow the same match-by-day rule.
     */
    static void parseTour(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray tour = weatherJsonObject.getJSONArray("t");
            for (int i = 0; i < tour.length(); i++) {
                JSONObject entry = (JSONObject) tour.opt(i);
                TourIndexInfo tourIndexInfo = new TourIndexInfo();
                tourIndexInfo.setGrade(entry.optString("ev"));
                tourIndexInfo.setType(entry.optString("et"));
                tourIndexInfo.setId(entry.optString("id", ""));
                tourIndexInfo.setDayInMonth(entry.optInt("d"));
                tourIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_TOUR);
                tourIndexInfo.setCity(group.getCityName());

                final int day = entry.optInt("d");

                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setTourIndexInfo(tourIndexInfo);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Humidity entries come from "u"; an entry whose "d" matches none of the group's days is
     * ignored.
     */
    static void parseHumidity(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray humidity = weatherJsonObject.getJSONArray("u");
            for (int i = 0; i < humidity.length(); i++) {
                JSONObject entry = (JSONObject) humidity.opt(i);
                HumidityIndexInfo humidityIndexInfo = new HumidityIndexInfo();
                humidityIndexInfo.setGrade(entry.optString("ev"));
                humidityIndexInfo.setType(entry.optString("et"));
                humidityIndexInfo.setId(entry.optString("id", ""));
                humidityIndexInfo.setDayInMonth(entry.optInt("d"));
                humidityIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_HUMIDITY);
                humidityIndexInfo.setCity(group.getCityName());

                final int day = entry.optInt("d");

                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setHumidityIndexInfo(humidityIndexInfo);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Car-wash entries come from "xc" and are attached by day of month like the other life
     * indexes.
     */
    static void parseWashCar(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray washCar = weatherJsonObject.getJSONArray("xc");
            for (int i = 0; i < washCar.length(); i++) {
                JSONObject entry = (JSONObject) washCar.opt(i);
                WashCarIndexInfo washCarIndexInfo = new WashCarIndexInfo();
                washCarIndexInfo.setGrade(entry.optString("ev"));
                washCarIndexInfo.setType(entry.optString("et"));
                washCarIndexInfo.setId(entry.optString("id", ""));
                washCarIndexInfo.setDayInMonth(entry.optInt("d"));
                washCarIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_WASH_CAR);
                washCarIndexInfo.setCity(group.getCityName());

                final int day = entry.optInt("d");

                for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                    ForecastData forecastData = days.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setWashCarIndexInfo(washCarIndexInfo);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the other life-index helpers, this one checks for "f" before reading it and also
     * copies "em" as the feel temperature; matching to days uses "d" as elsewhere.
     */
    static void parseBodyFeel(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {

            if (weatherJsonObject.has("f")) {
                JSONArray bodyFeel = weatherJsonObject.getJSONArray("f");
                for (int i = 0; i < bodyFeel.length(); i++) {
                    JSONObject entry = (JSONObject) bodyFeel.opt(i);
                    BodyFeelInfo bodyFeelInfo = new BodyFeelInfo();
                    bodyFeelInfo.setGrade(entry.optString("ev"));
                    bodyFeelInfo.setType(entry.optString("et"));
                    bodyFeelInfo.setFeelTemperature(entry.optString("em"));
                    bodyFeelInfo.setId(entry.optString("id", ""));
                    bodyFeelInfo.setDayInMonth(entry.optInt("d"));
                    bodyFeelInfo.setKeyCode(LifeIndexType.KEY_CODE_BODY_FEEL);
                    bodyFeelInfo.setCity(group.getCityName());

                    final int day = entry.optInt("d");

                    for (ForecastIterator days = group.toBuilder(); days.hasNext();) {
                        ForecastData forecastData = days.next();
                        if (forecastData.getDayInMonth() == day) {
                            forecastData.setBodyFeelInfo(bodyFeelInfo);
                            break;
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }

}
