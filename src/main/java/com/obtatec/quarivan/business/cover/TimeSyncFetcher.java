/*
 * Builds the time sync request from the screen size and device identifiers, downloads it, and
 * turns the JSON reply into a CalibrateResult. fetch returns null when the URL cannot be built or
 * the download fails. A parse failure instead leaves fields of a non-null result unset.
 */
package com.obtatec.quarivan.business.cover;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.PhoneDevice;
import com.obtatec.framework.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.IllegalFormatException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TimeSyncFetcher extends HttpDownloader {

	/**
	 * The four %s slots take width, height, Android ID and MAC address in that order; the channel
	 * value is read once, when the class loads.
	 */
	private static final String URL = "https://weather.vendor.example/weather/TimeSyn?width=%s&high=%s&channel=" + WeatherSettings.getInstance().getImplValue() + "&logo=0&android_id=%s&mac_address=%s";
    private static final String TEST_URL = "https://test1.vendor.example/weather/TimeSyn?width=%s&high=%s&channel=" + WeatherSettings.getInstance().getImplValue() + "&logo=0&android_id=%s&mac_address=%s";
	private static final String ENCODING = "UTF-8";
	private static final String TAG = "Weather_CalibrateTime";

	private void parseWebTime(JSONObject jsonObject, CalibrateResult result) {
		try{
			result.setWebTime(jsonObject.getString("webTime"));
		}catch(JSONException ignore){
			//ignore;
		}
	}

	/**
	 * Any entry missing startDate, name, endDate or url aborts the whole list, so pictures stays
	 * null rather than partial.
	 */
	private void parsePictures(JSONObject jsonObject, CalibrateResult result) {
		try{
			ArrayList<PicInfo> pictures = new ArrayList<PicInfo>();
			JSONArray jsonArray = jsonObject.getJSONArray("picList");
			int len = jsonArray.length();
			for(int i = 0 ;i < len ; i++){
				JSONObject param = (JSONObject)jsonArray.opt(i);
				PicInfo pictureInfo = new PicInfo();
				pictureInfo.setStartDate(param.getString("startDate"));
				pictureInfo.setName(param.getString("name"));
				pictureInfo.setEndDate(param.getString("endDate"));
				pictureInfo.setUrl(param.getString("url"));
				// adUrl is optional; a blank value leaves it unset, and a non-blank one is stored
				// trimmed.
				if (param.has("adUrl")) {
					String adUrl = param.getString("adUrl");
					if (StringUtils.isNotBlank(adUrl)) {
						pictureInfo.setAdUrl(adUrl.trim());
					}
				}
				pictures.add(pictureInfo);
			}
			result.setPictures(pictures);
		}catch(JSONException ignore){
			//ignore;
		}
	}

	/**
	 * Invalid JSON gives an empty result with a null time and null pictures, not a null result.
	 */
	private CalibrateResult parseResponse(byte[] data){
		CalibrateResult calibrateResult = new CalibrateResult();
		try{
			String jasonData = new String(data, "utf-8");
			JSONObject jsonObj = new JSONObject(jasonData);
			parseWebTime(jsonObj ,calibrateResult );
			parsePictures( jsonObj, calibrateResult );
		}catch (UnsupportedEncodingException ignore) {
			//ignore;
		}catch (JSONException ignore){
			//ignore;
		}
		return calibrateResult;
	}
	
	CalibrateResult fetch(String[] showWh) {
		String urlFormat;
        // The test server format is used when DisplayUtils.hasWeatherTestDir() is true.
        if (DisplayUtils.hasWeatherTestDir()) {
            urlFormat = TEST_URL;
        } else {
            urlFormat = URL;
        }
        // The setting quarivan.server.timesync points the request at another server (a local one).
        String server = System.getProperty("quarivan.server.timesync");
        if (server != null) {
            // Everything from /weather/ onward is kept, and the scheme and host before it are
            // replaced by the property value.
            urlFormat = server + urlFormat.substring(urlFormat.indexOf("/weather/"));
        }
		String downloadUrl = null;
		try {
			// A null identifier or size makes encoding throw; that exception is swallowed and
			// downloadUrl stays null.
			downloadUrl = String.format(urlFormat,
					URLEncoder.encode(showWh[0], ENCODING),
					URLEncoder.encode(showWh[1], ENCODING),
					URLEncoder.encode(PhoneDevice.getAndroidId(), ENCODING),
					URLEncoder.encode(PhoneDevice.getMacAddress(), ENCODING));
		} catch (UnsupportedEncodingException ignore) {
			//ignore;
		}catch (NullPointerException ignore){
			//ignore;
		}catch (IllegalFormatException ignore) {
			//ignore;
		}
		byte[] data = downloadUrl != null ? getByteArray(downloadUrl) : null;
		return data != null ? parseResponse(data) : null;
	}
}
