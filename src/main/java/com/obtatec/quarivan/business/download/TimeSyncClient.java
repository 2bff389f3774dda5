/*
 * Builds the TimeSyn request URL, downloads its JSON reply and maps it into a WeatherInfo.
 * fetchTime uses the test host when WeatherUtils reports the test directory, fills in width,
 * height, android id and MAC address encoded as UTF-8, and returns null when the address cannot be
 * built or the download yields nothing. parseResponse then stores webTime through setCityName and
 * the picList entries as forecasts; each part fails on its own, so a reply may fill one without
 * the other.
 */
package com.obtatec.quarivan.business.download;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.util.WeatherUtils;
import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.IllegalFormatException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TimeSyncClient extends WeatherDownloader {
    private static final String TAG = "Weather_CalibrateTime";

    /**
     * The channel value is read once, when the class initializes; the four %s slots are filled by
     * fetchTime in the order width, height, android_id, mac_address.
     */
    private static final String URL_FORMAT = "https://weather.example/weather/TimeSyn?width=%s&high=%s&channel="
            + WeatherSettings.getInstance().getImplValue()
            + "&logo=0&android_id=%s&mac_address=%s";

    private static final String TEST_URL_FORMAT = "https://test1.example/weather/TimeSyn?width=%s&high=%s&channel="
            + WeatherSettings.getInstance().getImplValue()
            + "&logo=0&android_id=%s&mac_address=%s";

    private static final String ENCODING = "UTF-8";

    /**
     * Returns a non-null WeatherInfo even for a body that is not valid JSON, so CalibrateTask
     * takes its success path with whatever fields were set.
     */
    private WeatherInfo parseResponse(byte[] responseJson) {
        WeatherInfo weatherInfo = new WeatherInfo();
        try {
            String body = new String(responseJson, ENCODING);
            JSONObject jsonObject = new JSONObject(body);

            parseWebTime(jsonObject, weatherInfo);
            parsePicList(jsonObject, weatherInfo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return weatherInfo;
    }

    /**
     * webTime is stored through setCityName, which CalibrateTask later reads back and passes to
     * AppRuntime and the callback; a missing key leaves it unset.
     */
    private void parseWebTime(JSONObject jObj, WeatherInfo weatherInfo) {
        try {
            String webTime = jObj.getString("webTime");
            Logger.verbose(TAG, "webTime = " + webTime);
            weatherInfo.setCityName(webTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All or nothing: a missing picList, or any entry lacking startDate, name, endDate or url,
     * throws before setForecasts, so no entries are kept.
     */
    private void parsePicList(JSONObject jObj, WeatherInfo weatherInfo) {
        ArrayList<CalibratePic> weatherForcastesList;
        try {
            weatherForcastesList = new ArrayList<CalibratePic>();
            JSONArray jArr = jObj.getJSONArray("picList");
            Logger.verbose(TAG, "picList = " + jArr);
            for (int i = 0, len = jArr.length(); i < len; i++) {
                JSONObject jsonObject = (JSONObject) jArr.opt(i);
                CalibratePic calibratePic = new CalibratePic();
                calibratePic.setStartDate(jsonObject.getString("startDate"));
                calibratePic.setName(jsonObject.getString("name"));
                calibratePic.setEndDate(jsonObject.getString("endDate"));
                calibratePic.setUrl(jsonObject.getString("url"));
                weatherForcastesList.add(calibratePic);
            }
            weatherInfo.setForecasts(weatherForcastesList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * cmd must hold at least two entries; a null entry, or a null android id or MAC address, makes
     * URLEncoder.encode throw NullPointerException, which is caught here and leads to a null
     * result.
     */
    WeatherInfo fetchTime(String[] cmd) {
        WeatherInfo weatherInfo = null;
        String address = null;
        String urlFormat = null;
        if (WeatherUtils.isWeatherTestDirExists()) {
            urlFormat = TEST_URL_FORMAT;
        } else {
            urlFormat = URL_FORMAT;
        }
        try {
            address = String.format(urlFormat, URLEncoder.encode(cmd[0], ENCODING),
                    URLEncoder.encode(cmd[1], ENCODING),
                    URLEncoder.encode(DeviceInfo.getAndroidId(), ENCODING),
                    URLEncoder.encode(DeviceInfo.getMacAddress(), ENCODING));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
        Logger.verbose(TAG, "address=" + address);
        // A null address means building it failed, so the method returns null without making a
        // request.
        if (address == null) {
            return weatherInfo;
        }
        byte[] response = download(address);
        if (response != null) {
            weatherInfo = parseResponse(response);
        }
        return weatherInfo;
    }

}
