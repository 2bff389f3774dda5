/*
 * Builds the weather service request URL for a city and turns the JSON reply into a WeatherData.
 * buildRequestUrl fills a fixed query template from the request, device details and values saved
 * on the device. parse decodes the bytes and hands this instance to WeatherDataParser. The static
 * parse helpers each read one keyed array from the reply and attach typed index records to the
 * matching DailyForecast. Values stored by parseHealthyLife and parseDynamicData from one reply
 * are read back by buildRequestUrl as query parameters on the next request, so each request echoes
 * what the last reply saved.
 */
package com.quarivan.library.data;

import android.content.Context;

import com.quarivan.library.db.WeatherDatabase;
import com.quarivan.library.db.TypeKeyCode;
import com.quarivan.library.info.AqiInfo;
import com.quarivan.library.info.BodyFeelInfo;
import com.quarivan.library.info.ColdInfo;
import com.quarivan.library.info.PreWarningInfo;
import com.quarivan.library.info.DressingInfo;
import com.quarivan.library.info.CacheEntry;
import com.quarivan.library.info.HourlyInfo;
import com.quarivan.library.info.HumidityIndexInfo;
import com.quarivan.library.info.SportsInfo;
import com.quarivan.library.info.SunriseInfo;
import com.quarivan.library.info.TourIndexInfo;
import com.quarivan.library.info.UltravioletRayInfo;
import com.quarivan.library.info.UmbrellaInfo;
import com.quarivan.library.info.WashCarIndexInfo;
import com.quarivan.library.info.WindPowerIndexInfo;
import com.obtatec.quarivan.framework.citydb.OverseaCityList;
import com.obtatec.framework.DeviceInfo;
import com.obtatec.framework.component.AppComponents;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BeijingWeatherSource extends WeatherSourceBase{

	private static final String TAG = "QuariVan_BeiJingSourceImpl";
	private static final String HOST = "http://weather.vendor.example";
	private static final String TEST_HOST = "http://test1.vendor.example";
	/**
	 * Holds seventeen %s slots that buildRequestUrl fills by position, so adding, removing or
	 * reordering a parameter here needs the same change to the String.format argument list.
	 */
	private static final String URL = "/weathernew/wlist?ci=%s&g=%s&wl=1&fc=%s&in=%s&am=1&aq=1&ut=%s&ver=%s&cn=%s&co=%s&au=%s&ia=%s&iu=%s&appid=%s&idv=%s&rd=%s&hl=%s&android_id=%s&mac_address=%s&tw=1";
	/**
	 * Used both to percent-encode every query value and to decode the response bytes in parse.
	 */
	private static final String ENCODING = "UTF-8";
	
	/**
	 * These three fields are set only by buildRequestUrl, so they hold the last request built, and
	 * parse passes this same instance to WeatherDataParser.
	 */
	WeatherRequest request;
	LocationInfo locationInfo;
	String cityKey;

	long requestStartTime;
	long requestEndTime;

	BeijingWeatherSource() {
	}

	@Override
	String buildRequestUrl(Context context, WeatherRequest request) {
		this.request = request;
		cityKey = request.cityInfo.getNameWithId();
		locationInfo = request.cityInfo;
		String cityId = request.cityInfo.getId();
		String isOversea;
		String url = null;
		// Guards against both a real null and the literal text "null" as the id; in either case
		// url stays null and that null is returned.
		if(cityId != null && !cityId.equals("null")) {
			// Sent as the g parameter: "1" when the id is in the overseas city list, else "0".
			isOversea = OverseaCityList.getInstance().hasId(cityId) ? "1" : "0";
			// The server can be set through the system property quarivan.server.weather.
			if (request.isTestEnvironment) {
				// When the system property is set it overrides both hosts, so the test flag then
				// has no effect.
				url = System.getProperty("quarivan.server.weather", TEST_HOST) + URL;
			} else {
				url = System.getProperty("quarivan.server.weather", HOST) + URL;
			}

			// Sent as au: "1" only for automatic statistics requests, "0" for any other type,
			// including null, since equals is called on the constant.
			String statistics = WeatherSourceFactory.StatisticsType.TYPE_AUTOMATIC.equals(request.statisticsType) ? "1" : "0";
			// Reads the version stored by parseHealthyLife; with no saved row the hl parameter
			// falls back to "1".
			CacheEntry info = WeatherDatabase.query("type", "healthyLife");
			try {
				// Arguments must follow the template order: ia gets the short advice content, iu
				// the shopping content, idv the long advice content, matching what
				// parseDynamicData saved from the ian, iun and idn arrays.
				url = String.format(url,
						URLEncoder.encode(cityId, ENCODING),
						URLEncoder.encode(isOversea, ENCODING),
						URLEncoder.encode(request.totalDay, ENCODING),
						URLEncoder.encode(getAppId(), ENCODING),
						URLEncoder.encode(request.lastUpdateTime, ENCODING),
						URLEncoder.encode(DataUtils.getAppVersion(context), ENCODING),
						URLEncoder.encode(request.channelNumber, ENCODING),
						URLEncoder.encode("2", ENCODING),
						URLEncoder.encode(statistics, ENCODING),
						URLEncoder.encode(DynamicDataManager.getInstance().getFileContent(DynamicDataManager.FileType.SHORT_ADVISE),ENCODING),
						URLEncoder.encode(DynamicDataManager.getInstance().getFileContent(DynamicDataManager.FileType.SHOPPING_URL),ENCODING),
						URLEncoder.encode(AppComponents.PACKAGE_NAME, ENCODING),
						URLEncoder.encode(DynamicDataManager.getInstance().getFileContent(DynamicDataManager.FileType.LONG_ADVISE),ENCODING),
						URLEncoder.encode("3", ENCODING),
						URLEncoder.encode(info == null ? "1" : info.getVersion(), ENCODING),
						URLEncoder.encode(DeviceInfo.getAndroidId(), ENCODING),
						URLEncoder.encode(DeviceInfo.getMacAddress(), ENCODING));
			} catch (UnsupportedEncodingException e) {
				// Unreachable in practice for UTF-8, but the method then returns null just as for
				// a missing city id.
				return null;
			}
		}
		return url;
	}
	
	@Override
	public WeatherData parse(byte[] data) {
		WeatherData weatherData = null;
		try {
			String weatherJson = new String(data, ENCODING);
			JSONObject object = new JSONObject(weatherJson);
			WeatherDataParser parser = new WeatherDataParser(this);
			weatherData = parser.getWeatherData(object);
		} catch (UnsupportedEncodingException e) {
		} catch (JSONException e) {
		}
		return weatherData;
	}

	/**
	 * Every warning in "am" goes to day 1: each one is added as an index, but setPreWarning is
	 * overwritten each pass, so the live data keeps only the last warning.
	 */
	static void parseDayInfo(JSONObject root, WeatherData data) {
		try{
			if(root.has("am")){
				JSONArray joArray = root.getJSONArray("am");
				int count = joArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject weatherIndexJsonObject = (JSONObject) joArray.opt(i);
					DailyForecast dailyForecast = data.getDayWeather(1);
					PreWarningInfo dayInfo = new PreWarningInfo();
					dayInfo.setWarningSort(weatherIndexJsonObject.optString("aw"));
					dayInfo.setWarningTitle(weatherIndexJsonObject.optString("at"));
					dayInfo.setWarningDate(weatherIndexJsonObject.optString("d"));
					// getInt throws when "l" is missing or not numeric, which ends the loop;
					// warnings read before it stay attached.
					int level = weatherIndexJsonObject.getInt("l");
					dayInfo.setWarningLevel(level);
					dayInfo.setWarningUpdateTime(weatherIndexJsonObject.optString("t"));
					dayInfo.setWarningMsg(weatherIndexJsonObject.optString("am"));
					dailyForecast.getLiveData().setPreWarning(dayInfo);
					dailyForecast.addIndex(dayInfo);
				}
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Each entry replaces day 1's AQI info, so with several entries only the last one remains;
	 * missing fields become empty strings.
	 */
	static void parseAirQuality(JSONObject root, WeatherData data) {
		try{
			if(root.has("aq")){
				JSONArray joArray = root.getJSONArray("aq");
				int count = joArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject jo = (JSONObject) joArray.opt(i);
					AqiInfo aqi = new AqiInfo();
					aqi.setAqiDescription(jo.optString("ad",""));
					aqi.setAqiVal(jo.optString("av",""));
					aqi.setPm25Val(jo.optString("p",""));
					aqi.setPm10Val(jo.optString("p10",""));
					aqi.setSo2Value(jo.optString("so2",""));
					aqi.setO3Value(jo.optString("o3",""));
					aqi.setNo2Value(jo.optString("no2",""));
					aqi.setCoValue(jo.optString("co",""));
					aqi.setId(jo.optString("id",""));
					aqi.setCity(data.getCity());
					data.getDayWeather(1).setAqiInfo(aqi);
				}
			} 
		} catch(JSONException e) {
			
		}
	}

	/**
	 * Reads only the first "hl" element and saves it only when both "a" and "v" are non-empty,
	 * under the same type key that buildRequestUrl queries for the next request.
	 */
	public void parseHealthyLife(JSONObject root) {
		if(root.has("hl")){
			try {
				JSONObject jo = root.getJSONArray("hl").getJSONObject(0);
				CacheEntry info = new CacheEntry();
				String key = jo.getString("a");
				String value = jo.getString("v");
				if (DataUtils.isNotEmpty(key) && DataUtils.isNotEmpty(value)) {
					info.setType("healthyLife");
					info.setUrl(key);
					info.setVersion(value);
					WeatherDatabase.save(info, "type", "healthyLife");
				}
			} catch (JSONException e) {
			}
		}
	}
	
	/**
	 * Each of the index parsers below follows one pattern: getJSONArray throws when the key is
	 * absent, which the catch turns into a no-op, and each entry goes to the forecast whose day
	 * index equals its "d" value.
	 */
	static void parseEvents(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("z");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				UltravioletRayInfo info = new UltravioletRayInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_ULTRAVIOLET_RAY);
				info.setCity(data.getCity());
				// optInt gives 0 when "d" is missing or not a number; if no forecast day has that
				// index, the record is built but not attached.
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						// Stops at the first matching day, so each record is added to at most one
						// forecast.
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	/**
	 * Uses optJSONObject, so a non-object entry yields null and the resulting exception ends the
	 * loop, keeping entries already attached.
	 */
	static void parseIndexes(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("c");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = jArray.optJSONObject(k);
				DressingInfo info = new DressingInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_DRESSING);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseRecords(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("r");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				UmbrellaInfo info = new UmbrellaInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_UMBRELLA);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseWind(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("w");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				WindPowerIndexInfo info = new WindPowerIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_WIND_POWER);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseTemperature(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("tx");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				TourIndexInfo info = new TourIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_TOUR);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseHumidity(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("u");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				HumidityIndexInfo info = new HumidityIndexInfo();
				info.setEvent(jo.optString("ev"));
				String type = jo.optString("et");
				info.setType(type);
				// The "et" text is stored both as type and as description.
				info.setDescription(type);
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_HUMIDITY);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseWashCar(JSONObject root, WeatherData data) {
		try {
			JSONArray jArray = root.getJSONArray("xc");
			for (int k = 0; k < jArray.length(); k++) {
				JSONObject jo = (JSONObject) jArray.opt(k);
				WashCarIndexInfo info = new WashCarIndexInfo();
				info.setEvent(jo.optString("ev"));
				info.setType(jo.optString("et"));
				info.setId(jo.optString("id", ""));
				info.setKeyCode(TypeKeyCode.KEY_CODE_WASH_CAR);
				info.setCity(data.getCity());
				int dayIndex = jo.optInt("d");
				info.setDayIndex(dayIndex);
				DayDataIterator iterator = data.getDayIterator();
				while(iterator.hasNext()) {
					DailyForecast item = iterator.next();
					if(item.getDayIndex() == dayIndex) {
						item.addIndex(info);
						break;
					}
				}
			} 
		} catch(Exception e) {
			
		}
	}
	
	static void parseBodyFeel(JSONObject root, WeatherData data) {
		try {
			// Unlike the parsers above, this one checks for the key first, though the outcome for
			// an absent key is the same.
			if(root.has("f")) {
				JSONArray jArray = root.getJSONArray("f");
				for (int k = 0; k < jArray.length(); k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					BodyFeelInfo bfii = new BodyFeelInfo();
					bfii.setEvent(jo.optString("ev"));
					bfii.setType(jo.optString("et"));
					bfii.setEmotion(jo.optString("em"));
					bfii.setId(jo.optString("id", ""));
					bfii.setKeyCode(TypeKeyCode.KEY_CODE_BODY_FEEL);
					bfii.setCity(data.getCity());
					int dayIndex = jo.optInt("d");
					bfii.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(bfii);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}
	
	/**
	 * Builds sunrise records from "rd", splitting each "rdt" value on a pipe.
	 */
	static void parseSunriseSunset(JSONObject root, WeatherData data) {
		try {
			if(root.has("rd")) {
				JSONArray jArray = root.getJSONArray("rd");
				int length = jArray.length();
				for (int k = 0; k < length; k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					SunriseInfo info = new SunriseInfo();
					info.setId(jo.optString("id"));
					info.setKeyCode(TypeKeyCode.KEY_CODE_SUNRISE);
					info.setType(jo.optString("bd"));
					info.setCity(data.getCity());
					String rsString = jo.optString("rdt");
					if(rsString.contains("|")) {
						// The -1 limit keeps trailing empty parts: "06:12|18:40" gives sunrise
						// "06:12" and sunset "18:40", while "06:12|" gives an empty sunset instead
						// of a two-short array.
						String array[] = rsString.split("\\|", -1);
						info.setSunrise(array[0]);
						info.setSunset(array[1]);
					} else {
						info.setSunrise("");
						info.setSunset("");
					}
					int dayIndex = jo.optInt("d");
					info.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(info);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}
	
	static void parseCold(JSONObject root, WeatherData data) {
		try {
			if(root.has("gm")) {
				JSONArray jArray = root.getJSONArray("gm");
				int length = jArray.length();
				for (int k = 0; k < length; k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					ColdInfo info = new ColdInfo();
					info.setId(jo.optString("id"));
					info.setKeyCode(TypeKeyCode.KEY_CODE_COLD);
					info.setType(jo.optString("et"));
					info.setCity(data.getCity());
					int dayIndex = jo.optInt("d");
					info.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(info);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}
	
	static void parseSports(JSONObject root, WeatherData data) {
		try {
			if(root.has("s")) {
				JSONArray jArray = root.getJSONArray("s");
				int length = jArray.length();
				for (int k = 0; k < length; k++) {
					JSONObject jo = (JSONObject) jArray.opt(k);
					SportsInfo info = new SportsInfo();
					info.setId(jo.optString("id"));
					info.setKeyCode(TypeKeyCode.KEY_CODE_SPORTS);
					info.setType(jo.optString("et"));
					info.setCity(data.getCity());
					int dayIndex = jo.optInt("d");
					info.setDayIndex(dayIndex);
					DayDataIterator iterator = data.getDayIterator();
					while(iterator.hasNext()) {
						DailyForecast item = iterator.next();
						if(item.getDayIndex() == dayIndex) {
							item.addIndex(info);
							break;
						}
					}
				} 
			}
		} catch(Exception e) {
			
		}
	}		

	/**
	 * Saves each entry of "iun", "ian" and "idn" into the shopping, short advice and long advice
	 * stores, whose contents buildRequestUrl sends back on the next request.
	 */
	static void parseDynamicData(JSONObject root) {
		if (root.has("iun")) {
			try {
				JSONArray entries = root.getJSONArray("iun");
				for (int i = 0; i < entries.length(); i++) {
					// Each entry has its own try, so a bad or null entry is skipped and the rest
					// of the array is still saved.
					try {
						JSONObject entry = entries.optJSONObject(i);
						DynamicDataManager.getInstance().saveEntry(DynamicDataManager.FileType.SHOPPING_URL,
								entry.optString("a"), entry.optString("v"));
					} catch (Exception e) {
					}
				}
			} catch (JSONException e) {
			}
		}
		if (root.has("ian")) {
			try {
				JSONArray entries = root.getJSONArray("ian");
				for (int i = 0; i < entries.length(); i++) {
					try {
						JSONObject entry = entries.optJSONObject(i);
						DynamicDataManager.getInstance().saveEntry(DynamicDataManager.FileType.SHORT_ADVISE,
								entry.optString("a"), entry.optString("v"));
					} catch (Exception e) {
					}
				}
			} catch (JSONException e) {
			}
		}
		if (root.has("idn")) {
			try {
				JSONArray entries = root.getJSONArray("idn");
				for (int i = 0; i < entries.length(); i++) {
					try {
						JSONObject entry = entries.optJSONObject(i);
						DynamicDataManager.getInstance().saveEntry(DynamicDataManager.FileType.LONG_ADVISE,
								entry.optString("a"), entry.optString("v"));
					} catch (Exception e) {
					}
				}
			} catch (JSONException e) {
			}
		}
	}
	
	/**
	 * Builds the hourly list and attaches it to day 1 only after every entry parses; any failure,
	 * such as a non-numeric "it" value, leaves day 1 without a new list.
	 */
	static void parseHourly(JSONObject root, WeatherData weatherData) {
		try {
			if(root.has("tf")) {
				JSONArray array = root.getJSONArray("tf");
				int length = array.length();
				HourlyList list = null;
				// With an empty "tf" array the list stays null and null is set as day 1's hourly
				// info.
				if(length > 0) {
					list = new HourlyList();
				}
				for (int i = 0; i < length; ++i) {
					JSONObject hourJson = (JSONObject) array.opt(i);
					HourlyInfo hi = new HourlyInfo();
					hi.setCity(weatherData.getCity());
					// "it" is read as a string and parsed as a long time value.
					hi.setTime(Long.parseLong(hourJson.getString("it")));
					hi.setTemperature(hourJson.getString("t"));
					hi.setWeatherState(hourJson.getString("w"));
					list.addInfo(hi);
				}
				weatherData.getDayWeather(1).setTwentyFourInfo(list);
			}
		} catch (Exception e) {
		}
	}
	
	// Identifier sent to the weather service as the "in" parameter.
	private static String getAppId() {
		return "YOUR_APP_ID";
	}
}
