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

    private static final String HOST = "http://weather-api.example";
    private static final String TEST_HOST = "http://test.weather-api.example";
    private static final String URL_FORMAT = "/weathernew/wlist?ci=%s&g=%s&wl=1&fc=%s&in=%s&am=1&aq=1&ut=%s&ver=%s&cn=%s&co=%s&au=%s&ia=%s&iu=%s&appid=%s&idv=%s&android_id=%s&mac_address=%s";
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
    WeatherParams request;

    private static String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public ForecastDataGroup parseResult(byte[] response) {
        ForecastDataGroup group = null;
        try {
            String result = new String(response, CHARSET);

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
        request = params;

        this.cityCode = params.cityInfo.getCityCode();

        this.cityInfo = params.cityInfo;
        String areaCode = params.cityInfo.getAreaCode();

        String result = null;
        if (areaCode != null && !areaCode.equals("null")) {
            // 是否为海外城市代码，0，中国城市
            // 1，海外城市
            String isOversea = "0";
            if (SimpleOverseaCityBrowser.getInstance().hasCityId(areaCode)) {
                isOversea = "1";
            }
            // The server can be set through the system property quarivan.server.weather.
            String template = System.getProperty("quarivan.server.weather", HOST) + URL_FORMAT;
            if (params.testEnvironment) {
                template = System.getProperty("quarivan.server.weather", TEST_HOST) + URL_FORMAT;
            }
            String isAutomatic = "0";
            if (LocationType.TYPE_AUTOMATIC.equals(params.statisticsType)) {
                isAutomatic = "1";
            }

            try {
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

            Logger.logDebug(LOG_TAG, "formated uri is " + result);
        }

        return result;
    }

    static void applyAdviseEntries(JSONObject weatherJsonObject) {
        if (weatherJsonObject.has("iun")) {
            try {
                JSONArray shoppingArray = weatherJsonObject.getJSONArray("iun");
                for (int i = 0; i < shoppingArray.length(); i++) {
                    try {
                        JSONObject temJsonObject = shoppingArray.optJSONObject(i);
                        WeatherDataManager.getInstance().requestDownload(WeatherDataType.SHOPPING_URL, temJsonObject.optString("a"), temJsonObject.optString("v"));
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
                        JSONObject temJsonObject = advise.optJSONObject(i);
                        WeatherDataManager.getInstance().requestDownload(WeatherDataType.SHORT_ADVISE, temJsonObject.optString("a"), temJsonObject.optString("v"));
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
                        JSONObject temJsonObject = advise.optJSONObject(i);
                        WeatherDataManager.getInstance().requestDownload(WeatherDataType.LONG_ADVISE, temJsonObject.optString("a"), temJsonObject.optString("v"));
                    } catch (Exception e) {
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    static void parseAirQuality(JSONObject jsonObject, ForecastDataGroup group) {
        try {
            if (jsonObject.has("aq")) {
                JSONArray aqArray = jsonObject.getJSONArray("aq");
                final int length = aqArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = (JSONObject) aqArray.opt(i);

                    AQIInfo aqi = new AQIInfo();
                    aqi.setAqiDescription(object.optString("ad", ""));
                    aqi.setAqiVal(object.optString("av", ""));
                    aqi.setPm25Val(object.optString("p", ""));
                    aqi.setPm10Val(object.optString("p10", ""));
                    aqi.setSo2Value(object.optString("so2", ""));
                    aqi.setO3Value(object.optString("o3", ""));
                    aqi.setNo2Value(object.optString("no2", ""));
                    aqi.setCoValue(object.optString("co", ""));
                    aqi.setId(object.optString("id", ""));
                    aqi.setCity(group.getCityName());

                    group.getWeatherForDay(1).setAqiInfo(aqi);
                }
            }
        } catch (JSONException e) {
        }
    }

    static void parseAlerts(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            if (weatherJsonObject.has("am")) {
                JSONArray alarmArray = weatherJsonObject.getJSONArray("am");
                final int len = alarmArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject wtm = (JSONObject) alarmArray.opt(i);

                    final ForecastData forecastData = group.getWeatherForDay(1);

                    PreWarningInfo mPreWarningInfo = new PreWarningInfo();

                    mPreWarningInfo.setWarningSort(wtm.optString("aw"));
                    mPreWarningInfo.setWarningTitle(wtm.optString("at"));
                    mPreWarningInfo.setWarningDate(wtm.optString("d"));
                    mPreWarningInfo.setWarningLevel(wtm.getInt("l"));
                    mPreWarningInfo.setWarningUpdateTime(wtm.optString("t"));
                    mPreWarningInfo.setWarningMsg(wtm.optString("am"));
                    forecastData.getLiveData().setPreWarning(mPreWarningInfo);
                    forecastData.setPreWarningInfo(mPreWarningInfo);
                }

            }
        } catch (Exception e) {
        }
    }

    static void parseUltraviolet(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray ultravioletArray = weatherJsonObject.getJSONArray("z");
            for (int i = 0; i < ultravioletArray.length(); i++) {
                JSONObject tou = (JSONObject) ultravioletArray.opt(i);

                UltravioletRayInfo ultravioletRayInfo = new UltravioletRayInfo();
                ultravioletRayInfo.setGrade(tou.optString("ev"));
                ultravioletRayInfo.setType(tou.optString("et"));
                ultravioletRayInfo.setId(tou.optString("id", ""));
                ultravioletRayInfo.setKeyCode(LifeIndexType.KEY_CODE_ULTRAVIOLET_RAY);
                ultravioletRayInfo.setCity(group.getCityName());

                final int day = tou.optInt("d");
                ultravioletRayInfo.setDayInMonth(tou.optInt("d"));

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData temp = tl.next();
                    if (temp.getDayInMonth() == day) {
                        temp.setUltravioletRayInfo(ultravioletRayInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    static void parseDressing(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray dressing = weatherJsonObject.getJSONArray("c");

            for (int i = 0; i < dressing.length(); i++) {
                JSONObject d = dressing.optJSONObject(i);

                DressingInfo dressingInfo = new DressingInfo();
                dressingInfo.setGrade(d.optString("ev"));
                dressingInfo.setType(d.optString("et"));
                dressingInfo.setId(d.optString("id", ""));
                dressingInfo.setDayInMonth(d.optInt("d"));
                dressingInfo.setKeyCode(LifeIndexType.KEY_CODE_DRESSING);
                dressingInfo.setCity(group.getCityName());

                final int day = d.optInt("d");

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData forecastData = tl.next();
                    if (forecastData.getDayInMonth() == day) {
                        forecastData.setDressingInfo(dressingInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    static void parseUmbrella(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray umbrella = weatherJsonObject.getJSONArray("r");
            for (int i = 0; i < umbrella.length(); i++) {
                JSONObject o = (JSONObject) umbrella.opt(i);
                UmbrellaInfo umbrellaInfo = new UmbrellaInfo();
                umbrellaInfo.setGrade(o.optString("ev"));
                umbrellaInfo.setType(o.optString("et"));
                umbrellaInfo.setId(o.optString("id", ""));
                umbrellaInfo.setDayInMonth(o.optInt("d"));
                umbrellaInfo.setKeyCode(LifeIndexType.KEY_CODE_UMBRELLA);
                umbrellaInfo.setCity(group.getCityName());

                final int day = o.optInt("d");

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData temp = tl.next();
                    if (temp.getDayInMonth() == day) {
                        temp.setUmbrellaInfo(umbrellaInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    static void parseWindPower(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray wind = weatherJsonObject.getJSONArray("w");
            for (int i = 0; i < wind.length(); i++) {
                JSONObject o2 = (JSONObject) wind.opt(i);
                WindPowerIndexInfo windPowerIndexInfo = new WindPowerIndexInfo();
                windPowerIndexInfo.setGrade(o2.optString("ev"));
                windPowerIndexInfo.setType(o2.optString("et"));
                windPowerIndexInfo.setId(o2.optString("id", ""));
                windPowerIndexInfo.setDayInMonth(o2.optInt("d"));
                windPowerIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_WIND_POWER);
                windPowerIndexInfo.setCity(group.getCityName());
                final int day = o2.optInt("d");

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData temp = tl.next();
                    if (temp.getDayInMonth() == day) {
                        temp.setWindPowerIndexInfo(windPowerIndexInfo);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    static void parseTour(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray tour = weatherJsonObject.getJSONArray("t");
            for (int i = 0; i < tour.length(); i++) {
                JSONObject o1 = (JSONObject) tour.opt(i);
                TourIndexInfo tourIndexInfo = new TourIndexInfo();
                tourIndexInfo.setGrade(o1.optString("ev"));
                tourIndexInfo.setType(o1.optString("et"));
                tourIndexInfo.setId(o1.optString("id", ""));
                tourIndexInfo.setDayInMonth(o1.optInt("d"));
                tourIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_TOUR);
                tourIndexInfo.setCity(group.getCityName());

                final int day = o1.optInt("d");

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData temp = tl.next();
                    if (temp.getDayInMonth() == day) {
                        temp.setTourIndexInfo(tourIndexInfo);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    static void parseHumidity(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray humidity = weatherJsonObject.getJSONArray("u");
            for (int i = 0; i < humidity.length(); i++) {
                JSONObject o5 = (JSONObject) humidity.opt(i);
                HumidityIndexInfo humidityIndexInfo = new HumidityIndexInfo();
                humidityIndexInfo.setGrade(o5.optString("ev"));
                humidityIndexInfo.setType(o5.optString("et"));
                humidityIndexInfo.setId(o5.optString("id", ""));
                humidityIndexInfo.setDayInMonth(o5.optInt("d"));
                humidityIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_HUMIDITY);
                humidityIndexInfo.setCity(group.getCityName());

                final int day = o5.optInt("d");

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData temp = tl.next();
                    if (temp.getDayInMonth() == day) {
                        temp.setHumidityIndexInfo(humidityIndexInfo);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    static void parseWashCar(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {
            JSONArray washCar = weatherJsonObject.getJSONArray("xc");
            for (int i = 0; i < washCar.length(); i++) {
                JSONObject o6 = (JSONObject) washCar.opt(i);
                WashCarIndexInfo washCarIndexInfo = new WashCarIndexInfo();
                washCarIndexInfo.setGrade(o6.optString("ev"));
                washCarIndexInfo.setType(o6.optString("et"));
                washCarIndexInfo.setId(o6.optString("id", ""));
                washCarIndexInfo.setDayInMonth(o6.optInt("d"));
                washCarIndexInfo.setKeyCode(LifeIndexType.KEY_CODE_WASH_CAR);
                washCarIndexInfo.setCity(group.getCityName());

                final int day = o6.optInt("d");

                for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                    ForecastData temp = tl.next();
                    if (temp.getDayInMonth() == day) {
                        temp.setWashCarIndexInfo(washCarIndexInfo);
                        break;
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    static void parseBodyFeel(JSONObject weatherJsonObject, ForecastDataGroup group) {
        try {

            if (weatherJsonObject.has("f")) {
                JSONArray bodyFeel = weatherJsonObject.getJSONArray("f");
                for (int i = 0; i < bodyFeel.length(); i++) {
                    JSONObject o4 = (JSONObject) bodyFeel.opt(i);
                    BodyFeelInfo bodyFeelInfo = new BodyFeelInfo();
                    bodyFeelInfo.setGrade(o4.optString("ev"));
                    bodyFeelInfo.setType(o4.optString("et"));
                    bodyFeelInfo.setFeelTemperature(o4.optString("em"));
                    bodyFeelInfo.setId(o4.optString("id", ""));
                    bodyFeelInfo.setDayInMonth(o4.optInt("d"));
                    bodyFeelInfo.setKeyCode(LifeIndexType.KEY_CODE_BODY_FEEL);
                    bodyFeelInfo.setCity(group.getCityName());

                    final int day = o4.optInt("d");

                    for (ForecastIterator tl = group.toBuilder(); tl.hasNext();) {
                        ForecastData temp = tl.next();
                        if (temp.getDayInMonth() == day) {
                            temp.setBodyFeelInfo(bodyFeelInfo);
                            break;
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }

}
